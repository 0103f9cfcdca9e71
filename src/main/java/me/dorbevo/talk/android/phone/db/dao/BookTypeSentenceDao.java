/*
 * Maps BookTypeSentence objects to and from rows of a SQLite table through greenDAO's AbstractDao,
 * keyed by a Long id held in the "_id" column. The Properties constants, the CREATE TABLE column
 * list, the parameter indexes in bindValues and the cursor offsets in both readEntity methods all
 * describe the same 19 columns in the same order, so any column change must be made in all of them
 * together. On insert, bindValues fills a prepared statement, and the row id SQLite assigns is
 * copied back into the entity by updateKeyAfterInsert. On load, readKey and readEntity read one
 * cursor row starting at a given offset. createTable and dropTable are static, so they need no DAO
 * instance.
 */
package me.dorbevo.talk.android.phone.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import me.dorbevo.talk.android.phone.db.bean.BookTypeSentence;

/**
 * DAO for table "BOOK_TYPE_SENTENCE".
 */
public class BookTypeSentenceDao extends AbstractDao<BookTypeSentence, Long> {

    /**
     * The same table name is repeated as a literal inside createTable and dropTable rather than
     * read from this constant, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "BOOK_TYPE_SENTENCE";

    /**
     * Properties of entity BookTypeSentence.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the zero-based column ordinal, which readEntity uses as
         * its cursor offset. bindValues uses ordinal + 1 because SQLiteStatement parameters are
         * 1-based. The true flag marks this as the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Booktype_id = new Property(1, Long.class, "booktype_id", false, "BOOKTYPE_ID");
        public final static Property Unit_id = new Property(2, Long.class, "unit_id", false, "UNIT_ID");
        public final static Property Part_id = new Property(3, Long.class, "part_id", false, "PART_ID");
        /**
         * Isdone and Lock_state are Integer in the entity but INTEGER columns in SQLite. They are
         * widened to long when bound and read back with getInt.
         */
        public final static Property Isdone = new Property(4, Integer.class, "isdone", false, "ISDONE");
        public final static Property Lock_state = new Property(5, Integer.class, "lock_state", false, "LOCK_STATE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Key_points = new Property(7, String.class, "key_points", false, "KEY_POINTS");
        public final static Property Video_title = new Property(8, String.class, "video_title", false, "VIDEO_TITLE");
        public final static Property Video_teacher = new Property(9, String.class, "video_teacher", false, "VIDEO_TEACHER");
        public final static Property Md5_code = new Property(10, String.class, "md5_code", false, "MD5_CODE");
        public final static Property Mp3_path = new Property(11, String.class, "mp3_path", false, "MP3_PATH");
        public final static Property Mp4_path = new Property(12, String.class, "mp4_path", false, "MP4_PATH");
        public final static Property Pdf_path = new Property(13, String.class, "pdf_path", false, "PDF_PATH");
        public final static Property Video_type = new Property(14, String.class, "video_type", false, "VIDEO_TYPE");
        /**
         * Order_no and Seconds are String properties in TEXT columns, so ordering a query by them
         * compares text: "10" sorts before "9".
         */
        public final static Property Order_no = new Property(15, String.class, "order_no", false, "ORDER_NO");
        public final static Property Knowledge_points = new Property(16, String.class, "knowledge_points", false, "KNOWLEDGE_POINTS");
        public final static Property Seconds = new Property(17, String.class, "seconds", false, "SECONDS");
        public final static Property Img_path = new Property(18, String.class, "img_path", false, "IMG_PATH");
    }

