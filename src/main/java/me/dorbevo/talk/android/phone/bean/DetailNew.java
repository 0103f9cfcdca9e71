package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 作业题目详情（PreferencesUtils 以 JSON 保存首次进入时的数据）：题型列表，每个题型下是句子列表
 */
public class DetailNew extends BaseBean implements Serializable {
    private String job_id;
    private String time;
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 一个题型
     */
    public static class DataEntity implements Serializable {
        private int homework_quiz_id;
        private String name;
        private String description;
        private String quiz_type;
        private String score_proportion;
        private String click_number;
        private String videoPath;
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public int getHomework_quiz_id() {
            return homework_quiz_id;
        }

        public void setHomework_quiz_id(int homework_quiz_id) {
            this.homework_quiz_id = homework_quiz_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getScore_proportion() {
            return score_proportion;
        }

        public void setScore_proportion(String score_proportion) {
            this.score_proportion = score_proportion;
        }

        public String getClick_number() {
            return click_number;
        }

        public void setClick_number(String click_number) {
            this.click_number = click_number;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        /**
         * 一个句子：原文、答案、示范音频，及学生的录音与得分
         */
        public static class ListEntity implements Serializable {
            private long sentence_id;
            private long quiz_id;
            private long hw_quiz_id;
            private String en;
            private String answer;
            private String[] images;
            private String keyword;
            private String mp3;
            private String mp3_url;
            private int seconds;
            private String words_score;
            private String stu_mp3;
            private double stu_score;
            private boolean done;
            private boolean stu_done;
            private String current_mp3;
            private String current_words_score;
            private int current_score;
            private int current_type;
            private int current_stu_seconds;
            private int playTimes;
            private int mock_time;
            private String answer_time;
            private String video_start;
            private String video_end;

            public long getSentence_id() {
                return sentence_id;
            }

            public void setSentence_id(long sentence_id) {
                this.sentence_id = sentence_id;
            }

            public long getQuiz_id() {
                return quiz_id;
            }

            public void setQuiz_id(long quiz_id) {
                this.quiz_id = quiz_id;
            }

            public long getHw_quiz_id() {
                return hw_quiz_id;
            }

            public void setHw_quiz_id(long hw_quiz_id) {
                this.hw_quiz_id = hw_quiz_id;
            }

            public String getEn() {
                return en;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String[] getImages() {
                return images;
            }

            public void setImages(String[] images) {
                this.images = images;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String getMp3() {
                return mp3;
            }

            public void setMp3(String mp3) {
                this.mp3 = mp3;
            }

            public String getMp3_url() {
                return mp3_url;
            }

            public void setMp3_url(String mp3_url) {
                this.mp3_url = mp3_url;
            }

            public int getSeconds() {
                return seconds;
            }

            public void setSeconds(int seconds) {
                this.seconds = seconds;
            }

            public String getWords_score() {
                return words_score;
            }

            public void setWords_score(String words_score) {
                this.words_score = words_score;
            }

            public String getStu_mp3() {
                return stu_mp3;
            }

            public void setStu_mp3(String stu_mp3) {
                this.stu_mp3 = stu_mp3;
            }

            public double getStu_score() {
                return stu_score;
            }

            public void setStu_score(double stu_score) {
                this.stu_score = stu_score;
            }

            public boolean isDone() {
                return done;
            }

            public void setDone(boolean done) {
                this.done = done;
            }

            public boolean getStu_done() {
                return stu_done;
            }

            public void setStu_done(boolean stu_done) {
                this.stu_done = stu_done;
            }

            public String getCurrent_mp3() {
                return current_mp3;
            }

            public void setCurrent_mp3(String current_mp3) {
                this.current_mp3 = current_mp3;
            }

            public String getCurrent_words_score() {
                return current_words_score;
            }

            public void setCurrent_words_score(String current_words_score) {
                this.current_words_score = current_words_score;
            }

            public int getCurrent_score() {
                return current_score;
            }

            public void setCurrent_score(int current_score) {
                this.current_score = current_score;
            }

            public int getCurrent_type() {
                return current_type;
            }

            public void setCurrent_type(int current_type) {
                this.current_type = current_type;
            }

            public int getCurrent_stu_seconds() {
                return current_stu_seconds;
            }

            public void setCurrent_stu_seconds(int current_stu_seconds) {
                this.current_stu_seconds = current_stu_seconds;
            }

            public int getPlayTimes() {
                return playTimes;
            }

            public void setPlayTimes(int playTimes) {
                this.playTimes = playTimes;
            }

            public int getMock_time() {
                return mock_time;
            }

            public void setMock_time(int mock_time) {
                this.mock_time = mock_time;
            }

            public String getAnswer_time() {
                return answer_time;
            }

            public void setAnswer_time(String answer_time) {
                this.answer_time = answer_time;
            }

            public String getVideo_start() {
                return video_start;
            }

            public void setVideo_start(String video_start) {
                this.video_start = video_start;
            }

            public String getVideo_end() {
                return video_end;
            }

            public void setVideo_end(String video_end) {
                this.video_end = video_end;
            }
        }
    }
}
