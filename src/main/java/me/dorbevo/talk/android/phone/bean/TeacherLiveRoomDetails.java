package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 老师直播间详情
 */
public class TeacherLiveRoomDetails extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String live_cid;
        private String course_live_id;
        private String cc_user_id;
        private String name;
        private String avatar;

        public String getLive_cid() {
            return live_cid;
        }

        public void setLive_cid(String live_cid) {
            this.live_cid = live_cid;
        }

        public String getCourse_live_id() {
            return course_live_id;
        }

        public void setCourse_live_id(String course_live_id) {
            this.course_live_id = course_live_id;
        }

        public String getCc_user_id() {
            return cc_user_id;
        }

        public void setCc_user_id(String cc_user_id) {
            this.cc_user_id = cc_user_id;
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
    }
}
