/*
 * Manages unit rows through the greenDAO UnitBeanDao supplied by DaoFactory, and reaches lower
 * levels of the content tree through MLessonDao, MPartDao and one of two sentence DAOs. Deletes
 * cascade from a unit down to its lessons, parts and sentences, removing children before their
 * parent. Progress methods walk the same unit-to-lesson-to-part-to-sentence path and count
 * sentences. The field helpers load a unit by id, change one field and write it back, and do
 * nothing when the unit is missing. The stored Context is used to build the helper DAOs whenever a
 * method needs them.
 */
package me.dorbevo.talk.android.phone.db.mdao;

import android.content.Context;
import android.text.TextUtils;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.dorbevo.talk.android.phone.dao.DaoMaster;
import me.dorbevo.talk.android.phone.dao.DaoSession;
import me.dorbevo.talk.android.phone.db.DaoFactory;
import me.dorbevo.talk.android.phone.db.DaoHelperInterface;
import me.dorbevo.talk.android.phone.db.bean.BookTypeSentence;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.db.dao.UnitBeanDao;
import me.dorbevo.talk.android.phone.utils.StringUtil;

public class MUnitDao implements DaoHelperInterface {
    private UnitBeanDao unitDao;
    private DaoSession session;
    private DaoMaster.DevOpenHelper helper;
    private DaoMaster daoMaster;
    private Context context;

    public MUnitDao(Context context) {
        this.context = context;
        // The factory returns a general DAO that is cast here, so a factory entry of another type
        // fails with ClassCastException when this object is constructed.
        unitDao = (UnitBeanDao) DaoFactory.getInstence(context).getDao(3);
    }


    @Override
    public <T> void addData(T data) {
        // Callers must pass a UnitBean, or the cast throws; insertOrReplace overwrites any row
        // that already has the same key.
        UnitBean b = (UnitBean) data;
        unitDao.insertOrReplace(b);
    }

    /**
     * Removes a unit whose sentences are kept as BookTypeSentence rows, addressed by getId. Each
     * level's children are looked up by the parent's id before that parent is deleted, and the
     * unit row itself goes last.
     */
    public void deleteBookTypeData(long key) {
        //cm_unit -> cm_lesson ->cm_part ->cm_type1~8 删除UNIT
        MLessonDao lessonDao = new MLessonDao(context);
        List<LessonBean> lessons = lessonDao.getLessonsByUnitid(key);
        MPartDao partDao = new MPartDao(context);
        MBookTypeSnetenceDao centenceDao = new MBookTypeSnetenceDao(context);
        for (int i = 0; i < lessons.size(); i++) {
            LessonBean lesson = lessons.get(i);
            List<PartBean> partBeans = partDao.getPartsByLessonid(lesson.getLesson_id());
            for (int a = 0; a < partBeans.size(); a++) {
                PartBean part = partBeans.get(a);
                List<BookTypeSentence> sentencees = centenceDao.getCentencesByPartId(part.getPart_id());
                for (int j = 0; j < sentencees.size(); j++) {
                    BookTypeSentence centenceBean = sentencees.get(j);
                    centenceDao.deleteData(centenceBean.getId());
                }
                partDao.deleteData(part.getPart_id());
            }
            lessonDao.deleteData(lesson.getLesson_id());
        }
        unitDao.deleteByKey(key);
    }


    @Override
    public void deleteData(long key) {
        //cm_unit -> cm_lesson ->cm_part ->cm_centence 删除UNIT
        UnitBean unitBean = getDataById(key);
        MLessonDao lessonDao = new MLessonDao(context);
        MPartDao partDao = new MPartDao(context);
        // This path uses CentenceBean rows, deleted by centence_id. The rest of the cascade
        // matches deleteBookTypeData.
        MCentenceDao centenceDao = new MCentenceDao(context);
        List<LessonBean> lessons = lessonDao.getLessonsByUnitid(key);
        for (int i = 0; i < lessons.size(); i++) {
            LessonBean lesson = lessons.get(i);
            List<PartBean> partBeans = partDao.getPartsByLessonid(lesson.getLesson_id());
            for (int a = 0; a < partBeans.size(); a++) {
                PartBean part = partBeans.get(a);
                List<CentenceBean> sentencees = centenceDao.getCentencesByPartId(part.getPart_id());
                for (int j = 0; j < sentencees.size(); j++) {
                    CentenceBean centenceBean = sentencees.get(j);
                    centenceDao.deleteData(centenceBean.getCentence_id());
                }
                partDao.deleteData(part.getPart_id());
            }
            lessonDao.deleteData(lesson.getLesson_id());
        }
        unitDao.deleteByKey(key);
    }

