package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 每日一练排行
 */
public class EveryDayExerciseBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 参与练习的人数
         */
        private String total;
        /**
         * 页面下方的提示
         */
        private String message;
        /**
         * 当前用户的成绩，没有成绩时为 null
         */
        private MyBean my;
        private List<RankBean> rank;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public MyBean getMy() {
            return my;
        }

        public void setMy(MyBean my) {
            this.my = my;
        }

        public List<RankBean> getRank() {
            return rank;
        }

        public void setRank(List<RankBean> rank) {
            this.rank = rank;
        }

        public static class MyBean {
            private String score;
            /**
             * 名次
             */
            private String order;
            private String max_score_time;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public String getMax_score_time() {
                return max_score_time;
            }

            public void setMax_score_time(String max_score_time) {
                this.max_score_time = max_score_time;
            }
        }

        public static class RankBean {
            private String real_name;
            private String avatar;
            private String score;
            /**
             * 该学生的录音
             */
            private String mp3;


            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getMp3() {
                return mp3;
            }

            public void setMp3(String mp3) {
                this.mp3 = mp3;
            }
        }
    }
}
