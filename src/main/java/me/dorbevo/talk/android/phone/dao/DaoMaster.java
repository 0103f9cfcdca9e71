/*
 * Builds and migrates the database schema for six DAO tables and creates sessions over them.
 * createAllTables and dropAllTables call each DAO's static create or drop method. OpenHelper
 * creates every table on first open at SCHEMA_VERSION. DevOpenHelper handles a version increase by
 * creating any tables that are missing, then adding columns with ALTER TABLE wherever a column
 * name does not appear in the table's create SQL as returned by DaoUtils.getCreateTableSql. The
 * constructor registers each DAO class, and the newSession methods hand the resulting configs to a
 * new DaoSession.
 */
package me.dorbevo.talk.android.phone.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 11): knows all DAOs.
*/ 
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; opening a database stored at a lower version triggers onUpgrade
     * with the two numbers.
     */
    public static final int SCHEMA_VERSION = 11;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each DAO creates only its own table, so adding a DAO means adding it here, in
        // dropAllTables and in the constructor.
        HomeWorkDao.createTable(db, ifNotExists);
        QuizDao.createTable(db, ifNotExists);
        SentenceDao.createTable(db, ifNotExists);
        CommentDao.createTable(db, ifNotExists);
        WorkQuizeDao.createTable(db, ifNotExists);
        DailyBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        HomeWorkDao.dropTable(db, ifExists);
        QuizDao.dropTable(db, ifExists);
        SentenceDao.dropTable(db, ifExists);
        CommentDao.dropTable(db, ifExists);
        WorkQuizeDao.dropTable(db, ifExists);
        DailyBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * Left abstract because SQLiteOpenHelper requires onUpgrade, which subclasses such as
     * DevOpenHelper supply.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // A new database has no tables yet, so it uses plain CREATE TABLE without IF NOT
            // EXISTS.
            createAllTables(db, false);
        }
    }
    
    /** Creates missing tables on upgrade and adds missing columns to existing ones. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Runs first so any table new in this version exists before the column checks below
            // read its SQL. Existing tables and their rows are kept.
            createAllTables(db, true);
            // The exact-pair blocks for 1→2, 1→3 and 2→3 overlap with the general block at the
            // end, which runs on every increase. Each ALTER is guarded by a contains check, so a
            // column added in an earlier block is skipped later and not added twice.
            if(oldVersion==1&&newVersion==2){
                DaoUtils daoUtils =DaoUtils.getInstance();
                String sentences = daoUtils.getCreateTableSql(db,"SENTENCE");
                if(!sentences.contains("CURRENT_WORDS_SCORE"))
                    db.execSQL("alter table SENTENCE add CURRENT_WORDS_SCORE varchar");

            }
            // Example: an upgrade from 1 to 3 adds three SENTENCE columns here. The final block
            // then reads the SQL again, finds them, and adds only whatever is still missing, such
            // as MP3_URL.
            if(oldVersion==1&&newVersion==3){
                DaoUtils daoUtils =DaoUtils.getInstance();
                String sentences = daoUtils.getCreateTableSql(db,"SENTENCE");
                if(!sentences.contains("CURRENT_WORDS_SCORE"))
                    db.execSQL("alter table SENTENCE add CURRENT_WORDS_SCORE varchar");
                if(!sentences.contains("STU_SECONDS"))
                    db.execSQL("alter table SENTENCE add STU_SECONDS integer");
                if(!sentences.contains("CURRENT_STU_SECONDS"))
                    db.execSQL("alter table SENTENCE add CURRENT_STU_SECONDS integer");
            }
            if(oldVersion==2&&newVersion==3){
                DaoUtils daoUtils =DaoUtils.getInstance();
                String sentences = daoUtils.getCreateTableSql(db,"SENTENCE");
                if(!sentences.contains("STU_SECONDS"))
                    db.execSQL("alter table SENTENCE add STU_SECONDS integer");
                if(!sentences.contains("CURRENT_STU_SECONDS"))
                    db.execSQL("alter table SENTENCE add CURRENT_STU_SECONDS integer");
            }
            // Applies to any upgrade from a lower version, so these checks cover all paths,
            // including version pairs that have no block of their own.
            if(oldVersion<newVersion){
                DaoUtils daoUtils =DaoUtils.getInstance();
                // Reads the SQL again so columns added by the blocks above are already present and
                // are not added again.
                String sentences = daoUtils.getCreateTableSql(db,"SENTENCE");
                if(!sentences.contains("MP3_URL"))
                    db.execSQL("alter table SENTENCE add MP3_URL varchar");
                if(!sentences.contains("CURRENT_WORDS_SCORE"))
                    db.execSQL("alter table SENTENCE add CURRENT_WORDS_SCORE varchar");
                if(!sentences.contains("STU_SECONDS"))
                    db.execSQL("alter table SENTENCE add STU_SECONDS integer");
                if(!sentences.contains("CURRENT_STU_SECONDS"))
                    db.execSQL("alter table SENTENCE add CURRENT_STU_SECONDS integer");
                String quize = daoUtils.getCreateTableSql(db,"QUIZ");
                if(!quize.contains("UPLOAD_SPEND_TIME"))
                    db.execSQL("alter table QUIZ add UPLOAD_SPEND_TIME varchar");
                // Adds the three DAILY_BEAN columns that may be absent from an existing table.
                // Without them, DailyBeanDao's fifteen-column statements would fail on that table.
                String daily_bean = daoUtils.getCreateTableSql(db,"DAILY_BEAN");
                if(!daily_bean.contains("ISUPLOAD"))
                    db.execSQL("alter table DAILY_BEAN add ISUPLOAD boolean");
                if(!daily_bean.contains("SCORE_BEST"))
                    db.execSQL("alter table DAILY_BEAN add SCORE_BEST integer");
                if(!daily_bean.contains("DOUBLE_SCORE"))
                    db.execSQL("alter table DAILY_BEAN add DOUBLE_SCORE DOUBLE");
            }

        }
    }

    /**
     * Registers each of the six DAO classes with AbstractDaoMaster, which keeps a config for each
     * in daoConfigMap; newSession passes that map on.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(HomeWorkDao.class);
        registerDaoClass(QuizDao.class);
        registerDaoClass(SentenceDao.class);
        registerDaoClass(CommentDao.class);
        registerDaoClass(WorkQuizeDao.class);
        registerDaoClass(DailyBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses session identity scope, so within one session, loading the same key returns the
        // same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example IdentityScopeType.None to skip
        // entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
