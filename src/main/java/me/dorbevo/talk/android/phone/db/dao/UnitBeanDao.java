package me.dorbevo.talk.android.phone.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import me.dorbevo.talk.android.phone.db.bean.UnitBean;

/**
 * DAO for table "UNIT_BEAN". One row per downloaded unit.
 */
public class UnitBeanDao extends AbstractDao<UnitBean, Long> {

    public static final String TABLENAME = "UNIT_BEAN";

    /**
     * Properties of entity UnitBean. The ordinal is the column position in createTable and the
     * cursor offset; the bind index is one more.
     */
    public static class Properties {
        public final static Property Unit_id = new Property(0, Long.class, "unit_id", true, "UNIT_ID");
        public final static Property Unit_name = new Property(1, String.class, "unit_name", false, "UNIT_NAME");
        public final static Property Textbook_id = new Property(2, Integer.class, "textbook_id", false, "TEXTBOOK_ID");
        public final static Property Textbook_subject = new Property(3, Integer.class, "textbook_subject", false, "TEXTBOOK_SUBJECT");
        public final static Property Category = new Property(4, Integer.class, "category", false, "CATEGORY");
        public final static Property Insert_time = new Property(5, Long.class, "insert_time", false, "INSERT_TIME");
        public final static Property Book_cover = new Property(6, String.class, "book_cover", false, "BOOK_COVER");
        public final static Property Score_level = new Property(7, String.class, "score_level", false, "SCORE_LEVEL");
        public final static Property Is_default = new Property(8, Integer.class, "is_default", false, "IS_DEFAULT");
        public final static Property Type_code = new Property(9, Integer.class, "type_code", false, "TYPE_CODE");
        public final static Property Exercise_status = new Property(10, Integer.class, "exercise_status", false, "EXERCISE_STATUS");
        public final static Property Allow_time = new Property(11, String.class, "allow_time", false, "ALLOW_TIME");
        public final static Property Book_type = new Property(12, String.class, "book_type", false, "BOOK_TYPE");
        public final static Property Time_unlimited = new Property(13, Integer.class, "time_unlimited", false, "TIME_UNLIMITED");
        public final static Property Num_unlimited = new Property(14, Integer.class, "num_unlimited", false, "NUM_UNLIMITED");
        public final static Property Practice_time_user = new Property(15, Integer.class, "practice_time_user", false, "PRACTICE_TIME_USER");
        public final static Property Preview_time_user = new Property(16, Integer.class, "preview_time_user", false, "PREVIEW_TIME_USER");
        public final static Property Total_score = new Property(17, Integer.class, "total_score", false, "TOTAL_SCORE");
        public final static Property Total_time = new Property(18, Integer.class, "total_time", false, "TOTAL_TIME");
        public final static Property Isdone = new Property(19, Integer.class, "isdone", false, "ISDONE");
        public final static Property Listening_num = new Property(20, Integer.class, "listening_num", false, "LISTENING_NUM");
        public final static Property Practice_id = new Property(21, String.class, "practice_id", false, "PRACTICE_ID");
    };

    public UnitBeanDao(DaoConfig config) {
        super(config);
    }

