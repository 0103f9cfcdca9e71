package me.dorbevo.talk.android.phone.ccvideo;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 微课播放页：当前课程与推荐
 */
public class WeiCourseDetailBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String course_id;
        private String name;
        private String teacher;
        private String introduce;
        /**
         * 播放地址
         */
        private String video;
        /**
         * "0" 免费
         */
        private String isfree;
        /**
         * 系列课时第一项是本系列
         */
        private List<Recommend> recommend;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public List<Recommend> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<Recommend> recommend) {
            this.recommend = recommend;
        }

        public static class Recommend extends WeiCourseListBean.DataEntity {
        }
    }
}
