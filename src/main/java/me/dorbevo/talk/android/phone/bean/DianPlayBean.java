package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 点播课程详情：课程介绍和课程内容（各集视频）
 */
public class DianPlayBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private CourseIntroduceBean course_introduce;
        private CourseContentBean course_content;

        public CourseIntroduceBean getCourse_introduce() {
            return course_introduce;
        }

        public void setCourse_introduce(CourseIntroduceBean course_introduce) {
            this.course_introduce = course_introduce;
        }

        public CourseContentBean getCourse_content() {
            return course_content;
        }

        public void setCourse_content(CourseContentBean course_content) {
            this.course_content = course_content;
        }

        /**
         * 课程介绍
         */
        public static class CourseIntroduceBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private String name;
            /**
             * 提示语
             */
            private String msg;
            private String apply_num;
            private List<String> label;
            private String description;
            private List<TeacherIntroduceBean> teacher_introduce;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getApply_num() {
                return apply_num;
            }

            public void setApply_num(String apply_num) {
                this.apply_num = apply_num;
            }

            public List<String> getLabel() {
                return label;
            }

            public void setLabel(List<String> label) {
                this.label = label;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public List<TeacherIntroduceBean> getTeacher_introduce() {
                return teacher_introduce;
            }

            public void setTeacher_introduce(List<TeacherIntroduceBean> teacher_introduce) {
                this.teacher_introduce = teacher_introduce;
            }

            /**
             * 授课老师；点播详情给 name，单个小视频给 teacher
             */
            public static class TeacherIntroduceBean implements Serializable {
                private static final long serialVersionUID = 1L;
                private String name;
                private String teacher;
                private String avatar;
                private String introduce;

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
        }

        /**
         * 课程内容：各集视频
         */
        public static class CourseContentBean implements Serializable {
            private static final long serialVersionUID = 1L;
            /**
             * 整个系列的总集数，已上线的在 courses 里
             */
            private int total;
            private List<CoursesBean> courses;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<CoursesBean> getCourses() {
                return courses;
            }

            public void setCourses(List<CoursesBean> courses) {
                this.courses = courses;
            }

            public static class CoursesBean implements Serializable {
                private static final long serialVersionUID = 1L;
                private String id;
                /**
                 * 云点播的视频 id
                 */
                private String ccid;
                private String name;
                private String apply_num;
                /**
                 * 0 可以播放，其它为加锁
                 */
                private int is_lock;
                /**
                 * "1" 免费
                 */
                private String isfree;
                /**
                 * 是否正在播放，只在本地使用
                 */
                private boolean play;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCcid() {
                    return ccid;
                }

                public void setCcid(String ccid) {
                    this.ccid = ccid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getApply_num() {
                    return apply_num;
                }

                public void setApply_num(String apply_num) {
                    this.apply_num = apply_num;
                }

                public int getIs_lock() {
                    return is_lock;
                }

                public void setIs_lock(int is_lock) {
                    this.is_lock = is_lock;
                }

                public String getIsfree() {
                    return isfree;
                }

                public void setIsfree(String isfree) {
                    this.isfree = isfree;
                }

                public boolean isPlay() {
                    return play;
                }

                public void setPlay(boolean play) {
                    this.play = play;
                }
            }
        }
    }
}
