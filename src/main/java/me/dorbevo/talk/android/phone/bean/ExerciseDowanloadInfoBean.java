package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 下载一个练习单元的全部内容：单元 → 课 → 部分 → 句子
 */
public class ExerciseDowanloadInfoBean extends BaseBean {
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
        //模拟考试、测评的答题时间（分钟）和练习 id
        private String allow_time;
        private String practice_id;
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

        public String getAllow_time() {
            return allow_time;
        }

        public void setAllow_time(String allow_time) {
            this.allow_time = allow_time;
        }

        public String getPractice_id() {
            return practice_id;
        }

        public void setPractice_id(String practice_id) {
            this.practice_id = practice_id;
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
                private String description;
                //题型（read、listen、write、repeat 为 homework_type）、分值、听力播放次数
                private String quiz_type;
                private String homework_type;
                private Integer score_proportion;
                private Integer click_number;
                private List<SentenceListBean> sentence_list;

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

                public String getQuiz_type() {
                    return quiz_type;
                }

                public void setQuiz_type(String quiz_type) {
                    this.quiz_type = quiz_type;
                }

                public String getHomework_type() {
                    return homework_type;
                }

                public void setHomework_type(String homework_type) {
                    this.homework_type = homework_type;
                }

                public Integer getScore_proportion() {
                    return score_proportion;
                }

                public void setScore_proportion(Integer score_proportion) {
                    this.score_proportion = score_proportion;
                }

                public Integer getClick_number() {
                    return click_number;
                }

                public void setClick_number(Integer click_number) {
                    this.click_number = click_number;
                }

                public List<SentenceListBean> getSentence_list() {
                    return sentence_list;
                }

                public void setSentence_list(List<SentenceListBean> sentence_list) {
                    this.sentence_list = sentence_list;
                }

                public static class SentenceListBean {
                    private Long sentence_id;
                    private String english;
                    private String chinese;
                    //示范音频地址
                    private String mp3_path;
                    private String pdf_path;
                    //答案、题图、每题的播放与作答时间
                    private String answer;
                    private String img_path;
                    private Integer mock_time;
                    private String answer_time;

                    public Long getSentence_id() {
                        return sentence_id;
                    }

                    public void setSentence_id(Long sentence_id) {
                        this.sentence_id = sentence_id;
                    }

                    public String getEnglish() {
                        return english;
                    }

                    public void setEnglish(String english) {
                        this.english = english;
                    }

                    public String getChinese() {
                        return chinese;
                    }

                    public void setChinese(String chinese) {
                        this.chinese = chinese;
                    }

                    public String getMp3_path() {
                        return mp3_path;
                    }

                    public void setMp3_path(String mp3_path) {
                        this.mp3_path = mp3_path;
                    }

                    public String getAnswer() {
                        return answer;
                    }

                    public void setAnswer(String answer) {
                        this.answer = answer;
                    }

                    public String getImg_path() {
                        return img_path;
                    }

                    public void setImg_path(String img_path) {
                        this.img_path = img_path;
                    }

                    public Integer getMock_time() {
                        return mock_time;
                    }

                    public void setMock_time(Integer mock_time) {
                        this.mock_time = mock_time;
                    }

                    public String getAnswer_time() {
                        return answer_time;
                    }

                    public void setAnswer_time(String answer_time) {
                        this.answer_time = answer_time;
                    }

                    public String getPdf_path() {
                        return pdf_path;
                    }

                    public void setPdf_path(String pdf_path) {
                        this.pdf_path = pdf_path;
                    }
                }
            }
        }
    }
}
