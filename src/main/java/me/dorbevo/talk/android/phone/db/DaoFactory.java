package me.dorbevo.talk.android.phone.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;

import me.dorbevo.talk.android.phone.db.dao.DaoMaster;
import me.dorbevo.talk.android.phone.db.dao.DaoSession;

/**
 * 本地练习库（db.dao 的 DaoMaster）的入口：打开数据库并按编号给出各表的 DAO。
 * 编号：0 句子，1 课，2 小节，3 单元，4 下载，5 错题，6 班级，7 教材，8 type8 句子，9 生词
 */
public class DaoFactory {

    /** 数据库文件名 */
    private static final String DB_NAME = "exercise.db";

    private static DaoFactory instence;

    private SQLiteDatabase db;
    private DaoSession session;

    private DaoFactory(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME, null);
        db = helper.getWritableDatabase();
        session = new DaoMaster(db).newSession();
    }

    public static synchronized DaoFactory getInstence(Context context) {
        if (instence == null) {
            instence = new DaoFactory(context);
        }
        return instence;
    }

    /**
     * 换一个新的会话，丢掉旧会话里缓存的实体，之后读出的都是库里的当前数据
     */
    public synchronized void reset(Context context) {
        session = new DaoMaster(db).newSession();
    }

    public synchronized DaoSession getSesson() {
        return session;
    }

    /**
     * 按编号给出 DAO，编号见类说明；未知编号返回 null
     */
    public synchronized AbstractDao<?, ?> getDao(int which) {
        switch (which) {
            case 0:
                return session.getCentenceBeanDao();
            case 1:
                return session.getLessonBeanDao();
            case 2:
                return session.getPartBeanDao();
            case 3:
                return session.getUnitBeanDao();
            case 4:
                return session.getDownloadBeanDao();
            case 5:
                return session.getErrorBeanDao();
            case 6:
                return session.getClassBeanDao();
            case 7:
                return session.getBookBeanDao();
            case 8:
                return session.getBookTypeSentenceDao();
            case 9:
                return session.getMyWrodBeanDao();
            default:
                return null;
        }
    }
}
