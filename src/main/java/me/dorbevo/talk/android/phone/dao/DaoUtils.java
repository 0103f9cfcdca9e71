package me.dorbevo.talk.android.phone.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import me.dorbevo.talk.android.phone.App;

/**
 * 作业与每日练习数据库（dao 包的 DaoMaster）的入口：打开数据库，存取每日练习，供升级时查询表的列
 */
public class DaoUtils {

    /** 数据库文件名 */
    private static final String DB_NAME = "homework.db";

    private static DaoUtils instance;

    private DaoSession daoSession;

    private DaoUtils() {
    }

    public static synchronized DaoUtils getInstance() {
        if (instance == null) {
            instance = new DaoUtils();
        }
        return instance;
    }

    /**
     * 第一次用到时才打开数据库
     */
    private synchronized DaoSession getSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getInstance(), DB_NAME, null);
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return daoSession;
    }

    /**
     * 表的建表语句，由此可判断某一列是否存在；表不存在时返回空串
     */
    public String getCreateTableSql(SQLiteDatabase db, String tableName) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select sql from sqlite_master where type = 'table' and name = ?", new String[]{tableName});
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 按 id 读出每日练习，没有时返回 null
     */
    public DailyBean queryDaily(long dailyId) {
        return getSession().getDailyBeanDao().load(dailyId);
    }

    /**
     * 保存每日练习，同 id 的旧行被替换
     */
    public void saveDaily(DailyBean dailyBean) {
        getSession().getDailyBeanDao().insertOrReplace(dailyBean);
    }

    /**
     * 写回修改过的每日练习
     */
    public void updataDaily(DailyBean dailyBean) {
        getSession().getDailyBeanDao().update(dailyBean);
    }

    /**
     * 删除一条每日练习
     */
    public void deleteNote(long dailyId) {
        getSession().getDailyBeanDao().deleteByKey(dailyId);
    }
}
