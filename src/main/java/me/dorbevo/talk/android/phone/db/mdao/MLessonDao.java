package me.dorbevo.talk.android.phone.db.mdao;

import android.content.Context;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.DaoHelperInterface;
import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.db.dao.LessonBeanDao;

/**
 * 课表（LessonBean）的存取
 */
public class MLessonDao implements DaoHelperInterface {
    private LessonBeanDao lessonDao;

    public MLessonDao(Context context) {
        lessonDao = (LessonBeanDao) DaoFactory.getInstence(context).getDao(1);
    }

    @Override
    public <T> void addData(T t) {
        lessonDao.insertOrReplace((LessonBean) t);
    }

    @Override
    public void deleteData(long key) {
        lessonDao.deleteByKey(key);
    }

    @Override
    public <T> T getDataById(long key) {
        return (T) lessonDao.load(key);
    }

    @Override
    public void deleteAll() {
        lessonDao.deleteAll();
    }

    @Override
    public List<LessonBean> getAllData() {
        return lessonDao.loadAll();
    }

    @Override
    public <T> void deleteList(List<T> list) {
        for (T t : list) {
            lessonDao.delete((LessonBean) t);
        }
    }

    @Override
    public boolean hasKey(long key) {
        QueryBuilder<LessonBean> qb = lessonDao.queryBuilder();
        qb.where(LessonBeanDao.Properties.Lesson_id.eq(key));
        return qb.buildCount().count() > 0;
    }

    @Override
    public long getTotalCount() {
        return lessonDao.queryBuilder().buildCount().count();
    }

    /**
     * 单元下的课，按课的 id 排序
     */
    public List<LessonBean> getLessonsByUnitid(long unitId) {
        QueryBuilder<LessonBean> qb = lessonDao.queryBuilder();
        qb.where(LessonBeanDao.Properties.Unit_id.eq(unitId));
        qb.orderAsc(LessonBeanDao.Properties.Lesson_id);
        return qb.build().list();
    }
}
