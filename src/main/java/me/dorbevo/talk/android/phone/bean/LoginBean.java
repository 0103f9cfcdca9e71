package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.io.Serializable;

/**
 * 登录结果
 */
public class LoginBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * 登录用户，存入 user.data 与偏好设置
     */
    public static class DataEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        private String uid;
        /**
         * 1 老师，2 学生
         */
        private int role;
        private String name;
        private String avatar;
        private String cid;
        private String class_name;
        private String state;
        private boolean is_first_login;
        private String password;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public boolean isIs_first_login() {
            return is_first_login;
        }

        public void setIs_first_login(boolean is_first_login) {
            this.is_first_login = is_first_login;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
