package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 一道题各小部分的解析视频状态：是否有解析视频、是否已解锁
 */
public class AnalysisVideoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 与本地数据库中该题的小部分一一对应
         */
        private List<SentencesBean> sentences;

        public List<SentencesBean> getSentences() {
            return sentences;
        }

        public void setSentences(List<SentencesBean> sentences) {
            this.sentences = sentences;
        }

        public static class SentencesBean {
            /**
             * "1" 已解锁
             */
            private String is_unlock;
            /**
             * "0" 没有解析视频
             */
            private String is_video;

            public String getIs_unlock() {
                return is_unlock;
            }

            public void setIs_unlock(String is_unlock) {
                this.is_unlock = is_unlock;
            }

            public String getIs_video() {
                return is_video;
            }

            public void setIs_video(String is_video) {
                this.is_video = is_video;
            }
        }
    }
}
