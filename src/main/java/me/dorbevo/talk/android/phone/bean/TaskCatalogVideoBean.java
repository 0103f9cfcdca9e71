package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.ArrayList;

/**
 * 视频配音题的视频和句子
 */
public class TaskCatalogVideoBean extends BaseBean {
    private TaskCatalogVideoData data;

    public TaskCatalogVideoData getData() {
        return data;
    }

    public void setData(TaskCatalogVideoData data) {
        this.data = data;
    }

    public static class TaskCatalogVideoData {
        private String mp4;
        private ArrayList<SentenceList> sentence_list;

        public String getMp4() {
            return mp4;
        }

        public void setMp4(String mp4) {
            this.mp4 = mp4;
        }

        public ArrayList<SentenceList> getSentence_list() {
            return sentence_list;
        }

        public void setSentence_list(ArrayList<SentenceList> sentence_list) {
            this.sentence_list = sentence_list;
        }

        /**
         * 一个句子在视频里的起止时间（毫秒）
         */
        public static class SentenceList {
            private int sentence_id;
            private String en;
            private String mp4_start_time;
            private String mp4_end_time;

            public int getSentence_id() {
                return sentence_id;
            }

            public void setSentence_id(int sentence_id) {
                this.sentence_id = sentence_id;
            }

            public String getEn() {
                return en;
            }

            public void setEn(String en) {
                this.en = en;
            }

            public String getMp4_start_time() {
                return mp4_start_time;
            }

            public void setMp4_start_time(String mp4_start_time) {
                this.mp4_start_time = mp4_start_time;
            }

            public String getMp4_end_time() {
                return mp4_end_time;
            }

            public void setMp4_end_time(String mp4_end_time) {
                this.mp4_end_time = mp4_end_time;
            }
        }
    }
}
