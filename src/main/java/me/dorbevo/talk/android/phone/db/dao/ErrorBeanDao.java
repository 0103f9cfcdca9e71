/*
 * Maps ErrorBean objects to the ERROR_BEAN table for greenDAO, with a numeric key column named _id
 * and eleven TEXT columns. createTable and dropTable manage the schema, and bindValues writes the
 * twelve fields into a reused statement at indexes 1 to 12. The readEntity methods and readKey
 * read them back from a cursor starting at a caller-given offset, and updateKeyAfterInsert puts
 * the SQLite row id into the entity's id. The Properties ordinals, CREATE TABLE column order, bind
 * indexes and cursor offsets all follow one sequence, so adding or moving a column means changing
 * each of them together.
 */
package me.dorbevo.talk.android.phone.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import me.dorbevo.talk.android.phone.db.bean.ErrorBean;

/** 
 * DAO for table "ERROR_BEAN".
*/
public class ErrorBeanDao extends AbstractDao<ErrorBean, Long> {

    /**
     * Same table name that the CREATE and DROP statements below hard-code; the three must stay
     * equal.
     */
    public static final String TABLENAME = "ERROR_BEAN";

    /**
     * Properties of entity ErrorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Java property is id but the column is _id, so queries by column name must use _id;
         * it is the only property marked as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Error_details = new Property(2, String.class, "error_details", false, "ERROR_DETAILS");
        public final static Property Error_type = new Property(3, String.class, "error_type", false, "ERROR_TYPE");
        public final static Property User_ip = new Property(4, String.class, "user_ip", false, "USER_IP");
        public final static Property Web_status = new Property(5, String.class, "web_status", false, "WEB_STATUS");
        public final static Property Page_position = new Property(6, String.class, "page_position", false, "PAGE_POSITION");
        public final static Property Mobile_info = new Property(7, String.class, "mobile_info", false, "MOBILE_INFO");
        /**
         * Property names keep the entity's mixed case, as in SDK_error_msg, while the column name
         * is upper-cased to SDK_ERROR_MSG.
         */
        public final static Property SDK_error_msg = new Property(8, String.class, "SDK_error_msg", false, "SDK_ERROR_MSG");
        public final static Property Engin_param = new Property(9, String.class, "engin_param", false, "ENGIN_PARAM");
        public final static Property Call_info = new Property(10, String.class, "call_info", false, "CALL_INFO");
        public final static Property SDK_log_msg = new Property(11, String.class, "SDK_log_msg", false, "SDK_LOG_MSG");
    };


    /**
     * Builds the DAO without a session; DaoSession uses the overload that takes one.
     */
    public ErrorBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ErrorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // constraint carries its own trailing space, so the SQL reads CREATE TABLE IF NOT EXISTS
        // "ERROR_BEAN" ( when true and CREATE TABLE "ERROR_BEAN" ( when false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"ERROR_DETAILS\" TEXT," + // 2: error_details
                "\"ERROR_TYPE\" TEXT," + // 3: error_type
                "\"USER_IP\" TEXT," + // 4: user_ip
                "\"WEB_STATUS\" TEXT," + // 5: web_status
                "\"PAGE_POSITION\" TEXT," + // 6: page_position
                "\"MOBILE_INFO\" TEXT," + // 7: mobile_info
                "\"SDK_ERROR_MSG\" TEXT," + // 8: SDK_error_msg
                "\"ENGIN_PARAM\" TEXT," + // 9: engin_param
                "\"CALL_INFO\" TEXT," + // 10: call_info
                "\"SDK_LOG_MSG\" TEXT);"); // 11: SDK_log_msg
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent succeeds instead of raising an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ErrorBean entity) {
        // Clearing first matters because any null field below is skipped, and its slot must end as
        // NULL rather than keep a value bound for an earlier entity.
        stmt.clearBindings();
 
        // With a null id, slot 1 stays NULL and SQLite assigns the key on insert, since _id is
        // INTEGER PRIMARY KEY.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The bind index is the property ordinal plus one: user_id, ordinal 1, goes to index 2,
        // and SDK_log_msg, ordinal 11, goes to index 12.
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String error_details = entity.getError_details();
        if (error_details != null) {
            stmt.bindString(3, error_details);
        }
 
        String error_type = entity.getError_type();
        if (error_type != null) {
            stmt.bindString(4, error_type);
        }
 
        String user_ip = entity.getUser_ip();
        if (user_ip != null) {
            stmt.bindString(5, user_ip);
        }
 
        String web_status = entity.getWeb_status();
        if (web_status != null) {
            stmt.bindString(6, web_status);
        }
 
        String page_position = entity.getPage_position();
        if (page_position != null) {
            stmt.bindString(7, page_position);
        }
 
        String mobile_info = entity.getMobile_info();
        if (mobile_info != null) {
            stmt.bindString(8, mobile_info);
        }
 
        String SDK_error_msg = entity.getSDK_error_msg();
        if (SDK_error_msg != null) {
            stmt.bindString(9, SDK_error_msg);
        }
 
        String engin_param = entity.getEngin_param();
        if (engin_param != null) {
            stmt.bindString(10, engin_param);
        }
 
        String call_info = entity.getCall_info();
        if (call_info != null) {
            stmt.bindString(11, call_info);
        }
 
        String SDK_log_msg = entity.getSDK_log_msg();
        if (SDK_log_msg != null) {
            stmt.bindString(12, SDK_log_msg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0, and returns null if it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ErrorBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments must be in the same order as the columns; the isNull check turns a
        // NULL column into a null String or Long instead of relying on what getString or getLong
        // return for NULL.
        ErrorBean entity = new ErrorBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // error_details
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // error_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_ip
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // web_status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // page_position
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mobile_info
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // SDK_error_msg
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // engin_param
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // call_info
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // SDK_log_msg
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ErrorBean entity, int offset) {
        // Refills an existing entity; every field is written, so a column that is NULL in the row
        // clears the matching field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setError_details(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setError_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_ip(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWeb_status(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPage_position(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMobile_info(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSDK_error_msg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEngin_param(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCall_info(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSDK_log_msg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected Long updateKeyAfterInsert(ErrorBean entity, long rowId) {
        // The returned rowId is the same value as _id because that column aliases the rowid; for
        // example, rowId 3 sets id to 3 and returns 3.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ErrorBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
