package me.dorbevo.talk.android.phone.db.bean;

/**
 * 班级的课时序号
 */
public class ClassBean {

    private Long class_id;
    private String time_numerical_order;

    public ClassBean() {
    }

    public ClassBean(Long class_id) {
        this.class_id = class_id;
    }

    /**
     * 参数顺序与 ClassBeanDao 的列顺序一致
     */
    public ClassBean(Long class_id, String time_numerical_order) {
        this.class_id = class_id;
        this.time_numerical_order = time_numerical_order;
    }

    public Long getClass_id() {
        return class_id;
    }

    public void setClass_id(Long class_id) {
        this.class_id = class_id;
    }

    public String getTime_numerical_order() {
        return time_numerical_order;
    }

    public void setTime_numerical_order(String time_numerical_order) {
        this.time_numerical_order = time_numerical_order;
    }
}