    public UnitBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"UNIT_BEAN\" (" +
                "\"UNIT_ID\" INTEGER PRIMARY KEY," + // 0: unit_id
                "\"UNIT_NAME\" TEXT," + // 1: unit_name
                "\"TEXTBOOK_ID\" INTEGER," + // 2: textbook_id
                "\"TEXTBOOK_SUBJECT\" INTEGER," + // 3: textbook_subject
                "\"CATEGORY\" INTEGER," + // 4: category
                "\"INSERT_TIME\" INTEGER," + // 5: insert_time
                "\"BOOK_COVER\" TEXT," + // 6: book_cover
                "\"SCORE_LEVEL\" TEXT," + // 7: score_level
                "\"IS_DEFAULT\" INTEGER," + // 8: is_default
                "\"TYPE_CODE\" INTEGER," + // 9: type_code
                "\"EXERCISE_STATUS\" INTEGER," + // 10: exercise_status
                "\"ALLOW_TIME\" TEXT," + // 11: allow_time
                "\"BOOK_TYPE\" TEXT," + // 12: book_type
                "\"TIME_UNLIMITED\" INTEGER," + // 13: time_unlimited
                "\"NUM_UNLIMITED\" INTEGER," + // 14: num_unlimited
                "\"PRACTICE_TIME_USER\" INTEGER," + // 15: practice_time_user
                "\"PREVIEW_TIME_USER\" INTEGER," + // 16: preview_time_user
                "\"TOTAL_SCORE\" INTEGER," + // 17: total_score
                "\"TOTAL_TIME\" INTEGER," + // 18: total_time
                "\"ISDONE\" INTEGER," + // 19: isdone
                "\"LISTENING_NUM\" INTEGER," + // 20: listening_num
                "\"PRACTICE_ID\" TEXT);"); // 21: practice_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNIT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UnitBean entity) {
        // Null fields are left unbound and so are written as NULL.
        stmt.clearBindings();

        Long unit_id = entity.getUnit_id();
        if (unit_id != null) {
            stmt.bindLong(1, unit_id);
        }

        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(2, unit_name);
        }

        Integer textbook_id = entity.getTextbook_id();
        if (textbook_id != null) {
            stmt.bindLong(3, textbook_id);
        }

        Integer textbook_subject = entity.getTextbook_subject();
        if (textbook_subject != null) {
            stmt.bindLong(4, textbook_subject);
        }

        Integer category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(5, category);
        }

        Long insert_time = entity.getInsert_time();
        if (insert_time != null) {
            stmt.bindLong(6, insert_time);
        }

        String book_cover = entity.getBook_cover();
        if (book_cover != null) {
            stmt.bindString(7, book_cover);
        }

        String score_level = entity.getScore_level();
        if (score_level != null) {
            stmt.bindString(8, score_level);
        }

        Integer is_default = entity.getIs_default();
        if (is_default != null) {
            stmt.bindLong(9, is_default);
        }

        Integer type_code = entity.getType_code();
        if (type_code != null) {
            stmt.bindLong(10, type_code);
        }

        Integer exercise_status = entity.getExercise_status();
        if (exercise_status != null) {
            stmt.bindLong(11, exercise_status);
        }

        String allow_time = entity.getAllow_time();
        if (allow_time != null) {
            stmt.bindString(12, allow_time);
        }

        String book_type = entity.getBook_type();
        if (book_type != null) {
            stmt.bindString(13, book_type);
        }

        Integer time_unlimited = entity.getTime_unlimited();
        if (time_unlimited != null) {
            stmt.bindLong(14, time_unlimited);
        }

        Integer num_unlimited = entity.getNum_unlimited();
        if (num_unlimited != null) {
            stmt.bindLong(15, num_unlimited);
        }

        Integer practice_time_user = entity.getPractice_time_user();
        if (practice_time_user != null) {
            stmt.bindLong(16, practice_time_user);
        }

        Integer preview_time_user = entity.getPreview_time_user();
        if (preview_time_user != null) {
            stmt.bindLong(17, preview_time_user);
        }

        Integer total_score = entity.getTotal_score();
        if (total_score != null) {
            stmt.bindLong(18, total_score);
        }

        Integer total_time = entity.getTotal_time();
        if (total_time != null) {
            stmt.bindLong(19, total_time);
        }

        Integer isdone = entity.getIsdone();
        if (isdone != null) {
            stmt.bindLong(20, isdone);
        }

        Integer listening_num = entity.getListening_num();
        if (listening_num != null) {
            stmt.bindLong(21, listening_num);
        }

        String practice_id = entity.getPractice_id();
        if (practice_id != null) {
            stmt.bindString(22, practice_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UnitBean readEntity(Cursor cursor, int offset) {
        UnitBean entity = new UnitBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // unit_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // unit_name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // textbook_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // textbook_subject
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // category
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // insert_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // book_cover
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // score_level
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // is_default
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // type_code
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // exercise_status
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // allow_time
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // book_type
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // time_unlimited
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // num_unlimited
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // practice_time_user
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // preview_time_user
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // total_score
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // total_time
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // isdone
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // listening_num
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // practice_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UnitBean entity, int offset) {
        entity.setUnit_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUnit_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTextbook_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTextbook_subject(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCategory(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setInsert_time(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setBook_cover(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScore_level(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_default(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setType_code(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setExercise_status(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setAllow_time(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBook_type(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTime_unlimited(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setNum_unlimited(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setPractice_time_user(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setPreview_time_user(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setTotal_score(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setTotal_time(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setIsdone(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setListening_num(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setPractice_id(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    @Override
    protected Long updateKeyAfterInsert(UnitBean entity, long rowId) {
        // UNIT_ID is the rowid alias, so the new rowid is the key.
        entity.setUnit_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UnitBean entity) {
        if (entity != null) {
            return entity.getUnit_id();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