    /**
     * Each element is cast to UnitBean and removed with the full cascade of deleteData. An empty
     * list deletes nothing.
     */
    @Override
    public <T> void deleteList(List<T> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.size() > i) {
                deleteData(((UnitBean) data.get(i)).getUnit_id());
            }
        }
    }

    @Override
    public <T> T getDataById(long key) {
        // load gives null when no row has this key. The generic cast is unchecked, so a caller
        // expecting a type other than UnitBean fails only where it uses the result.
        UnitBean bean = unitDao.load(key);
        if(bean == null){
            return null;
        }else {
            return (T) bean;
        }
    }

    @Override
    public List<UnitBean> getAllData() {
        List<UnitBean> list = unitDao.loadAll();
        // Null units come first. A null insert_time counts as 0, so such units sort with those of
        // insert_time 0 at the front. An exception inside the comparison returns -1. Otherwise
        // the order is ascending by insert_time.
        Collections.sort(list, new Comparator<UnitBean>() {
            @Override
            public int compare(UnitBean unit1, UnitBean unit2) {
                if (unit1 == unit2) {
                    return 0;
                }
                if (unit2 == null) {
                    return 1;
                }
                if (unit1 == null) {
                    return -1;
                }
                try {
                    long time1 = unit1.getInsert_time() == null ? 0L : unit1.getInsert_time();
                    long time2 = unit2.getInsert_time() == null ? 0L : unit2.getInsert_time();
                    // Returns an explicit -1, 0 or 1 rather than a subtraction cast to int, which
                    // could overflow for large timestamps. For example, time1=5 and time2=9 give
                    // -1, so unit1 sorts first.
                    return time1 < time2 ? -1 : (time1 == time2 ? 0 : 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    return -1;
                }
            }
        });
        return list;
    }

    /**
     * Zero or empty arguments mean "leave unchanged", so this method cannot set any of these
     * fields to 0 or to an empty string. It returns false only when the unit is missing. The int
     * id widens to the long key.
     */
    public boolean saveExerciseData(int unitId, String allow_time, int previewTime_user, int time_unlimited, int num_unlimited, int listening_num) {
        UnitBean unitBean = getDataById(unitId);
        if (unitBean != null) {
            if (!TextUtils.isEmpty(allow_time)) {
                unitBean.setAllow_time(allow_time);
            }
            if (previewTime_user != 0) {
                unitBean.setPreview_time_user(previewTime_user);
            }
            if (time_unlimited != 0) {
                unitBean.setTime_unlimited(time_unlimited);
            }
            if (num_unlimited != 0) {
                unitBean.setNum_unlimited(num_unlimited);
            }
            if (listening_num != 0) {
                unitBean.setListening_num(listening_num);
            }
            unitDao.update(unitBean);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Missing units are ignored silently, with no insert and no error.
     */
    public void setIsDone(Long unitId, int isdone) {
        UnitBean unitBean = getDataById(unitId);
        if (unitBean != null) {
            unitBean.setIsdone(isdone);
            unitDao.update(unitBean);
        }
    }

    /**
     * Gives 0 both for a missing unit and for a null isdone, so callers cannot tell those cases
     * from a stored 0.
     */
    public int getIsDone(Long unitId) {
        UnitBean unitBean = getDataById(unitId);
        if (unitBean != null && unitBean.getIsdone() != null) {
            return unitBean.getIsdone();
        }
        return 0;
    }

    /**
     * Like setIsDone, this writes the whole loaded bean back with update, and skips a missing
     * unit.
     */
    public void setTotalTime(Long unitId, int totalTime) {
        UnitBean unitBean = getDataById(unitId);
        if (unitBean != null) {
            unitBean.setTotal_time(totalTime);
            unitDao.update(unitBean);
        }
    }

    /**
     * Falls back to 0 for a missing unit or a null total_time.
     */
    public int getTotalTime(Long unitId) {
        UnitBean unitBean = getDataById(unitId);
        if (unitBean != null && unitBean.getTotal_time() != null) {
            return unitBean.getTotal_time();
        }
        return 0;
    }

    /**
     * Filters on textbook_id only. There is no order clause, so unlike getAllData the rows are not
     * sorted by insert_time.
     */
    public List<UnitBean> getUnitListData(int textbook_id) {
        QueryBuilder<UnitBean> qb = unitDao.queryBuilder();
        qb.where(UnitBeanDao.Properties.Textbook_id.eq(textbook_id));
        return qb.build().list();
    }

    @Override
    public boolean hasKey(long key) {
        // Guards against a factory that supplied no DAO, treating that case as "key absent".
        if (unitDao == null) {
            return false;
        }

        QueryBuilder<UnitBean> qb = unitDao.queryBuilder();
        // The key is compared as its decimal string, for example 42 becomes "42", and a match is
        // found only if the database compares it equal to the stored unit_id.
        qb.where(UnitBeanDao.Properties.Unit_id.eq(key + ""));
        return qb.buildCount().count() > 0 ? true : false;
    }

    @Override
    public long getTotalCount() {
        QueryBuilder<UnitBean> qb = unitDao.queryBuilder();
        // Counts every unit row, with no filter.
        return qb.buildCount().count();
    }

    /**
     * 获取进度
     * 返回值：Integer[2];
     * Integer[0]:完成的；Integer[1]：总
     */
    public Integer[] getProgress(long unitId) {
        // Counts CentenceBean sentences under the unit. A sentence counts as done only when done
        // is Boolean true; a null counts toward the total but not as done. Sentences true, null
        // and false give {1, 3}, and a unit with no lessons gives {0, 0}.
        int done = 0;
        int total = 0;

        MLessonDao lessonDao = new MLessonDao(context);
        List<LessonBean> lessons = lessonDao.getLessonsByUnitid(unitId);
        for (int i = 0; i < lessons.size(); i++) {
            LessonBean lesson = lessons.get(i);
            MPartDao partDao = new MPartDao(context);
            List<PartBean> partList = partDao.getPartsByLessonid(lesson.getLesson_id());
            for (int j = 0; j < partList.size(); j++) {
                PartBean part = partList.get(j);
                MCentenceDao centenceDao = new MCentenceDao(context);
                List<CentenceBean> centences = centenceDao.getCentencesByPartId(part.getPart_id());
                for (int a = 0; a < centences.size(); a++) {
                    CentenceBean centence = centences.get(a);
                    if (centence.getDone() != null && centence.getDone()) {
                        done++;
                    }
                    total++;
                }
            }

        }
        return new Integer[]{done, total};
    }

    /**
     * 获取进度
     * 返回值：Integer[2];
     * Integer[0]:完成的；Integer[1]：总
     */
    public Integer[] getBookType8Progress(long unitId) {
        // Counts BookTypeSentence rows, where only isdone == 1 is done and any other value,
        // including null, adds to the total alone. Isdone values 1, 0 and 2 give {1, 3}.
        int done = 0;
        int total = 0;

        MLessonDao lessonDao = new MLessonDao(context);
        List<LessonBean> lessons = lessonDao.getLessonsByUnitid(unitId);
        for (int i = 0; i < lessons.size(); i++) {
            LessonBean lesson = lessons.get(i);
            MPartDao partDao = new MPartDao(context);
            List<PartBean> partList = partDao.getPartsByLessonid(lesson.getLesson_id());
            for (int j = 0; j < partList.size(); j++) {
                PartBean part = partList.get(j);
                MBookTypeSnetenceDao centenceDao = new MBookTypeSnetenceDao(context);
                List<BookTypeSentence> centences = centenceDao.getCentencesByPartId(part.getPart_id());
                for (int a = 0; a < centences.size(); a++) {
                    BookTypeSentence centence = centences.get(a);
                    if (centence.getIsdone() != null && centence.getIsdone() == 1) {
                        done++;
                    }
                    total++;
                }
            }

        }
        return new Integer[]{done, total};
    }

    @Override
    public void deleteAll() {
        // Clears only the unit table. Unlike deleteData, it leaves lessons, parts and sentences in
        // place.
        unitDao.deleteAll();

    }
}