    /**
     * Passes only the configuration to AbstractDao, with no DaoSession.
     */
    public BookTypeSentenceDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the DaoSession to AbstractDao along with the configuration.
     */
    public BookTypeSentenceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling twice is harmless. With false, a second call fails
        // because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the column an alias of SQLite's rowid. No column carries
        // NOT NULL, so every field, the id included, may be stored as NULL on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_TYPE_SENTENCE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BOOKTYPE_ID\" INTEGER," + // 1: booktype_id
                "\"UNIT_ID\" INTEGER," + // 2: unit_id
                "\"PART_ID\" INTEGER," + // 3: part_id
                "\"ISDONE\" INTEGER," + // 4: isdone
                "\"LOCK_STATE\" INTEGER," + // 5: lock_state
                "\"CONTENT\" TEXT," + // 6: content
                "\"KEY_POINTS\" TEXT," + // 7: key_points
                "\"VIDEO_TITLE\" TEXT," + // 8: video_title
                "\"VIDEO_TEACHER\" TEXT," + // 9: video_teacher
                "\"MD5_CODE\" TEXT," + // 10: md5_code
                "\"MP3_PATH\" TEXT," + // 11: mp3_path
                "\"MP4_PATH\" TEXT," + // 12: mp4_path
                "\"PDF_PATH\" TEXT," + // 13: pdf_path
                "\"VIDEO_TYPE\" TEXT," + // 14: video_type
                "\"ORDER_NO\" TEXT," + // 15: order_no
                "\"KNOWLEDGE_POINTS\" TEXT," + // 16: knowledge_points
                "\"SECONDS\" TEXT," + // 17: seconds
                "\"IMG_PATH\" TEXT);"); // 18: img_path
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_TYPE_SENTENCE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BookTypeSentence entity) {
        // A null field below is simply left unbound. Clearing first is what turns that into NULL;
        // without it, the slot would keep the value bound for the previous entity on this reused
        // statement.
        stmt.clearBindings();
 
        // When id is null, parameter 1 stays NULL, and SQLite then assigns a fresh row id for the
        // INTEGER PRIMARY KEY column. updateKeyAfterInsert later copies that id back into the
        // entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long booktype_id = entity.getBooktype_id();
        if (booktype_id != null) {
            stmt.bindLong(2, booktype_id);
        }
 
        Long unit_id = entity.getUnit_id();
        if (unit_id != null) {
            stmt.bindLong(3, unit_id);
        }
 
        Long part_id = entity.getPart_id();
        if (part_id != null) {
            stmt.bindLong(4, part_id);
        }
 
        Integer isdone = entity.getIsdone();
        if (isdone != null) {
            // The Integer is unboxed and widened to long, because SQLiteStatement has no int
            // binder.
            stmt.bindLong(5, isdone);
        }
 
        Integer lock_state = entity.getLock_state();
        if (lock_state != null) {
            stmt.bindLong(6, lock_state);
        }
 
        // From here on, the String fields are bound with bindString at indexes 7 to 19, each equal
        // to its Property ordinal plus one.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String key_points = entity.getKey_points();
        if (key_points != null) {
            stmt.bindString(8, key_points);
        }
 
        String video_title = entity.getVideo_title();
        if (video_title != null) {
            stmt.bindString(9, video_title);
        }
 
        String video_teacher = entity.getVideo_teacher();
        if (video_teacher != null) {
            stmt.bindString(10, video_teacher);
        }
 
        String md5_code = entity.getMd5_code();
        if (md5_code != null) {
            stmt.bindString(11, md5_code);
        }
 
        String mp3_path = entity.getMp3_path();
        if (mp3_path != null) {
            stmt.bindString(12, mp3_path);
        }
 
        String mp4_path = entity.getMp4_path();
        if (mp4_path != null) {
            stmt.bindString(13, mp4_path);
        }
 
        String pdf_path = entity.getPdf_path();
        if (pdf_path != null) {
            stmt.bindString(14, pdf_path);
        }
 
        String video_type = entity.getVideo_type();
        if (video_type != null) {
            stmt.bindString(15, video_type);
        }
 
        String order_no = entity.getOrder_no();
        if (order_no != null) {
            stmt.bindString(16, order_no);
        }
 
        String knowledge_points = entity.getKnowledge_points();
        if (knowledge_points != null) {
            stmt.bindString(17, knowledge_points);
        }
 
        String seconds = entity.getSeconds();
        if (seconds != null) {
            stmt.bindString(18, seconds);
        }
 
        String img_path = entity.getImg_path();
        if (img_path != null) {
            // Parameter 19 is the last one, matching ordinal 18 (IMG_PATH), the final column of
            // the CREATE TABLE list.
            stmt.bindString(19, img_path);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor position of this entity's first column, and the key always sits at
        // offset + 0. For example, with offset 3 the id is read from column 3 and the image path
        // from column 21.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BookTypeSentence readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before getLong, getInt or getString. This keeps a
        // NULL column as a null wrapper instead of a primitive value. The argument order must
        // match the order of the BookTypeSentence constructor's parameters.
        BookTypeSentence entity = new BookTypeSentence(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // booktype_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // unit_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // part_id
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // isdone
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // lock_state
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // key_points
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // video_title
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // video_teacher
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // md5_code
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mp3_path
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mp4_path
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pdf_path
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // video_type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // order_no
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // knowledge_points
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // seconds
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // img_path
        );
        // Returns a new instance built entirely from this cursor row; nothing is taken from any
        // cached object.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BookTypeSentence entity, int offset) {
        // Overwrites every field of an existing instance using the same column mapping as the
        // constructor form, so a NULL in the cursor sets the field back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBooktype_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUnit_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPart_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setIsdone(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLock_state(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setKey_points(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideo_title(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVideo_teacher(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMd5_code(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMp3_path(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMp4_path(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPdf_path(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVideo_type(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOrder_no(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setKnowledge_points(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSeconds(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setImg_path(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BookTypeSentence entity, long rowId) {
        // rowId is the id SQLite reported for the inserted row. Storing it means a later getKey
        // returns it; for example, an insert that yields 42 sets id 42 and returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BookTypeSentence entity) {
        // A null entity yields a null key instead of a NullPointerException. A non-null entity
        // that was never inserted also returns null here, because its id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that these entities have setters and can be changed in
        // place. The three-argument readEntity and updateKeyAfterInsert both rely on this.
        return true;
    }
    
}
