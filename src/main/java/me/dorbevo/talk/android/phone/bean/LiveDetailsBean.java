package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 直播课详情（系列或单节）
 */
public class LiveDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String live_cid;
        private String name;
        private String cover;
        private String price;
        private String description;
        /**
         * 1 系列课
         */
        private int is_series;
        private int apply_num;
        /**
         * 3/4 已购买可进直播间，5 可回看
         */
        private int course_state;
        private List<String> label;
        private List<String> time;
        private List<TeacherInfoBean> teacher_info;
        private List<CoursePlanBean> course_plan;
        private String cc_user_id;
        private String room;
        private String liveid;
        private String recordid;

        public String getLive_cid() {
            return live_cid;
        }

        public void setLive_cid(String live_cid) {
            this.live_cid = live_cid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getIs_series() {
            return is_series;
        }

        public void setIs_series(int is_series) {
            this.is_series = is_series;
        }

        public int getApply_num() {
            return apply_num;
        }

        public void setApply_num(int apply_num) {
            this.apply_num = apply_num;
        }

        public int getCourse_state() {
            return course_state;
        }

        public void setCourse_state(int course_state) {
            this.course_state = course_state;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public List<String> getTime() {
            return time;
        }

        public void setTime(List<String> time) {
            this.time = time;
        }

        public List<TeacherInfoBean> getTeacher_info() {
            return teacher_info;
        }

        public void setTeacher_info(List<TeacherInfoBean> teacher_info) {
            this.teacher_info = teacher_info;
        }

        public List<CoursePlanBean> getCourse_plan() {
            return course_plan;
        }

        public void setCourse_plan(List<CoursePlanBean> course_plan) {
            this.course_plan = course_plan;
        }

        public String getCc_user_id() {
            return cc_user_id;
        }

        public void setCc_user_id(String cc_user_id) {
            this.cc_user_id = cc_user_id;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getLiveid() {
            return liveid;
        }

        public void setLiveid(String liveid) {
            this.liveid = liveid;
        }

        public String getRecordid() {
            return recordid;
        }

        public void setRecordid(String recordid) {
            this.recordid = recordid;
        }

        public static class TeacherInfoBean {
            private String name;
            private String avatar;
            private String introduce;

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

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }
        }

        public static class CoursePlanBean {
            private String live_cid;
            private String live_cname;
            /**
             * 0 未购买，1 直播中，2/5 已结束，3 已购买，4 已购买且直播中
             */
            private int course_state;

            public String getLive_cid() {
                return live_cid;
            }

            public void setLive_cid(String live_cid) {
                this.live_cid = live_cid;
            }

            public String getLive_cname() {
                return live_cname;
            }

            public void setLive_cname(String live_cname) {
                this.live_cname = live_cname;
            }

            public int getCourse_state() {
                return course_state;
            }

            public void setCourse_state(int course_state) {
                this.course_state = course_state;
            }
        }
    }
}
