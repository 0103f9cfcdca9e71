package me.dorbevo.talk.android.phone.db.mdao;

import android.content.Context;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.DaoHelperInterface;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.dao.CentenceBeanDao;

/**
 * 句子表（CentenceBean）的存取。写入句子时连同它所属的小节、课、单元一起写入
 */
public class MCentenceDao implements DaoHelperInterface {
    private CentenceBeanDao centenceDao;
    private Context context;

    public MCentenceDao(Context context) {
        this.context = context;
        centenceDao = (CentenceBeanDao) DaoFactory.getInstence(context).getDao(0);
    }

    @Override
    public <T> void addData(T t) {
        centenceDao.insertOrReplace((CentenceBean) t);
    }

    /**
     * 在一个事务里写入句子及其小节、课、单元（关联对象为 null 的层级跳过）
     */
    public void addListData(final List<CentenceBean> list) {
        final DaoFactory factory = DaoFactory.getInstence(context);
        factory.getSesson().runInTx(new Runnable() {
            @Override
            public void run() {
                for (CentenceBean centence : list) {
                    PartBean part = centence.getPartBean();
                    if (part != null) {
                        LessonBean lesson = part.getLessonBean();
                        if (lesson != null) {
                            if (lesson.getUnitBean() != null) {
                                factory.getSesson().getUnitBeanDao().insertOrReplace(lesson.getUnitBean());
                            }
                            factory.getSesson().getLessonBeanDao().insertOrReplace(lesson);
                        }
                        factory.getSesson().getPartBeanDao().insertOrReplace(part);
                    }
                    centenceDao.insertOrReplace(centence);
                }
            }
        });
    }

    @Override
    public void deleteData(long key) {
        centenceDao.deleteByKey(key);
    }

    @Override
    public <T> T getDataById(long key) {
        return (T) centenceDao.load(key);
    }

    @Override
    public void deleteAll() {
        centenceDao.deleteAll();
    }

    @Override
    public List<CentenceBean> getAllData() {
        return centenceDao.loadAll();
    }

    @Override
    public <T> void deleteList(List<T> list) {
        for (T t : list) {
            centenceDao.delete((CentenceBean) t);
        }
    }

    @Override
    public boolean hasKey(long key) {
        QueryBuilder<CentenceBean> qb = centenceDao.queryBuilder();
        qb.where(CentenceBeanDao.Properties.Centence_id.eq(key));
        return qb.buildCount().count() > 0;
    }

    @Override
    public long getTotalCount() {
        return centenceDao.queryBuilder().buildCount().count();
    }

    /**
     * 小节下的句子，按句子 id 排序
     */
    public List<CentenceBean> getCentencesByPartId(long partId) {
        QueryBuilder<CentenceBean> qb = centenceDao.queryBuilder();
        qb.where(CentenceBeanDao.Properties.Part_id.eq(partId));
        qb.orderAsc(CentenceBeanDao.Properties.Centence_id);
        return qb.build().list();
    }

    /**
     * 提交后清掉这些句子上学生的作答（录音、得分、完成标记），以便重新练习。
     * 列表里的句子只需带 id，库里没有的跳过
     */
    public void clearSentenceData(List<CentenceBean> list) {
        List<CentenceBean> stored = new ArrayList<>();
        for (CentenceBean centence : list) {
            if (centence == null || centence.getCentence_id() == null) {
                continue;
            }
            CentenceBean row = centenceDao.load(centence.getCentence_id());
            if (row != null) {
                row.setDone(false);
                row.setStu_score(null);
                row.setStu_answer(null);
                row.setMp3_url(null);
                row.setUrl_current(null);
                row.setSeconds(0);
                stored.add(row);
            }
        }
        centenceDao.updateInTx(stored);
    }
}
