package me.dorbevo.talk.android.phone.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import me.dorbevo.talk.android.phone.db.bean.PartBean;

/**
 * DAO for table "PART_BEAN". LESSON_ID links each part to its lesson.
 */
public class PartBeanDao extends AbstractDao<PartBean, Long> {

    public static final String TABLENAME = "PART_BEAN";

    private DaoSession daoSession;

    /**
     * Properties of entity PartBean. The ordinal is the column position in createTable and the
     * cursor offset; the bind index is one more.
     */
    public static class Properties {
        public final static Property Part_id = new Property(0, Long.class, "part_id", true, "PART_ID");
        public final static Property Part_name = new Property(1, String.class, "part_name", false, "PART_NAME");
        public final static Property Lesson_id = new Property(2, Long.class, "lesson_id", false, "LESSON_ID");
        public final static Property Click_number = new Property(3, Integer.class, "click_number", false, "CLICK_NUMBER");
        public final static Property Score_proportion = new Property(4, Integer.class, "score_proportion", false, "SCORE_PROPORTION");
        public final static Property Practice_quizs_id = new Property(5, Integer.class, "practice_quizs_id", false, "PRACTICE_QUIZS_ID");
        public final static Property Paly_times = new Property(6, Integer.class, "paly_times", false, "PALY_TIMES");
        public final static Property Mp4_star = new Property(7, String.class, "mp4_star", false, "MP4_STAR");
        public final static Property Type_code = new Property(8, String.class, "type_code", false, "TYPE_CODE");
        public final static Property Description = new Property(9, String.class, "description", false, "DESCRIPTION");
        public final static Property Homework_type = new Property(10, String.class, "homework_type", false, "HOMEWORK_TYPE");
        public final static Property Score = new Property(11, String.class, "score", false, "SCORE");
        public final static Property Quiz_type = new Property(12, String.class, "quiz_type", false, "QUIZ_TYPE");
        public final static Property Sort = new Property(13, Integer.class, "sort", false, "SORT");
        public final static Property Fractions_proportion = new Property(14, Double.class, "fractions_proportion", false, "FRACTIONS_PROPORTION");
        public final static Property Video_path = new Property(15, String.class, "video_path", false, "VIDEO_PATH");
    };

    public PartBeanDao(DaoConfig config) {
        super(config);
    }

    public PartBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PART_BEAN\" (" +
                "\"PART_ID\" INTEGER PRIMARY KEY," + // 0: part_id
                "\"PART_NAME\" TEXT," + // 1: part_name
                "\"LESSON_ID\" INTEGER," + // 2: lesson_id
                "\"CLICK_NUMBER\" INTEGER," + // 3: click_number
                "\"SCORE_PROPORTION\" INTEGER," + // 4: score_proportion
                "\"PRACTICE_QUIZS_ID\" INTEGER," + // 5: practice_quizs_id
                "\"PALY_TIMES\" INTEGER," + // 6: paly_times
                "\"MP4_STAR\" TEXT," + // 7: mp4_star
                "\"TYPE_CODE\" TEXT," + // 8: type_code
                "\"DESCRIPTION\" TEXT," + // 9: description
                "\"HOMEWORK_TYPE\" TEXT," + // 10: homework_type
                "\"SCORE\" TEXT," + // 11: score
                "\"QUIZ_TYPE\" TEXT," + // 12: quiz_type
                "\"SORT\" INTEGER," + // 13: sort
                "\"FRACTIONS_PROPORTION\" REAL," + // 14: fractions_proportion
                "\"VIDEO_PATH\" TEXT);"); // 15: video_path
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PART_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PartBean entity) {
        // Null fields are left unbound and so are written as NULL.
        stmt.clearBindings();

        Long part_id = entity.getPart_id();
        if (part_id != null) {
            stmt.bindLong(1, part_id);
        }

        String part_name = entity.getPart_name();
        if (part_name != null) {
            stmt.bindString(2, part_name);
        }

        Long lesson_id = entity.getLesson_id();
        if (lesson_id != null) {
            stmt.bindLong(3, lesson_id);
        }

        Integer click_number = entity.getClick_number();
        if (click_number != null) {
            stmt.bindLong(4, click_number);
        }

        Integer score_proportion = entity.getScore_proportion();
        if (score_proportion != null) {
            stmt.bindLong(5, score_proportion);
        }

        Integer practice_quizs_id = entity.getPractice_quizs_id();
        if (practice_quizs_id != null) {
            stmt.bindLong(6, practice_quizs_id);
        }

        Integer paly_times = entity.getPaly_times();
        if (paly_times != null) {
            stmt.bindLong(7, paly_times);
        }

        String mp4_star = entity.getMp4_star();
        if (mp4_star != null) {
            stmt.bindString(8, mp4_star);
        }

        String type_code = entity.getType_code();
        if (type_code != null) {
            stmt.bindString(9, type_code);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }

        String homework_type = entity.getHomework_type();
        if (homework_type != null) {
            stmt.bindString(11, homework_type);
        }

        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(12, score);
        }

        String quiz_type = entity.getQuiz_type();
        if (quiz_type != null) {
            stmt.bindString(13, quiz_type);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(14, sort);
        }

        Double fractions_proportion = entity.getFractions_proportion();
        if (fractions_proportion != null) {
            stmt.bindDouble(15, fractions_proportion);
        }

        String video_path = entity.getVideo_path();
        if (video_path != null) {
            stmt.bindString(16, video_path);
        }
    }

    @Override
    protected void attachEntity(PartBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PartBean readEntity(Cursor cursor, int offset) {
        PartBean entity = new PartBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // part_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // part_name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // lesson_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // click_number
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // score_proportion
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // practice_quizs_id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // paly_times
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mp4_star
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type_code
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // description
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // homework_type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // score
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // quiz_type
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // sort
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // fractions_proportion
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // video_path
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PartBean entity, int offset) {
        entity.setPart_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPart_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLesson_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setClick_number(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setScore_proportion(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPractice_quizs_id(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPaly_times(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMp4_star(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType_code(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHomework_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setScore(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQuiz_type(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSort(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setFractions_proportion(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setVideo_path(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected Long updateKeyAfterInsert(PartBean entity, long rowId) {
        // PART_ID is the rowid alias, so the new rowid is the key.
        entity.setPart_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PartBean entity) {
        if (entity != null) {
            return entity.getPart_id();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
