package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 班级的学生名单
 */
public class ClassStudentBean extends BaseBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * 一个学生
     */
    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        private String uid;
        private String name;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
