/*
 * Maps DownloadBean objects to rows of the DOWNLOAD_BEAN table for greenDAO. The static
 * createTable and dropTable manage the schema, and bindValues copies an entity's seven fields into
 * a reused SQLite statement. The readEntity and readKey methods copy cursor columns back, and
 * updateKeyAfterInsert stores the new row id on the entity. Positions must agree everywhere:
 * property ordinal n is cursor column offset + n and bind index n + 1, in the same order as the
 * CREATE TABLE columns.
 */
package me.dorbevo.talk.android.phone.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import me.dorbevo.talk.android.phone.db.bean.DownloadBean;

/** 
 * DAO for table "DOWNLOAD_BEAN".
*/
public class DownloadBeanDao extends AbstractDao<DownloadBean, Long> {

    public static final String TABLENAME = "DOWNLOAD_BEAN";

    /**
     * Properties of entity DownloadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only this property is flagged as primary key; DOWNLOAD_ID is declared INTEGER PRIMARY
         * KEY, which in SQLite makes it the table's rowid.
         */
        public final static Property Download_id = new Property(0, Long.class, "download_id", true, "DOWNLOAD_ID");
        public final static Property Download_name = new Property(1, String.class, "download_name", false, "DOWNLOAD_NAME");
        public final static Property Download_state = new Property(2, Integer.class, "download_state", false, "DOWNLOAD_STATE");
        public final static Property Download_progress = new Property(3, Integer.class, "download_progress", false, "DOWNLOAD_PROGRESS");
        public final static Property Download_message = new Property(4, String.class, "download_message", false, "DOWNLOAD_MESSAGE");
        public final static Property Download_subject = new Property(5, Integer.class, "download_subject", false, "DOWNLOAD_SUBJECT");
        public final static Property Download_category = new Property(6, Integer.class, "download_category", false, "DOWNLOAD_CATEGORY");
    };


    /**
     * Builds the DAO without a session; DaoSession itself uses the two-argument constructor.
     */
    public DownloadBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "DOWNLOAD_BEAN" (,
        // so running it where the table already exists does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_BEAN\" (" +
                "\"DOWNLOAD_ID\" INTEGER PRIMARY KEY ," + // 0: download_id
                "\"DOWNLOAD_NAME\" TEXT," + // 1: download_name
                "\"DOWNLOAD_STATE\" INTEGER," + // 2: download_state
                "\"DOWNLOAD_PROGRESS\" INTEGER," + // 3: download_progress
                "\"DOWNLOAD_MESSAGE\" TEXT," + // 4: download_message
                "\"DOWNLOAD_SUBJECT\" INTEGER," + // 5: download_subject
                "\"DOWNLOAD_CATEGORY\" INTEGER);"); // 6: download_category
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this gives DROP TABLE IF EXISTS "DOWNLOAD_BEAN", which does nothing
        // when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DownloadBean entity) {
        // The statement is reused and null fields are skipped below, so clearing first leaves
        // those slots NULL instead of holding the previous entity's values.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so on insert SQLite chooses the rowid, which
        // updateKeyAfterInsert then copies back.
        Long download_id = entity.getDownload_id();
        if (download_id != null) {
            stmt.bindLong(1, download_id);
        }
 
        String download_name = entity.getDownload_name();
        if (download_name != null) {
            stmt.bindString(2, download_name);
        }
 
        Integer download_state = entity.getDownload_state();
        if (download_state != null) {
            stmt.bindLong(3, download_state);
        }
 
        Integer download_progress = entity.getDownload_progress();
        if (download_progress != null) {
            stmt.bindLong(4, download_progress);
        }
 
        String download_message = entity.getDownload_message();
        if (download_message != null) {
            stmt.bindString(5, download_message);
        }
 
        Integer download_subject = entity.getDownload_subject();
        if (download_subject != null) {
            stmt.bindLong(6, download_subject);
        }
 
        Integer download_category = entity.getDownload_category();
        if (download_category != null) {
            stmt.bindLong(7, download_category);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets these readers start at any column, for example when the entity's columns
        // follow others in a joined row; the key is the first of the seven.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadBean readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull so a stored NULL, such as a missing progress, reads as
        // a Java null rather than whatever number getInt or getLong give for NULL.
        DownloadBean entity = new DownloadBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // download_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // download_name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // download_state
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // download_progress
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // download_message
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // download_subject
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // download_category
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadBean entity, int offset) {
        // Overwrites all seven fields of an existing instance in place, setting a field to null
        // where its column is NULL.
        entity.setDownload_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDownload_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownload_state(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDownload_progress(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDownload_message(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDownload_subject(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDownload_category(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    @Override
    protected Long updateKeyAfterInsert(DownloadBean entity, long rowId) {
        // For example, an insert that returns rowId 8 sets download_id to 8 and yields 8 as the
        // key; the two agree because DOWNLOAD_ID is the rowid.
        entity.setDownload_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getDownload_id();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
