package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 一次练习的详情：各题型及其句子和学生的作答
 */
public class ExerciseDeadlsBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public List<QuizListBean> quizs;
        public int book_id;
        public String unit_name;
        /**
         * 历史最高分
         */
        public String max_score;
        /**
         * 最近提交时间
         */
        public String commit_time;

        /**
         * 一个题型
         */
        public static class QuizListBean {
            public int quiz_id;
            public String quiz_name;
            public String quiz_type;
            /**
             * read、listen、write、repeat
             */
            public String homework_type;
            public String description;
            /**
             * 听力播放次数
             */
            public int click_number;
            /**
             * 该题型的总分
             */
            public String score_proportion;
            public List<SentenceListBean> sentence_list;

            /**
             * 一个句子
             */
            public static class SentenceListBean {
                public long sentence_id;
                public long quiz_id;
                public String en;
                public String answer;
                /**
                 * 示范音频
                 */
                public String mp3;
                public List<String> img_path;
                /**
                 * 每个单词的得分（JSON 数组）
                 */
                public Object words_score;
                /**
                 * 学生录音的秒数
                 */
                public int seconds;
                /**
                 * 学生录音
                 */
                public String stu_mp3;
                /**
                 * 学生得分，没有作答时为 null
                 */
                public String stu_score;
            }
        }
    }
}
