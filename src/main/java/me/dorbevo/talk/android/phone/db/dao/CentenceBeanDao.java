package me.dorbevo.talk.android.phone.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import me.dorbevo.talk.android.phone.db.bean.CentenceBean;

/**
 * DAO for table "CENTENCE_BEAN". PART_ID links each sentence to its part.
 */
public class CentenceBeanDao extends AbstractDao<CentenceBean, Long> {

    public static final String TABLENAME = "CENTENCE_BEAN";

    private DaoSession daoSession;

    /**
     * Properties of entity CentenceBean. The ordinal is the column position in createTable and the
     * cursor offset; the bind index is one more.
     */
    public static class Properties {
        public final static Property Centence_id = new Property(0, Long.class, "centence_id", true, "CENTENCE_ID");
        public final static Property Part_id = new Property(1, Long.class, "part_id", false, "PART_ID");
        public final static Property English = new Property(2, String.class, "english", false, "ENGLISH");
        public final static Property Chines = new Property(3, String.class, "chines", false, "CHINES");
        public final static Property Url_exemple = new Property(4, String.class, "url_exemple", false, "URL_EXEMPLE");
        public final static Property Url_current = new Property(5, String.class, "url_current", false, "URL_CURRENT");
        public final static Property Mp3_url = new Property(6, String.class, "mp3_url", false, "MP3_URL");
        public final static Property Seconds = new Property(7, Integer.class, "seconds", false, "SECONDS");
        public final static Property Done = new Property(8, Boolean.class, "done", false, "DONE");
        public final static Property Video_start = new Property(9, String.class, "video_start", false, "VIDEO_START");
        public final static Property Video_end = new Property(10, String.class, "video_end", false, "VIDEO_END");
        public final static Property Img_path = new Property(11, String.class, "img_path", false, "IMG_PATH");
        public final static Property Role = new Property(12, String.class, "role", false, "ROLE");
        public final static Property Answer = new Property(13, String.class, "answer", false, "ANSWER");
        public final static Property Stu_answer = new Property(14, String.class, "stu_answer", false, "STU_ANSWER");
        public final static Property Stu_score = new Property(15, Double.class, "stu_score", false, "STU_SCORE");
        public final static Property Answer_time = new Property(16, String.class, "answer_time", false, "ANSWER_TIME");
        public final static Property MokeTime = new Property(17, Integer.class, "mokeTime", false, "MOCKTIME");
        public final static Property Keyword = new Property(18, String.class, "keyword", false, "KEYWORD");
        public final static Property Pdf_path = new Property(19, String.class, "pdf_path", false, "PDF_PATH");
    };

    public CentenceBeanDao(DaoConfig config) {
        super(config);
    }

    public CentenceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CENTENCE_BEAN\" (" +
                "\"CENTENCE_ID\" INTEGER PRIMARY KEY," + // 0: centence_id
                "\"PART_ID\" INTEGER," + // 1: part_id
                "\"ENGLISH\" TEXT," + // 2: english
                "\"CHINES\" TEXT," + // 3: chines
                "\"URL_EXEMPLE\" TEXT," + // 4: url_exemple
                "\"URL_CURRENT\" TEXT," + // 5: url_current
                "\"MP3_URL\" TEXT," + // 6: mp3_url
                "\"SECONDS\" INTEGER," + // 7: seconds
                "\"DONE\" INTEGER," + // 8: done
                "\"VIDEO_START\" TEXT," + // 9: video_start
                "\"VIDEO_END\" TEXT," + // 10: video_end
                "\"IMG_PATH\" TEXT," + // 11: img_path
                "\"ROLE\" TEXT," + // 12: role
                "\"ANSWER\" TEXT," + // 13: answer
                "\"STU_ANSWER\" TEXT," + // 14: stu_answer
                "\"STU_SCORE\" REAL," + // 15: stu_score
                "\"ANSWER_TIME\" TEXT," + // 16: answer_time
                "\"MOCKTIME\" INTEGER," + // 17: mokeTime
                "\"KEYWORD\" TEXT," + // 18: keyword
                "\"PDF_PATH\" TEXT);"); // 19: pdf_path
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CENTENCE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CentenceBean entity) {
        // Null fields are left unbound and so are written as NULL.
        stmt.clearBindings();

        Long centence_id = entity.getCentence_id();
        if (centence_id != null) {
            stmt.bindLong(1, centence_id);
        }

        Long part_id = entity.getPart_id();
        if (part_id != null) {
            stmt.bindLong(2, part_id);
        }

        String english = entity.getEnglish();
        if (english != null) {
            stmt.bindString(3, english);
        }

        String chines = entity.getChines();
        if (chines != null) {
            stmt.bindString(4, chines);
        }

        String url_exemple = entity.getUrl_exemple();
        if (url_exemple != null) {
            stmt.bindString(5, url_exemple);
        }

        String url_current = entity.getUrl_current();
        if (url_current != null) {
            stmt.bindString(6, url_current);
        }

        String mp3_url = entity.getMp3_url();
        if (mp3_url != null) {
            stmt.bindString(7, mp3_url);
        }

        Integer seconds = entity.getSeconds();
        if (seconds != null) {
            stmt.bindLong(8, seconds);
        }

        Boolean done = entity.getDone();
        if (done != null) {
            stmt.bindLong(9, done ? 1L : 0L);
        }

        String video_start = entity.getVideo_start();
        if (video_start != null) {
            stmt.bindString(10, video_start);
        }

        String video_end = entity.getVideo_end();
        if (video_end != null) {
            stmt.bindString(11, video_end);
        }

        String img_path = entity.getImg_path();
        if (img_path != null) {
            stmt.bindString(12, img_path);
        }

        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(13, role);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(14, answer);
        }

        String stu_answer = entity.getStu_answer();
        if (stu_answer != null) {
            stmt.bindString(15, stu_answer);
        }

        Double stu_score = entity.getStu_score();
        if (stu_score != null) {
            stmt.bindDouble(16, stu_score);
        }

        String answer_time = entity.getAnswer_time();
        if (answer_time != null) {
            stmt.bindString(17, answer_time);
        }

        Integer mokeTime = entity.getMokeTime();
        if (mokeTime != null) {
            stmt.bindLong(18, mokeTime);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(19, keyword);
        }

        String pdf_path = entity.getPdf_path();
        if (pdf_path != null) {
            stmt.bindString(20, pdf_path);
        }
    }

    @Override
    protected void attachEntity(CentenceBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CentenceBean readEntity(Cursor cursor, int offset) {
        CentenceBean entity = new CentenceBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // centence_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // part_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // english
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chines
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url_exemple
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url_current
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mp3_url
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // seconds
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // done
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // video_start
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // video_end
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // img_path
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // role
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // answer
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // stu_answer
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // stu_score
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // answer_time
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // mokeTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // keyword
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // pdf_path
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CentenceBean entity, int offset) {
        entity.setCentence_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPart_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEnglish(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChines(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl_exemple(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl_current(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMp3_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSeconds(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDone(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setVideo_start(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVideo_end(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImg_path(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRole(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAnswer(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStu_answer(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStu_score(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setAnswer_time(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMokeTime(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setKeyword(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPdf_path(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    protected Long updateKeyAfterInsert(CentenceBean entity, long rowId) {
        // CENTENCE_ID is the rowid alias, so the new rowid is the key.
        entity.setCentence_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CentenceBean entity) {
        if (entity != null) {
            return entity.getCentence_id();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
