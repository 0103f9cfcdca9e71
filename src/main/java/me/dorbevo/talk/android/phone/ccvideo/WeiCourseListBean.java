package me.dorbevo.talk.android.phone.ccvideo;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

import me.dorbevo.talk.android.phone.bean.ScreeningHallBean;

/**
 * 微课栏目列表（分页）
 */
public class WeiCourseListBean extends BaseBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * 一个系列（is_series "1"）或一节微课（"0"，courses 只有它自己）；isfree "0" 为免费
     */
    public static class DataEntity extends ScreeningHallBean.DataBean.VideoBean.ListBean {
        private String keywords;
        private List<Courses> courses;

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public List<Courses> getCourses() {
            return courses;
        }

        public void setCourses(List<Courses> courses) {
            this.courses = courses;
        }

        public static class Courses {
            private String course_id;
            private String name;
            private String image;
            private String teacher;
            /**
             * "0" 免费
             */
            private String isfree;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTeacher() {
                return teacher;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public String getIsfree() {
                return isfree;
            }

            public void setIsfree(String isfree) {
                this.isfree = isfree;
            }
        }
    }
}
