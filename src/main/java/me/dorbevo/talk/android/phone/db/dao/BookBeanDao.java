/*
 * Maps BookBean objects to rows of the BOOK_BEAN SQLite table through greenDAO's AbstractDao. The
 * Properties list, the CREATE TABLE statement, bindValues and both readEntity methods use the same
 * six-column order with book_id first, and that order must stay in step across all of them. On
 * insert, bindValues writes the non-null fields into a prepared statement and updateKeyAfterInsert
 * copies the new row id into the bean. On query, readKey and readEntity turn cursor columns
 * starting at an offset back into a key or a bean.
 */
package me.dorbevo.talk.android.phone.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import me.dorbevo.talk.android.phone.db.bean.BookBean;

/**
 * DAO for table "BOOK_BEAN".
 */
public class BookBeanDao extends AbstractDao<BookBean, Long> {

    public static final String TABLENAME = "BOOK_BEAN";

    /**
     * Properties of entity BookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag true. Ordinals 0 to 5 are the column positions that
         * readEntity adds to its cursor offset.
         */
        public final static Property Book_id = new Property(0, Long.class, "book_id", true, "BOOK_ID");
        public final static Property Book_name = new Property(1, String.class, "book_name", false, "BOOK_NAME");
        public final static Property Grade_code = new Property(2, String.class, "grade_code", false, "GRADE_CODE");
        public final static Property Type_code = new Property(3, String.class, "type_code", false, "TYPE_CODE");
        public final static Property Book_images = new Property(4, String.class, "book_images", false, "BOOK_IMAGES");
        public final static Property Study_time = new Property(5, String.class, "study_time", false, "STUDY_TIME");
    }


    public BookBeanDao(DaoConfig config) {
        super(config);
    }

    public BookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of making execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // BOOK_ID is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid,
        // so a row inserted without a BOOK_ID gets an id chosen by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_BEAN\" (" + //
                "\"BOOK_ID\" INTEGER PRIMARY KEY ," + // 0: book_id
                "\"BOOK_NAME\" TEXT," + // 1: book_name
                "\"GRADE_CODE\" TEXT," + // 2: grade_code
                "\"TYPE_CODE\" TEXT," + // 3: type_code
                "\"BOOK_IMAGES\" TEXT," + // 4: book_images
                "\"STUDY_TIME\" TEXT);"); // 5: study_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, BookBean entity) {
        // Clearing first matters because the statement is reused. A null field is skipped below,
        // and without the clear it would keep the previous entity's value instead of becoming SQL
        // NULL.
        stmt.clearBindings();

        Long book_id = entity.getBook_id();
        if (book_id != null) {
            // Bind positions are 1-based, one more than the Property ordinal: book_id is ordinal 0
            // and position 1, and study_time is ordinal 5 and position 6.
            stmt.bindLong(1, book_id);
        }

        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(2, book_name);
        }

        String grade_code = entity.getGrade_code();
        if (grade_code != null) {
            stmt.bindString(3, grade_code);
        }

        String type_code = entity.getType_code();
        if (type_code != null) {
            stmt.bindString(4, type_code);
        }

        String book_images = entity.getBook_images();
        if (book_images != null) {
            stmt.bindString(5, book_images);
        }

        String study_time = entity.getStudy_time();
        if (study_time != null) {
            stmt.bindString(6, study_time);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, and offset allows other columns before it
        // in the row. For example, offset 3 reads BOOK_ID from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BookBean readEntity(Cursor cursor, int offset) {
        // Each column is null-checked before it is read, because Cursor.getLong or getString on a
        // NULL column would not give a null field.
        BookBean entity = new BookBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // book_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // book_name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // grade_code
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type_code
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // book_images
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // study_time
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BookBean entity, int offset) {
        // Fills an existing bean in place instead of allocating one. Every field is overwritten,
        // with null where the column is NULL.
        entity.setBook_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBook_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGrade_code(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType_code(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBook_images(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStudy_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(BookBean entity, long rowId) {
        // Writes the SQLite row id into the bean, so a bean inserted with a null id carries its
        // generated key afterwards.
        entity.setBook_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BookBean entity) {
        // A null entity yields a null key rather than throwing.
        if (entity != null) {
            return entity.getBook_id();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows for this entity type.
        return true;
    }

}
