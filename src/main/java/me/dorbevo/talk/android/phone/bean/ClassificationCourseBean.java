package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 某分类、某年级下的直播课程，一页
 */
public class ClassificationCourseBean extends BaseBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * 一节直播课
     */
    public static class DataEntity {
        private int course_id;
        private String live_title;
        /**
         * 开课时间，yyyy-MM-dd HH:mm:ss
         */
        private String live_course_begin;
        private String live_price;
        private String live_img_path;
        private String live_teacher_name;
        private String live_teacher_img;

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getLive_title() {
            return live_title;
        }

        public void setLive_title(String live_title) {
            this.live_title = live_title;
        }

        public String getLive_course_begin() {
            return live_course_begin;
        }

        public void setLive_course_begin(String live_course_begin) {
            this.live_course_begin = live_course_begin;
        }

        public String getLive_price() {
            return live_price;
        }

        public void setLive_price(String live_price) {
            this.live_price = live_price;
        }

        public String getLive_img_path() {
            return live_img_path;
        }

        public void setLive_img_path(String live_img_path) {
            this.live_img_path = live_img_path;
        }

        public String getLive_teacher_name() {
            return live_teacher_name;
        }

        public void setLive_teacher_name(String live_teacher_name) {
            this.live_teacher_name = live_teacher_name;
        }

        public String getLive_teacher_img() {
            return live_teacher_img;
        }

        public void setLive_teacher_img(String live_teacher_img) {
            this.live_teacher_img = live_teacher_img;
        }
    }
}
