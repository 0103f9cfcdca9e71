/*
 * Defines the app's greenDAO schema for a SQLite database of ten entity tables: static helpers
 * create or drop every table, a SQLiteOpenHelper subclass builds the tables on a new file and
 * migrates older files by adding columns and rebuilding tables, and the DaoMaster instance
 * registers each DAO class so it can hand out sessions. A caller opens the database through one of
 * the helpers, which runs onCreate or onUpgrade against SCHEMA_VERSION before the file is
 * returned, and then wraps the open database in DaoMaster. Every DaoSession made here shares that
 * database and the config map that the constructor fills.
 */
package me.dorbevo.talk.android.phone.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import me.dorbevo.talk.android.phone.dao.DaoUtils;

/**
 * Master of DAO (schema version 26): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The value is passed both to SQLiteOpenHelper and to the base master. Raising it makes the
     * platform call onUpgrade for every installed file whose stored version is lower. Each raise
     * therefore needs matching steps in DevOpenHelper.onUpgrade, because createAllTables runs only
     * for a new file.
     */
    public static final int SCHEMA_VERSION = 26;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each DAO writes its own CREATE TABLE statement. With ifNotExists false the statements
        // carry no IF NOT EXISTS guard, so any table that already exists makes the call throw, and
        // the tables after it in this list are not created.
        UnitBeanDao.createTable(db, ifNotExists);
        LessonBeanDao.createTable(db, ifNotExists);
        PartBeanDao.createTable(db, ifNotExists);
        CentenceBeanDao.createTable(db, ifNotExists);
        DownloadBeanDao.createTable(db, ifNotExists);
        MyWrodBeanDao.createTable(db, ifNotExists);
        ErrorBeanDao.createTable(db, ifNotExists);
        ClassBeanDao.createTable(db, ifNotExists);
        BookBeanDao.createTable(db, ifNotExists);
        BookTypeSentenceDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, a missing table makes the drop throw and stops the rest of the
        // list. With true, missing tables are skipped.
        UnitBeanDao.dropTable(db, ifExists);
        LessonBeanDao.dropTable(db, ifExists);
        PartBeanDao.dropTable(db, ifExists);
        CentenceBeanDao.dropTable(db, ifExists);
        DownloadBeanDao.dropTable(db, ifExists);
        MyWrodBeanDao.dropTable(db, ifExists);
        ErrorBeanDao.dropTable(db, ifExists);
        ClassBeanDao.dropTable(db, ifExists);
        BookBeanDao.dropTable(db, ifExists);
        BookTypeSentenceDao.dropTable(db, ifExists);
    }
    
    /**
     * Supplies only onCreate and leaves onUpgrade abstract, so every concrete helper, such as
     * DevOpenHelper, has to decide how older files are migrated.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            // The platform compares SCHEMA_VERSION with the version stored in the file when the
            // database is first opened. A stored version of 0, meaning a new file, leads to
            // onCreate. A lower stored version leads to onUpgrade, with newVersion equal to
            // SCHEMA_VERSION.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only on a new file, so the unguarded create is expected to meet no existing
            // table. It builds all ten tables at the current layout, which is why none of the
            // column checks from onUpgrade are needed here.
            createAllTables(db, false);
        }
    }
    
    /** Upgrades the schema by adding missing columns and recreating changed tables. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Adds only the upgrade policy; table creation for a new file comes from
         * OpenHelper.onCreate.
         */
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // When the platform calls this through the helper's constructor, newVersion is
            // SCHEMA_VERSION, which is 26. A file stored at 18 through 22 therefore skips the
            // exact pairs and the newVersion == 22 branch, lands in the newVersion >= 23 branch,
            // and then runs all three trailing ifs. A combination that matches no branch and no
            // trailing if, such as 17 to 19, leaves the schema untouched.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
          // The branches form one else-if chain, and only the first match runs. The exact (old,
          // new) pairs must stay ahead of the newVersion == 22 and newVersion >= 23 branches,
          // which accept any lower oldVersion.
          if (oldVersion == 18 && newVersion == 19) {
            // The returned text is searched with String.contains, so it must not be null. Each
            // test is a plain substring match on the whole statement: a column name that appears
            // anywhere in the text, even inside a longer word, counts as present.
            String centenceBean = DaoUtils.getInstance().getCreateTableSql(db, "CENTENCE_BEAN");
            String partBean = DaoUtils.getInstance().getCreateTableSql(db, "PART_BEAN");
            String unitBean = DaoUtils.getInstance().getCreateTableSql(db, "UNIT_BEAN");

            // Only the first column of each group is tested, and then the whole group is added. A
            // table that holds IMG_PATH is taken to hold ROLE, ANSWER, STU_ANSWER and STU_SCORE as
            // well. The test matters because SQLite rejects adding a column that already exists.
            if (!centenceBean.contains("IMG_PATH")) {//判断表中是否存在该字段
              db.execSQL("alter table CENTENCE_BEAN add IMG_PATH TEXT");
              db.execSQL("alter table CENTENCE_BEAN add ROLE TEXT");
              db.execSQL("alter table CENTENCE_BEAN add ANSWER TEXT");
              db.execSQL("alter table CENTENCE_BEAN add STU_ANSWER TEXT");
              db.execSQL("alter table CENTENCE_BEAN add STU_SCORE DOUBLE");
            }
            // PART_BEAN and UNIT_BEAN follow the same pattern, keyed on CLICK_NUMBER and
            // BOOK_COVER. Each table is tested against the text read at the top of the branch.
            if (!partBean.contains("CLICK_NUMBER")) {
              db.execSQL("alter table PART_BEAN add CLICK_NUMBER INTEGER");
              db.execSQL("alter table PART_BEAN add SCORE_PROPORTION INTEGER");
              db.execSQL("alter table PART_BEAN add PRACTICE_QUIZS_ID INTEGER");
              db.execSQL("alter table PART_BEAN add PALY_TIMES INTEGER");
              db.execSQL("alter table PART_BEAN add MP4_STAR TEXT");
              db.execSQL("alter table PART_BEAN add TYPE_CODE TEXT");
              db.execSQL("alter table PART_BEAN add DESCRIPTION TEXT");
              db.execSQL("alter table PART_BEAN add HOMEWORK_TYPE TEXT");
              db.execSQL("alter table PART_BEAN add SCORE TEXT");
              db.execSQL("alter table PART_BEAN add QUIZ_TYPE INTEGER");
            }
            if (!unitBean.contains("BOOK_COVER")) {
              db.execSQL("alter table UNIT_BEAN add BOOK_COVER TEXT");
              db.execSQL("alter table UNIT_BEAN add SCORE_LEVEL TEXT");
              db.execSQL("alter table UNIT_BEAN add IS_DEFAULT INTEGER");
              db.execSQL("alter table UNIT_BEAN add TYPE_CODE INTEGER");
              db.execSQL("alter table UNIT_BEAN add EXERCISE_STATUS INTEGER");
              db.execSQL("alter table UNIT_BEAN add ALLOW_TIME TEXT");
              db.execSQL("alter table UNIT_BEAN add BOOK_TYPE TEXT");
              db.execSQL("alter table UNIT_BEAN add TIME_UNLIMITED INTEGER");
              db.execSQL("alter table UNIT_BEAN add NUM_UNLIMITED INTEGER");
              db.execSQL("alter table UNIT_BEAN add PRACTICE_TIME_USER INTEGER");
              db.execSQL("alter table UNIT_BEAN add PREVIEW_TIME_USER INTEGER");
              db.execSQL("alter table UNIT_BEAN add TOTAL_SCORE INTEGER");
              db.execSQL("alter table UNIT_BEAN add TOTAL_TIME INTEGER");
              db.execSQL("alter table UNIT_BEAN add ISDONE INTEGER");
              db.execSQL("alter table UNIT_BEAN add LISTENING_NUM INTEGER");
              db.execSQL("alter table UNIT_BEAN add PRACTICE_ID TEXT");
            }
          } else if (oldVersion == 19 && newVersion == 20) {
            // Adds only what separates 19 from 20 in this code: ANSWER_TIME with MOCKTIME, keyed
            // on ANSWER_TIME, and SORT, keyed on its own name.
            String centenceBean = DaoUtils.getInstance().getCreateTableSql(db, "CENTENCE_BEAN");
            String partBean = DaoUtils.getInstance().getCreateTableSql(db, "PART_BEAN");

            if (!centenceBean.contains("ANSWER_TIME")) {//判断表中是否存在该字段
              db.execSQL("alter table CENTENCE_BEAN add ANSWER_TIME TEXT");
              db.execSQL("alter table CENTENCE_BEAN add MOCKTIME INTEGER");
            }
            if (!partBean.contains("SORT")) {
              db.execSQL("alter table PART_BEAN add SORT Integer");
            }
          } else if (oldVersion == 18 && newVersion == 20) {
            // Folds both steps into one pass. ANSWER_TIME and MOCKTIME join the IMG_PATH group,
            // and SORT joins the CLICK_NUMBER group, so a single test per table covers them. A
            // file that already had IMG_PATH but not ANSWER_TIME gets neither column added in this
            // branch.
            String centenceBean = DaoUtils.getInstance().getCreateTableSql(db, "CENTENCE_BEAN");
            String partBean = DaoUtils.getInstance().getCreateTableSql(db, "PART_BEAN");
            String unitBean = DaoUtils.getInstance().getCreateTableSql(db, "UNIT_BEAN");

            if (!centenceBean.contains("IMG_PATH")) {//判断表中是否存在该字段
              db.execSQL("alter table CENTENCE_BEAN add IMG_PATH TEXT");
              db.execSQL("alter table CENTENCE_BEAN add ROLE TEXT");
              db.execSQL("alter table CENTENCE_BEAN add ANSWER TEXT");
              db.execSQL("alter table CENTENCE_BEAN add STU_ANSWER TEXT");
              db.execSQL("alter table CENTENCE_BEAN add STU_SCORE DOUBLE");
              db.execSQL("alter table CENTENCE_BEAN add ANSWER_TIME TEXT");
              db.execSQL("alter table CENTENCE_BEAN add MOCKTIME INTEGER");
            }
            if (!partBean.contains("CLICK_NUMBER")) {
              db.execSQL("alter table PART_BEAN add CLICK_NUMBER INTEGER");
              db.execSQL("alter table PART_BEAN add SCORE_PROPORTION INTEGER");
              db.execSQL("alter table PART_BEAN add PRACTICE_QUIZS_ID INTEGER");
              db.execSQL("alter table PART_BEAN add PALY_TIMES INTEGER");
              db.execSQL("alter table PART_BEAN add MP4_STAR TEXT");
              db.execSQL("alter table PART_BEAN add TYPE_CODE TEXT");
              db.execSQL("alter table PART_BEAN add DESCRIPTION TEXT");
              db.execSQL("alter table PART_BEAN add HOMEWORK_TYPE TEXT");
              db.execSQL("alter table PART_BEAN add SCORE TEXT");
              db.execSQL("alter table PART_BEAN add QUIZ_TYPE INTEGER");
              db.execSQL("alter table PART_BEAN add SORT Integer");
            }
            if (!unitBean.contains("BOOK_COVER")) {
              db.execSQL("alter table UNIT_BEAN add BOOK_COVER TEXT");
              db.execSQL("alter table UNIT_BEAN add SCORE_LEVEL TEXT");
              db.execSQL("alter table UNIT_BEAN add IS_DEFAULT INTEGER");
              db.execSQL("alter table UNIT_BEAN add TYPE_CODE INTEGER");
              db.execSQL("alter table UNIT_BEAN add EXERCISE_STATUS INTEGER");
              db.execSQL("alter table UNIT_BEAN add ALLOW_TIME TEXT");
              db.execSQL("alter table UNIT_BEAN add BOOK_TYPE TEXT");
              db.execSQL("alter table UNIT_BEAN add TIME_UNLIMITED INTEGER");
              db.execSQL("alter table UNIT_BEAN add NUM_UNLIMITED INTEGER");
              db.execSQL("alter table UNIT_BEAN add PRACTICE_TIME_USER INTEGER");
              db.execSQL("alter table UNIT_BEAN add PREVIEW_TIME_USER INTEGER");
              db.execSQL("alter table UNIT_BEAN add TOTAL_SCORE INTEGER");
              db.execSQL("alter table UNIT_BEAN add TOTAL_TIME INTEGER");
              db.execSQL("alter table UNIT_BEAN add ISDONE INTEGER");
              db.execSQL("alter table UNIT_BEAN add LISTENING_NUM INTEGER");
              db.execSQL("alter table UNIT_BEAN add PRACTICE_ID TEXT");
            }
          }else if (oldVersion == 20 && newVersion == 21) {
            // Passing false emits CREATE TABLE without an IF NOT EXISTS guard. If CLASS_BEAN
            // already exists, execSQL throws and the exception leaves onUpgrade.
            ClassBeanDao.createTable(db,false);
          } else if (oldVersion == 18 && newVersion == 21) {
            String centenceBean = DaoUtils.getInstance().getCreateTableSql(db, "CENTENCE_BEAN");
            String partBean = DaoUtils.getInstance().getCreateTableSql(db, "PART_BEAN");
            String unitBean = DaoUtils.getInstance().getCreateTableSql(db, "UNIT_BEAN");

            if (!centenceBean.contains("IMG_PATH")) {//判断表中是否存在该字段
              db.execSQL("alter table CENTENCE_BEAN add IMG_PATH TEXT");
              db.execSQL("alter table CENTENCE_BEAN add ROLE TEXT");
              db.execSQL("alter table CENTENCE_BEAN add ANSWER TEXT");
              db.execSQL("alter table CENTENCE_BEAN add STU_ANSWER TEXT");
              db.execSQL("alter table CENTENCE_BEAN add STU_SCORE DOUBLE");
              db.execSQL("alter table CENTENCE_BEAN add ANSWER_TIME TEXT");
              db.execSQL("alter table CENTENCE_BEAN add MOCKTIME INTEGER");
            }
            if (!partBean.contains("CLICK_NUMBER")) {
              db.execSQL("alter table PART_BEAN add CLICK_NUMBER INTEGER");
              db.execSQL("alter table PART_BEAN add SCORE_PROPORTION INTEGER");
              db.execSQL("alter table PART_BEAN add PRACTICE_QUIZS_ID INTEGER");
              db.execSQL("alter table PART_BEAN add PALY_TIMES INTEGER");
              db.execSQL("alter table PART_BEAN add MP4_STAR TEXT");
              db.execSQL("alter table PART_BEAN add TYPE_CODE TEXT");
              db.execSQL("alter table PART_BEAN add DESCRIPTION TEXT");
              db.execSQL("alter table PART_BEAN add HOMEWORK_TYPE TEXT");
              db.execSQL("alter table PART_BEAN add SCORE TEXT");
              db.execSQL("alter table PART_BEAN add QUIZ_TYPE INTEGER");
              db.execSQL("alter table PART_BEAN add SORT Integer");
            }
            if (!unitBean.contains("BOOK_COVER")) {
              db.execSQL("alter table UNIT_BEAN add BOOK_COVER TEXT");
              db.execSQL("alter table UNIT_BEAN add SCORE_LEVEL TEXT");
              db.execSQL("alter table UNIT_BEAN add IS_DEFAULT INTEGER");
              db.execSQL("alter table UNIT_BEAN add TYPE_CODE INTEGER");
              db.execSQL("alter table UNIT_BEAN add EXERCISE_STATUS INTEGER");
              db.execSQL("alter table UNIT_BEAN add ALLOW_TIME TEXT");
              db.execSQL("alter table UNIT_BEAN add BOOK_TYPE TEXT");
              db.execSQL("alter table UNIT_BEAN add TIME_UNLIMITED INTEGER");
              db.execSQL("alter table UNIT_BEAN add NUM_UNLIMITED INTEGER");
              db.execSQL("alter table UNIT_BEAN add PRACTICE_TIME_USER INTEGER");
              db.execSQL("alter table UNIT_BEAN add PREVIEW_TIME_USER INTEGER");
              db.execSQL("alter table UNIT_BEAN add TOTAL_SCORE INTEGER");
              db.execSQL("alter table UNIT_BEAN add TOTAL_TIME INTEGER");
              db.execSQL("alter table UNIT_BEAN add ISDONE INTEGER");
              db.execSQL("alter table UNIT_BEAN add LISTENING_NUM INTEGER");
              db.execSQL("alter table UNIT_BEAN add PRACTICE_ID TEXT");

              // This call sits inside the BOOK_COVER block, so the class table is created only
              // when UNIT_BEAN lacked BOOK_COVER. A file that already had that column reaches
              // version 21 without a new CLASS_BEAN from this branch.
              ClassBeanDao.createTable(db,false);
            }
          } else if (oldVersion == 19 && newVersion == 21) {
            String centenceBean = DaoUtils.getInstance().getCreateTableSql(db, "CENTENCE_BEAN");
            String partBean = DaoUtils.getInstance().getCreateTableSql(db, "PART_BEAN");

            if (!centenceBean.contains("ANSWER_TIME")) {//判断表中是否存在该字段
              db.execSQL("alter table CENTENCE_BEAN add ANSWER_TIME TEXT");
              db.execSQL("alter table CENTENCE_BEAN add MOCKTIME INTEGER");
            }
            if (!partBean.contains("SORT")) {
              db.execSQL("alter table PART_BEAN add SORT Integer");
            }
            // Unlike the 18 to 21 branch, this create runs whatever the column tests found. It
            // still has no IF NOT EXISTS guard.
            ClassBeanDao.createTable(db,false);
          } else if (newVersion == 22) {
            // This text is read before any column is added, and is read again before the last
            // two checks in this branch.
            String centenceBean = DaoUtils.getInstance().getCreateTableSql(db, "CENTENCE_BEAN");
            // KEYWORD is tested against the text read just above. Adding it leaves that text
            // stale, which the IMG_PATH test below tolerates because it searches for a different
            // name.
            if (!centenceBean.contains("KEYWORD")) {
              db.execSQL("alter table CENTENCE_BEAN add KEYWORD TEXT");
            }
            String partBean = DaoUtils.getInstance().getCreateTableSql(db, "PART_BEAN");
            String unitBean = DaoUtils.getInstance().getCreateTableSql(db, "UNIT_BEAN");

            if (!centenceBean.contains("IMG_PATH")) {//判断表中是否存在该字段
              db.execSQL("alter table CENTENCE_BEAN add IMG_PATH TEXT");
              db.execSQL("alter table CENTENCE_BEAN add ROLE TEXT");
              db.execSQL("alter table CENTENCE_BEAN add ANSWER TEXT");
              db.execSQL("alter table CENTENCE_BEAN add STU_ANSWER TEXT");
              db.execSQL("alter table CENTENCE_BEAN add STU_SCORE DOUBLE");
              db.execSQL("alter table CENTENCE_BEAN add ANSWER_TIME TEXT");
              db.execSQL("alter table CENTENCE_BEAN add MOCKTIME INTEGER");
            }
            if (!partBean.contains("CLICK_NUMBER")) {
              db.execSQL("alter table PART_BEAN add CLICK_NUMBER INTEGER");
              db.execSQL("alter table PART_BEAN add SCORE_PROPORTION INTEGER");
              db.execSQL("alter table PART_BEAN add PRACTICE_QUIZS_ID INTEGER");
              db.execSQL("alter table PART_BEAN add PALY_TIMES INTEGER");
              db.execSQL("alter table PART_BEAN add MP4_STAR TEXT");
              db.execSQL("alter table PART_BEAN add TYPE_CODE TEXT");
              db.execSQL("alter table PART_BEAN add DESCRIPTION TEXT");
              db.execSQL("alter table PART_BEAN add HOMEWORK_TYPE TEXT");
              db.execSQL("alter table PART_BEAN add SCORE TEXT");
              db.execSQL("alter table PART_BEAN add QUIZ_TYPE INTEGER");
              db.execSQL("alter table PART_BEAN add SORT Integer");
            }
            if (!unitBean.contains("BOOK_COVER")) {
              db.execSQL("alter table UNIT_BEAN add BOOK_COVER TEXT");
              db.execSQL("alter table UNIT_BEAN add SCORE_LEVEL TEXT");
              db.execSQL("alter table UNIT_BEAN add IS_DEFAULT INTEGER");
              db.execSQL("alter table UNIT_BEAN add TYPE_CODE INTEGER");
              db.execSQL("alter table UNIT_BEAN add EXERCISE_STATUS INTEGER");
              db.execSQL("alter table UNIT_BEAN add ALLOW_TIME TEXT");
              db.execSQL("alter table UNIT_BEAN add BOOK_TYPE TEXT");
              db.execSQL("alter table UNIT_BEAN add TIME_UNLIMITED INTEGER");
              db.execSQL("alter table UNIT_BEAN add NUM_UNLIMITED INTEGER");
              db.execSQL("alter table UNIT_BEAN add PRACTICE_TIME_USER INTEGER");
              db.execSQL("alter table UNIT_BEAN add PREVIEW_TIME_USER INTEGER");
              db.execSQL("alter table UNIT_BEAN add TOTAL_SCORE INTEGER");
              db.execSQL("alter table UNIT_BEAN add TOTAL_TIME INTEGER");
              db.execSQL("alter table UNIT_BEAN add ISDONE INTEGER");
              db.execSQL("alter table UNIT_BEAN add LISTENING_NUM INTEGER");
              db.execSQL("alter table UNIT_BEAN add PRACTICE_ID TEXT");
            }
            // Re-reading matters because the groups above may have just added ANSWER_TIME and
            // SORT. From a file at 18, the IMG_PATH group adds ANSWER_TIME. Tested against the
            // stale text, ANSWER_TIME would look missing, the second add would hit a duplicate
            // column, and execSQL would throw. With fresh text, these checks only fill the gap for
            // a file that had IMG_PATH but not ANSWER_TIME, or CLICK_NUMBER but not SORT.
            centenceBean = DaoUtils.getInstance().getCreateTableSql(db, "CENTENCE_BEAN");
            partBean = DaoUtils.getInstance().getCreateTableSql(db, "PART_BEAN");
            if (!centenceBean.contains("ANSWER_TIME")) {//判断表中是否存在该字段
              db.execSQL("alter table CENTENCE_BEAN add ANSWER_TIME TEXT");
              db.execSQL("alter table CENTENCE_BEAN add MOCKTIME INTEGER");
            }
            if (!partBean.contains("SORT")) {
              db.execSQL("alter table PART_BEAN add SORT Integer");
            }
          } else if (newVersion >= 23 && oldVersion < 23) {
            // Passing true adds IF NOT EXISTS, so a file that already has CLASS_BEAN, as one taken
            // through the 20 to 21 step would, continues without error.
            ClassBeanDao.createTable(db,true);
            String centenceBean = DaoUtils.getInstance().getCreateTableSql(db, "CENTENCE_BEAN");
            if (!centenceBean.contains("KEYWORD")) {
              db.execSQL("alter table CENTENCE_BEAN add KEYWORD TEXT");
            }
            String partBean = DaoUtils.getInstance().getCreateTableSql(db, "PART_BEAN");
            // FRACTIONS_PROPORTION is added in no other branch. partBean keeps the text read
            // before this add, which the CLICK_NUMBER test below tolerates because it searches for
            // a different name.
            if(!partBean.contains("FRACTIONS_PROPORTION")){
              db.execSQL("alter table PART_BEAN add FRACTIONS_PROPORTION DOUBLE");
            }
            String unitBean = DaoUtils.getInstance().getCreateTableSql(db, "UNIT_BEAN");

            if (!centenceBean.contains("IMG_PATH")) {//判断表中是否存在该字段
              db.execSQL("alter table CENTENCE_BEAN add IMG_PATH TEXT");
              db.execSQL("alter table CENTENCE_BEAN add ROLE TEXT");
              db.execSQL("alter table CENTENCE_BEAN add ANSWER TEXT");
              db.execSQL("alter table CENTENCE_BEAN add STU_ANSWER TEXT");
              db.execSQL("alter table CENTENCE_BEAN add STU_SCORE DOUBLE");
              db.execSQL("alter table CENTENCE_BEAN add ANSWER_TIME TEXT");
              db.execSQL("alter table CENTENCE_BEAN add MOCKTIME INTEGER");

            }
            if (!partBean.contains("CLICK_NUMBER")) {
              db.execSQL("alter table PART_BEAN add CLICK_NUMBER INTEGER");
              db.execSQL("alter table PART_BEAN add SCORE_PROPORTION INTEGER");
              db.execSQL("alter table PART_BEAN add PRACTICE_QUIZS_ID INTEGER");
              db.execSQL("alter table PART_BEAN add PALY_TIMES INTEGER");
              db.execSQL("alter table PART_BEAN add MP4_STAR TEXT");
              db.execSQL("alter table PART_BEAN add TYPE_CODE TEXT");
              db.execSQL("alter table PART_BEAN add DESCRIPTION TEXT");
              db.execSQL("alter table PART_BEAN add HOMEWORK_TYPE TEXT");
              db.execSQL("alter table PART_BEAN add SCORE TEXT");
              db.execSQL("alter table PART_BEAN add QUIZ_TYPE INTEGER");
              db.execSQL("alter table PART_BEAN add SORT Integer");
            }
            if (!unitBean.contains("BOOK_COVER")) {
              db.execSQL("alter table UNIT_BEAN add BOOK_COVER TEXT");
              db.execSQL("alter table UNIT_BEAN add SCORE_LEVEL TEXT");
              db.execSQL("alter table UNIT_BEAN add IS_DEFAULT INTEGER");
              db.execSQL("alter table UNIT_BEAN add TYPE_CODE INTEGER");
              db.execSQL("alter table UNIT_BEAN add EXERCISE_STATUS INTEGER");
              db.execSQL("alter table UNIT_BEAN add ALLOW_TIME TEXT");
              db.execSQL("alter table UNIT_BEAN add BOOK_TYPE TEXT");
              db.execSQL("alter table UNIT_BEAN add TIME_UNLIMITED INTEGER");
              db.execSQL("alter table UNIT_BEAN add NUM_UNLIMITED INTEGER");
              db.execSQL("alter table UNIT_BEAN add PRACTICE_TIME_USER INTEGER");
              db.execSQL("alter table UNIT_BEAN add PREVIEW_TIME_USER INTEGER");
              db.execSQL("alter table UNIT_BEAN add TOTAL_SCORE INTEGER");
              db.execSQL("alter table UNIT_BEAN add TOTAL_TIME INTEGER");
              db.execSQL("alter table UNIT_BEAN add ISDONE INTEGER");
              db.execSQL("alter table UNIT_BEAN add LISTENING_NUM INTEGER");
              db.execSQL("alter table UNIT_BEAN add PRACTICE_ID TEXT");
            }
            // Fresh text is needed for the same reason as in the newVersion == 22 branch. The
            // IMG_PATH and CLICK_NUMBER groups may have just added ANSWER_TIME and SORT, and
            // testing stale text would add them twice.
            centenceBean = DaoUtils.getInstance().getCreateTableSql(db, "CENTENCE_BEAN");
            partBean = DaoUtils.getInstance().getCreateTableSql(db, "PART_BEAN");
            if (!centenceBean.contains("ANSWER_TIME")) {//判断表中是否存在该字段
              db.execSQL("alter table CENTENCE_BEAN add ANSWER_TIME TEXT");
              db.execSQL("alter table CENTENCE_BEAN add MOCKTIME INTEGER");
            }
            if (!partBean.contains("SORT")) {
              db.execSQL("alter table PART_BEAN add SORT Integer");
            }
          }
          // These three ifs sit outside the else-if chain and run after it. Each fires when the
          // jump crosses its step, so 23 → 25 runs the first two.
          if(oldVersion <=23 &&newVersion >=24){
            // DROP TABLE discards every stored row, so crossing this step rebuilds BookBeanDao's
            // table empty at the current layout. The drop uses IF EXISTS, so a file without the
            // table still passes.
            BookBeanDao.dropTable(db,true);
            BookBeanDao.createTable(db,true);
          }
          if(oldVersion <=24 &&newVersion >=25){
            BookTypeSentenceDao.dropTable(db,true);
            BookTypeSentenceDao.createTable(db,true);
          }
          if(oldVersion <=25 && newVersion >= 26){
            // Same rebuild as the step above it. A jump such as 22 to 26 crosses both 24 to 25 and
            // 25 to 26, so BookTypeSentenceDao's table is dropped and created twice in one call,
            // ending empty either way.
            BookTypeSentenceDao.dropTable(db,true);
            BookTypeSentenceDao.createTable(db,true);
          }
        }
    }
    
    /**
     * super stores db and the schema version. Each registerDaoClass call adds one entry, keyed by
     * DAO class, to daoConfigMap, which both newSession methods hand to DaoSession.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UnitBeanDao.class);
        registerDaoClass(LessonBeanDao.class);
        registerDaoClass(PartBeanDao.class);
        registerDaoClass(CentenceBeanDao.class);
        registerDaoClass(DownloadBeanDao.class);
        registerDaoClass(MyWrodBeanDao.class);
        registerDaoClass(ErrorBeanDao.class);
        registerDaoClass(ClassBeanDao.class);
        registerDaoClass(BookBeanDao.class);
        registerDaoClass(BookTypeSentenceDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses the Session identity scope, so repeated loads of one key within a single session
        // can return the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope, for example IdentityScopeType.None to keep no
        // per-session cache. The database and config map are the same as in the default overload.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
