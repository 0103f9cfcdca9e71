package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;
import me.dorbevo.talk.android.phone.ccvideo.WeiCourseMoreBean;
import java.util.List;

/**
 * B.D.博士班首页：每日一练、每日一题、阶段训练与微课
 */
public class DorbeVoDoctorBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 微课
         */
        private List<WeikeBean> weike;
        /**
         * 1 时可更换年段
         */
        private int modify_grade_status;
        /**
         * 每日一题
         */
        private ExerciseBean exercise_small;
        /**
         * 阶段训练
         */
        private ExerciseBean exercise_big;
        private String grade;
        /**
         * 每日一练
         */
        private SentenceBean sentence;

        public List<WeikeBean> getWeike() {
            return weike;
        }

        public void setWeike(List<WeikeBean> weike) {
            this.weike = weike;
        }

        public int getModify_grade_status() {
            return modify_grade_status;
        }

        public void setModify_grade_status(int modify_grade_status) {
            this.modify_grade_status = modify_grade_status;
        }

        public ExerciseBean getExercise_small() {
            return exercise_small;
        }

        public void setExercise_small(ExerciseBean exercise_small) {
            this.exercise_small = exercise_small;
        }

        public ExerciseBean getExercise_big() {
            return exercise_big;
        }

        public void setExercise_big(ExerciseBean exercise_big) {
            this.exercise_big = exercise_big;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public SentenceBean getSentence() {
            return sentence;
        }

        public void setSentence(SentenceBean sentence) {
            this.sentence = sentence;
        }

        /**
         * 微课，与更多微课页的单节微课同一结构
         */
        public static class WeikeBean extends WeiCourseMoreBean.DataEntity.Notseries {
        }

        public static class ExerciseBean {

            private String stu_job_id;
            private String job_id;
            private String name;
            private String end_time;
            private String percent;
            /**
             * 非空表示已点评
             */
            private String comment;

            public String getStu_job_id() {
                return stu_job_id;
            }

            public void setStu_job_id(String stu_job_id) {
                this.stu_job_id = stu_job_id;
            }

            public String getJob_id() {
                return job_id;
            }

            public void setJob_id(String job_id) {
                this.job_id = job_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }
        }

        public static class SentenceBean {

            private String daily_id;
            private String sentence_content;
            /**
             * "暂无" 表示今天未练习
             */
            private String max_score;
            private String max_score_time;
            private String percent;
            private String total_days;

            public String getDaily_id() {
                return daily_id;
            }

            public void setDaily_id(String daily_id) {
                this.daily_id = daily_id;
            }

            public String getSentence_content() {
                return sentence_content;
            }

            public void setSentence_content(String sentence_content) {
                this.sentence_content = sentence_content;
            }

            public String getMax_score() {
                return max_score;
            }

            public void setMax_score(String max_score) {
                this.max_score = max_score;
            }

            public String getMax_score_time() {
                return max_score_time;
            }

            public void setMax_score_time(String max_score_time) {
                this.max_score_time = max_score_time;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getTotal_days() {
                return total_days;
            }

            public void setTotal_days(String total_days) {
                this.total_days = total_days;
            }
        }
    }
}
