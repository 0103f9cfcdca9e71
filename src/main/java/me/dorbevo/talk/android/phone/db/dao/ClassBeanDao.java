package me.dorbevo.talk.android.phone.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import me.dorbevo.talk.android.phone.db.bean.ClassBean;

/**
 * DAO for table "CLASS_BEAN". One row per class.
 */
public class ClassBeanDao extends AbstractDao<ClassBean, Long> {

    public static final String TABLENAME = "CLASS_BEAN";

    /**
     * Properties of entity ClassBean. The ordinal is the column position in createTable and the
     * cursor offset; the bind index is one more.
     */
    public static class Properties {
        public final static Property Class_id = new Property(0, Long.class, "class_id", true, "CLASS_ID");
        public final static Property Time_numerical_order = new Property(1, String.class, "time_numerical_order", false, "TIME_NUMERICAL_ORDER");
    };

    public ClassBeanDao(DaoConfig config) {
        super(config);
    }

    public ClassBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLASS_BEAN\" (" +
                "\"CLASS_ID\" INTEGER PRIMARY KEY," + // 0: class_id
                "\"TIME_NUMERICAL_ORDER\" TEXT);"); // 1: time_numerical_order
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ClassBean entity) {
        // Null fields are left unbound and so are written as NULL.
        stmt.clearBindings();

        Long class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindLong(1, class_id);
        }

        String time_numerical_order = entity.getTime_numerical_order();
        if (time_numerical_order != null) {
            stmt.bindString(2, time_numerical_order);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ClassBean readEntity(Cursor cursor, int offset) {
        ClassBean entity = new ClassBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // class_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // time_numerical_order
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClassBean entity, int offset) {
        entity.setClass_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime_numerical_order(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(ClassBean entity, long rowId) {
        // CLASS_ID is the rowid alias, so the new rowid is the key.
        entity.setClass_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ClassBean entity) {
        if (entity != null) {
            return entity.getClass_id();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
