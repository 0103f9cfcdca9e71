/*
 * Maps DailyBean objects to the SQLite table DAILY_BEAN through greenDAO's AbstractDao. The
 * Properties indexes 0 to 14, the column list in createTable, the bind positions in bindValues and
 * the cursor offsets in readEntity all follow one column order, and a change to any of them must
 * be made in all of them. DaoMaster calls the static createTable and dropTable. During inserts,
 * updates and loads, AbstractDao calls bindValues to write a bean into a statement, readEntity to
 * build or refill a bean from a cursor row, and updateKeyAfterInsert to store the new row id in
 * the bean.
 */
package me.dorbevo.talk.android.phone.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "DAILY_BEAN".
 */
public class DailyBeanDao extends AbstractDao<DailyBean, Long> {

    /**
     * Table name, matching the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DAILY_BEAN";

    /**
     * Properties of entity DailyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Index 0 and the true flag mark daily_id as the primary key; the last argument is the
         * column name used in queries.
         */
        public final static Property Daily_id = new Property(0, Long.class, "daily_id", true, "DAILY_ID");
        public final static Property Sentence_content = new Property(1, String.class, "sentence_content", false, "SENTENCE_CONTENT");
        public final static Property Sentence_translation = new Property(2, String.class, "sentence_translation", false, "SENTENCE_TRANSLATION");
        public final static Property Sentence_grade = new Property(3, Integer.class, "sentence_grade", false, "SENTENCE_GRADE");
        public final static Property Sentence_level = new Property(4, Integer.class, "sentence_level", false, "SENTENCE_LEVEL");
        public final static Property Score = new Property(5, Integer.class, "score", false, "SCORE");
        public final static Property Score_best = new Property(6, Integer.class, "score_best", false, "SCORE_BEST");
        /**
         * Declared as Boolean, while the column itself is INTEGER; the 1/0 conversion happens in
         * bindValues and readEntity.
         */
        public final static Property Isdone = new Property(7, Boolean.class, "isdone", false, "ISDONE");
        public final static Property Isupload = new Property(8, Boolean.class, "isupload", false, "ISUPLOAD");
        /**
         * Declared as Date over an INTEGER column of epoch milliseconds.
         */
        public final static Property Upload_time = new Property(9, Date.class, "upload_time", false, "UPLOAD_TIME");
        public final static Property Mp3_url = new Property(10, String.class, "mp3_url", false, "MP3_URL");
        public final static Property Mp3 = new Property(11, String.class, "mp3", false, "MP3");
        public final static Property Mp3_time = new Property(12, Integer.class, "mp3_time", false, "MP3_TIME");
        public final static Property Words_score = new Property(13, String.class, "words_score", false, "WORDS_SCORE");
        public final static Property Double_score = new Property(14, Double.class, "double_score", false, "DOUBLE_SCORE");
    }


    /**
     * Builds the DAO without a session.
     */
    public DailyBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession on to AbstractDao along with the config.
     */
    public DailyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes "CREATE TABLE IF NOT EXISTS \"DAILY_BEAN\"
        // (...", so an existing table and its rows are left as they are. DevOpenHelper.onUpgrade
        // depends on this.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is an alias for the rowid, so inserting a NULL
        // key gets a new id assigned. Booleans and dates have no native type here and are declared
        // INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"DAILY_BEAN\" (" + //
                "\"DAILY_ID\" INTEGER PRIMARY KEY ," + // 0: daily_id
                "\"SENTENCE_CONTENT\" TEXT," + // 1: sentence_content
                "\"SENTENCE_TRANSLATION\" TEXT," + // 2: sentence_translation
                "\"SENTENCE_GRADE\" INTEGER," + // 3: sentence_grade
                "\"SENTENCE_LEVEL\" INTEGER," + // 4: sentence_level
                "\"SCORE\" INTEGER," + // 5: score
                "\"SCORE_BEST\" INTEGER," + // 6: score_best
                "\"ISDONE\" INTEGER," + // 7: isdone
                "\"ISUPLOAD\" INTEGER," + // 8: isupload
                "\"UPLOAD_TIME\" INTEGER," + // 9: upload_time
                "\"MP3_URL\" TEXT," + // 10: mp3_url
                "\"MP3\" TEXT," + // 11: mp3
                "\"MP3_TIME\" INTEGER," + // 12: mp3_time
                "\"WORDS_SCORE\" TEXT," + // 13: words_score
                "\"DOUBLE_SCORE\" DOUBLE);"); // 14: double_score
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "DAILY_BEAN", which does not
        // fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAILY_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DailyBean entity) {
        // Clears earlier values because a statement may be reused across entities. Each null field
        // below is left unbound and so goes in as NULL, not as a leftover value from the previous
        // entity.
        stmt.clearBindings();
 
        Long daily_id = entity.getDaily_id();
        if (daily_id != null) {
            // Bind positions are 1-based, one more than the property index. A null id stays
            // unbound, so SQLite assigns the row id on insert.
            stmt.bindLong(1, daily_id);
        }
 
        String sentence_content = entity.getSentence_content();
        if (sentence_content != null) {
            stmt.bindString(2, sentence_content);
        }
 
        String sentence_translation = entity.getSentence_translation();
        if (sentence_translation != null) {
            stmt.bindString(3, sentence_translation);
        }
 
        Integer sentence_grade = entity.getSentence_grade();
        if (sentence_grade != null) {
            stmt.bindLong(4, sentence_grade);
        }
 
        Integer sentence_level = entity.getSentence_level();
        if (sentence_level != null) {
            stmt.bindLong(5, sentence_level);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(6, score);
        }
 
        Integer score_best = entity.getScore_best();
        if (score_best != null) {
            stmt.bindLong(7, score_best);
        }
 
        Boolean isdone = entity.getIsdone();
        if (isdone != null) {
            // true binds 1 and false binds 0. The matching read in readEntity treats any nonzero
            // value as true.
            stmt.bindLong(8, isdone ? 1L: 0L);
        }
 
        Boolean isupload = entity.getIsupload();
        if (isupload != null) {
            stmt.bindLong(9, isupload ? 1L: 0L);
        }
 
        Date upload_time = entity.getUpload_time();
        if (upload_time != null) {
            // Binds milliseconds since the epoch; for example, new Date(0) binds 0.
            stmt.bindLong(10, upload_time.getTime());
        }
 
        String mp3_url = entity.getMp3_url();
        if (mp3_url != null) {
            stmt.bindString(11, mp3_url);
        }
 
        String mp3 = entity.getMp3();
        if (mp3 != null) {
            stmt.bindString(12, mp3);
        }
 
        Integer mp3_time = entity.getMp3_time();
        if (mp3_time != null) {
            stmt.bindLong(13, mp3_time);
        }
 
        String words_score = entity.getWords_score();
        if (words_score != null) {
            stmt.bindString(14, words_score);
        }
 
        Double double_score = entity.getDouble_score();
        if (double_score != null) {
            // Position 15 is the last column, DOUBLE_SCORE; it is the only value bound with
            // bindDouble.
            stmt.bindDouble(15, double_score);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key is the first
        // of them. A NULL key reads as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DailyBean readEntity(Cursor cursor, int offset) {
        // Each isNull check turns SQL NULL into Java null; getLong or getInt alone would return 0
        // for a NULL column. Arguments follow constructor order, which matches column order 0 to
        // 14.
        DailyBean entity = new DailyBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // daily_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sentence_content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sentence_translation
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // sentence_grade
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // sentence_level
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // score
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // score_best
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isdone
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isupload
            cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)), // upload_time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mp3_url
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mp3
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // mp3_time
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // words_score
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14) // double_score
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DailyBean entity, int offset) {
        // Refills an existing bean using the same column mapping as the constructor path above.
        // Every field is set, so a NULL column clears whatever value the bean held before.
        entity.setDaily_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSentence_content(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSentence_translation(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSentence_grade(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSentence_level(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setScore(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setScore_best(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIsdone(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIsupload(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setUpload_time(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
        entity.setMp3_url(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMp3(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMp3_time(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setWords_score(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDouble_score(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DailyBean entity, long rowId) {
        // Writes the row id from the insert into the bean, so later updates or deletes of the same
        // object find its row. For example, an insert that returns row id 42 leaves getDaily_id()
        // as 42.
        entity.setDaily_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DailyBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getDaily_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update calls for this entity type.
        return true;
    }
    
}
