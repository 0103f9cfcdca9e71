package me.dorbevo.talk.android.phone.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import me.dorbevo.talk.android.phone.db.bean.LessonBean;

/**
 * DAO for table "LESSON_BEAN". UNIT_ID links each lesson to its unit.
 */
public class LessonBeanDao extends AbstractDao<LessonBean, Long> {

    public static final String TABLENAME = "LESSON_BEAN";

    private DaoSession daoSession;

    /**
     * Properties of entity LessonBean. The ordinal is the column position in createTable and the
     * cursor offset; the bind index is one more.
     */
    public static class Properties {
        public final static Property Lesson_id = new Property(0, Long.class, "lesson_id", true, "LESSON_ID");
        public final static Property Lesson_name = new Property(1, String.class, "lesson_name", false, "LESSON_NAME");
        public final static Property Unit_id = new Property(2, Long.class, "unit_id", false, "UNIT_ID");
    };

    public LessonBeanDao(DaoConfig config) {
        super(config);
    }

    public LessonBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LESSON_BEAN\" (" +
                "\"LESSON_ID\" INTEGER PRIMARY KEY," + // 0: lesson_id
                "\"LESSON_NAME\" TEXT," + // 1: lesson_name
                "\"UNIT_ID\" INTEGER);"); // 2: unit_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSON_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LessonBean entity) {
        // Null fields are left unbound and so are written as NULL.
        stmt.clearBindings();

        Long lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindLong(1, lesson_id);
        }

        String lesson_name = entity.getLesson_name();
        if (lesson_name != null) {
            stmt.bindString(2, lesson_name);
        }

        Long unit_id = entity.getUnit_id();
        if (unit_id != null) {
            stmt.bindLong(3, unit_id);
        }
    }

    @Override
    protected void attachEntity(LessonBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LessonBean readEntity(Cursor cursor, int offset) {
        LessonBean entity = new LessonBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lesson_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lesson_name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // unit_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LessonBean entity, int offset) {
        entity.setLesson_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLesson_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUnit_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(LessonBean entity, long rowId) {
        // LESSON_ID is the rowid alias, so the new rowid is the key.
        entity.setLesson_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LessonBean entity) {
        if (entity != null) {
            return entity.getLesson_id();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
