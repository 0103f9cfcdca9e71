package me.dorbevo.talk.android.phone.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import me.dorbevo.talk.android.phone.db.bean.MyWrodBean;

/**
 * DAO for table "MY_WROD_BEAN". One row per saved word.
 */
public class MyWrodBeanDao extends AbstractDao<MyWrodBean, Long> {

    public static final String TABLENAME = "MY_WROD_BEAN";

    /**
     * Properties of entity MyWrodBean. The ordinal is the column position in createTable and the
     * cursor offset; the bind index is one more.
     */
    public static class Properties {
        public final static Property Word_id = new Property(0, Long.class, "word_id", true, "WORD_ID");
        public final static Property Word = new Property(1, String.class, "word", false, "WORD");
        public final static Property Chines = new Property(2, String.class, "chines", false, "CHINES");
    };

    public MyWrodBeanDao(DaoConfig config) {
        super(config);
    }

    public MyWrodBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MY_WROD_BEAN\" (" +
                "\"WORD_ID\" INTEGER PRIMARY KEY," + // 0: word_id
                "\"WORD\" TEXT," + // 1: word
                "\"CHINES\" TEXT);"); // 2: chines
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_WROD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MyWrodBean entity) {
        // Null fields are left unbound and so are written as NULL.
        stmt.clearBindings();

        Long word_id = entity.getWord_id();
        if (word_id != null) {
            stmt.bindLong(1, word_id);
        }

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }

        String chines = entity.getChines();
        if (chines != null) {
            stmt.bindString(3, chines);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MyWrodBean readEntity(Cursor cursor, int offset) {
        MyWrodBean entity = new MyWrodBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // word_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // chines
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyWrodBean entity, int offset) {
        entity.setWord_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChines(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(MyWrodBean entity, long rowId) {
        // WORD_ID is the rowid alias, so the new rowid is the key.
        entity.setWord_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyWrodBean entity) {
        if (entity != null) {
            return entity.getWord_id();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
