package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;
import java.io.Serializable;

/**
 * 竞赛选手上次填报的资料
 */
public class CompetitionUserinfoBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String user_name;
        private String user_mobile;
        private String user_school;
        private String user_grade;
        private String user_class;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public String getUser_school() {
            return user_school;
        }

        public void setUser_school(String user_school) {
            this.user_school = user_school;
        }

        public String getUser_grade() {
            return user_grade;
        }

        public void setUser_grade(String user_grade) {
            this.user_grade = user_grade;
        }

        public String getUser_class() {
            return user_class;
        }

        public void setUser_class(String user_class) {
            this.user_class = user_class;
        }
    }
}
