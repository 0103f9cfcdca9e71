package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;
import java.util.List;

/**
 * 同一题目下的其他用户（高分或随机）
 */
public class GetUserBean extends BaseBean {

    private List<UserBean> data;

    public List<UserBean> getData() {
        return data;
    }

    public void setData(List<UserBean> data) {
        this.data = data;
    }

    public static class UserBean {

        private String uid;
        private String name;
        private String avatar;
        private String score;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
