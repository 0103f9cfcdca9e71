package me.dorbevo.talk.android.phone.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "WORK_QUIZE". Links a homework (STU_JOB_ID) to a quiz (QUIZ_ID).
 */
public class WorkQuizeDao extends AbstractDao<WorkQuize, Long> {

    public static final String TABLENAME = "WORK_QUIZE";

    private DaoSession daoSession;

    /**
     * Properties of entity WorkQuize. The ordinal is the column position in createTable and the
     * cursor offset; the bind index is one more.
     */
    public static class Properties {
        public final static Property Wq_id = new Property(0, Long.class, "wq_id", true, "WQ_ID");
        public final static Property Stu_job_id = new Property(1, Long.class, "stu_job_id", false, "STU_JOB_ID");
        public final static Property Quiz_id = new Property(2, Long.class, "quiz_id", false, "QUIZ_ID");
    };

    public WorkQuizeDao(DaoConfig config) {
        super(config);
    }

    public WorkQuizeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_QUIZE\" (" +
                "\"WQ_ID\" INTEGER PRIMARY KEY," + // 0: wq_id
                "\"STU_JOB_ID\" INTEGER," + // 1: stu_job_id
                "\"QUIZ_ID\" INTEGER);"); // 2: quiz_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_QUIZE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, WorkQuize entity) {
        // Null fields are left unbound and so are written as NULL.
        stmt.clearBindings();

        Long wq_id = entity.getWq_id();
        if (wq_id != null) {
            stmt.bindLong(1, wq_id);
        }

        Long stu_job_id = entity.getStu_job_id();
        if (stu_job_id != null) {
            stmt.bindLong(2, stu_job_id);
        }

        Long quiz_id = entity.getQuiz_id();
        if (quiz_id != null) {
            stmt.bindLong(3, quiz_id);
        }
    }

    @Override
    protected void attachEntity(WorkQuize entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WorkQuize readEntity(Cursor cursor, int offset) {
        WorkQuize entity = new WorkQuize(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // wq_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // stu_job_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // quiz_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WorkQuize entity, int offset) {
        entity.setWq_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStu_job_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setQuiz_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(WorkQuize entity, long rowId) {
        // WQ_ID is the rowid alias, so the new rowid is the key.
        entity.setWq_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WorkQuize entity) {
        if (entity != null) {
            return entity.getWq_id();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
