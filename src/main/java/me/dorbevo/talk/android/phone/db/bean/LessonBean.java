package me.dorbevo.talk.android.phone.db.bean;

import me.dorbevo.talk.android.phone.db.dao.DaoSession;

/**
 * 课：单元下的一课
 */
public class LessonBean {

    private Long lesson_id;
    private String lesson_name;
    private Long unit_id;

    /** 解析关联时使用，由 DAO 在读出或写入时设置 */
    private transient DaoSession daoSession;

    private UnitBean unitBean;
    private Long unitBean__resolvedKey;

    public LessonBean() {
    }

    public LessonBean(Long lesson_id) {
        this.lesson_id = lesson_id;
    }

    /**
     * 参数顺序与 LessonBeanDao 的列顺序一致
     */
    public LessonBean(Long lesson_id, String lesson_name, Long unit_id) {
        this.lesson_id = lesson_id;
        this.lesson_name = lesson_name;
        this.unit_id = unit_id;
    }

    /** 由 DAO 调用，不要自己调用 */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(Long lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public Long getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(Long unit_id) {
        this.unit_id = unit_id;
    }

    /**
     * 按 unit_id 读出所属的 UnitBean，读过一次后缓存；未接入数据库时返回 setUnitBean 设置的对象
     */
    public UnitBean getUnitBean() {
        Long __key = this.unit_id;
        if (daoSession != null && __key != null && (unitBean__resolvedKey == null || !unitBean__resolvedKey.equals(__key))) {
            UnitBean target = daoSession.getUnitBeanDao().load(__key);
            synchronized (this) {
                unitBean = target;
                unitBean__resolvedKey = __key;
            }
        }
        return unitBean;
    }

    /**
     * 设置所属的 UnitBean，同时记下它的 id
     */
    public void setUnitBean(UnitBean unitBean) {
        synchronized (this) {
            this.unitBean = unitBean;
            unit_id = unitBean == null ? null : unitBean.getUnit_id();
            unitBean__resolvedKey = unit_id;
        }
    }
}
