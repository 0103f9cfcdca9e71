package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 点播观看记录：今天与更早
 */
public class WatchRecordBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<TodayBean> today;
        private List<EarlierBean> earlier;

        public List<TodayBean> getToday() {
            return today;
        }

        public void setToday(List<TodayBean> today) {
            this.today = today;
        }

        public List<EarlierBean> getEarlier() {
            return earlier;
        }

        public void setEarlier(List<EarlierBean> earlier) {
            this.earlier = earlier;
        }

        /**
         * 一条观看记录，时间以秒计
         */
        public abstract static class RecordBean {
            private String series_id;
            private String is_series;
            private String video_id;
            private String name;
            private String series_image;
            private int current_time;
            private int total_time;

            public String getSeries_id() {
                return series_id;
            }

            public void setSeries_id(String series_id) {
                this.series_id = series_id;
            }

            public String getIs_series() {
                return is_series;
            }

            public void setIs_series(String is_series) {
                this.is_series = is_series;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSeries_image() {
                return series_image;
            }

            public void setSeries_image(String series_image) {
                this.series_image = series_image;
            }

            public int getCurrent_time() {
                return current_time;
            }

            public void setCurrent_time(int current_time) {
                this.current_time = current_time;
            }

            public int getTotal_time() {
                return total_time;
            }

            public void setTotal_time(int total_time) {
                this.total_time = total_time;
            }
        }

        public static class TodayBean extends RecordBean {
        }

        public static class EarlierBean extends RecordBean {
        }
    }
}
