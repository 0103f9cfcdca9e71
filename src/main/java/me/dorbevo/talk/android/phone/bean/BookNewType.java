package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 课文类（type 8）教辅的一个单元：单元 → 课 → 部分 → 课文句子
 */
public class BookNewType extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private Long unit_id;
        private String unit_name;
        //所属的书
        private int book_id;
        //教辅类别，数字串
        private String book_category;
        //教辅类型，数字串
        private String book_type;
        private List<LessonListBean> lesson_list;

        public Long getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(Long unit_id) {
            this.unit_id = unit_id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public String getBook_category() {
            return book_category;
        }

        public void setBook_category(String book_category) {
            this.book_category = book_category;
        }

        public String getBook_type() {
            return book_type;
        }

        public void setBook_type(String book_type) {
            this.book_type = book_type;
        }

        public List<LessonListBean> getLesson_list() {
            return lesson_list;
        }

        public void setLesson_list(List<LessonListBean> lesson_list) {
            this.lesson_list = lesson_list;
        }

        public static class LessonListBean {
            private Long lesson_id;
            private String lesson_name;
            private List<QuizListBean> quiz_list;

            public Long getLesson_id() {
                return lesson_id;
            }

            public void setLesson_id(Long lesson_id) {
                this.lesson_id = lesson_id;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public void setLesson_name(String lesson_name) {
                this.lesson_name = lesson_name;
            }

            public List<QuizListBean> getQuiz_list() {
                return quiz_list;
            }

            public void setQuiz_list(List<QuizListBean> quiz_list) {
                this.quiz_list = quiz_list;
            }

            public static class QuizListBean {
                private Long quiz_id;
                private String quiz_name;
                //知识点说明，# 表示换行
                private String description;
                private List<SentencesBean> sentences;

                public Long getQuiz_id() {
                    return quiz_id;
                }

                public void setQuiz_id(Long quiz_id) {
                    this.quiz_id = quiz_id;
                }

                public String getQuiz_name() {
                    return quiz_name;
                }

                public void setQuiz_name(String quiz_name) {
                    this.quiz_name = quiz_name;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public List<SentencesBean> getSentences() {
                    return sentences;
                }

                public void setSentences(List<SentencesBean> sentences) {
                    this.sentences = sentences;
                }

                public static class SentencesBean {
                    private Long id;
                    private String content;
                    private String key_points;
                    private String video_title;
                    private String video_teacher;
                    private String md5_code;
                    //音频地址
                    private String mp3_path;
                    private String mp4_path;
                    private String pdf_path;
                    private String video_type;
                    private String order_no;
                    private String knowledge_points;
                    private String seconds;
                    private String img_path;

                    public Long getId() {
                        return id;
                    }

                    public void setId(Long id) {
                        this.id = id;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public String getKey_points() {
                        return key_points;
                    }

                    public void setKey_points(String key_points) {
                        this.key_points = key_points;
                    }

                    public String getVideo_title() {
                        return video_title;
                    }

                    public void setVideo_title(String video_title) {
                        this.video_title = video_title;
                    }

                    public String getVideo_teacher() {
                        return video_teacher;
                    }

                    public void setVideo_teacher(String video_teacher) {
                        this.video_teacher = video_teacher;
                    }

                    public String getMd5_code() {
                        return md5_code;
                    }

                    public void setMd5_code(String md5_code) {
                        this.md5_code = md5_code;
                    }

                    public String getMp3_path() {
                        return mp3_path;
                    }

                    public void setMp3_path(String mp3_path) {
                        this.mp3_path = mp3_path;
                    }

                    public String getMp4_path() {
                        return mp4_path;
                    }

                    public void setMp4_path(String mp4_path) {
                        this.mp4_path = mp4_path;
                    }

                    public String getPdf_path() {
                        return pdf_path;
                    }

                    public void setPdf_path(String pdf_path) {
                        this.pdf_path = pdf_path;
                    }

                    public String getVideo_type() {
                        return video_type;
                    }

                    public void setVideo_type(String video_type) {
                        this.video_type = video_type;
                    }

                    public String getOrder_no() {
                        return order_no;
                    }

                    public void setOrder_no(String order_no) {
                        this.order_no = order_no;
                    }

                    public String getKnowledge_points() {
                        return knowledge_points;
                    }

                    public void setKnowledge_points(String knowledge_points) {
                        this.knowledge_points = knowledge_points;
                    }

                    public String getSeconds() {
                        return seconds;
                    }

                    public void setSeconds(String seconds) {
                        this.seconds = seconds;
                    }

                    public String getImg_path() {
                        return img_path;
                    }

                    public void setImg_path(String img_path) {
                        this.img_path = img_path;
                    }
                }
            }
        }
    }
}
