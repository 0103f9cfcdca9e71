package me.dorbevo.talk.android.phone.db.mdao;

import android.content.Context;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.DaoHelperInterface;
import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.dao.PartBeanDao;

/**
 * 小节表（PartBean）的存取
 */
public class MPartDao implements DaoHelperInterface {
    private PartBeanDao partDao;
    private Context context;

    public MPartDao(Context context) {
        this.context = context;
        partDao = (PartBeanDao) DaoFactory.getInstence(context).getDao(2);
    }

    @Override
    public <T> void addData(T t) {
        partDao.insertOrReplace((PartBean) t);
    }

    @Override
    public void deleteData(long key) {
        partDao.deleteByKey(key);
    }

    @Override
    public <T> T getDataById(long key) {
        return (T) partDao.load(key);
    }

    @Override
    public void deleteAll() {
        partDao.deleteAll();
    }

    @Override
    public List<PartBean> getAllData() {
        return partDao.loadAll();
    }

    @Override
    public <T> void deleteList(List<T> list) {
        for (T t : list) {
            partDao.delete((PartBean) t);
        }
    }

    @Override
    public boolean hasKey(long key) {
        QueryBuilder<PartBean> qb = partDao.queryBuilder();
        qb.where(PartBeanDao.Properties.Part_id.eq(key));
        return qb.buildCount().count() > 0;
    }

    @Override
    public long getTotalCount() {
        return partDao.queryBuilder().buildCount().count();
    }

    /**
     * 课下的小节，按 sort 再按 id 排序
     */
    public List<PartBean> getPartsByLessonid(long lessonId) {
        QueryBuilder<PartBean> qb = partDao.queryBuilder();
        qb.where(PartBeanDao.Properties.Lesson_id.eq(lessonId));
        qb.orderAsc(PartBeanDao.Properties.Sort, PartBeanDao.Properties.Part_id);
        return qb.build().list();
    }

    /**
     * 单元下的全部小节：按课的顺序，每课内按 getPartsByLessonid 的顺序
     */
    public List<PartBean> getPartsByUnitId(long unitId) {
        List<PartBean> parts = new ArrayList<>();
        List<LessonBean> lessons = new MLessonDao(context).getLessonsByUnitid(unitId);
        for (LessonBean lesson : lessons) {
            parts.addAll(getPartsByLessonid(lesson.getLesson_id()));
        }
        return parts;
    }
}
