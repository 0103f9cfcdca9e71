package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 爱学习首页：直播课与点播课
 */
public class LiveHomeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<LiveBean> live;
        private List<VodBean> vod;

        public List<LiveBean> getLive() {
            return live;
        }

        public void setLive(List<LiveBean> live) {
            this.live = live;
        }

        public List<VodBean> getVod() {
            return vod;
        }

        public void setVod(List<VodBean> vod) {
            this.vod = vod;
        }

        /**
         * 与放映厅的直播课相同
         */
        public static class LiveBean extends ScreeningHallBean.DataBean.LiveBean.ListBean {
        }

        public static class VodBean {
            private String name;
            private String series_image;
            private String teacher;
            private String teacher_title;
            private String series_num;
            private String series_total;
            private String price;
            private int apply_num;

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

            public String getTeacher() {
                return teacher;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public String getTeacher_title() {
                return teacher_title;
            }

            public void setTeacher_title(String teacher_title) {
                this.teacher_title = teacher_title;
            }

            public String getSeries_num() {
                return series_num;
            }

            public void setSeries_num(String series_num) {
                this.series_num = series_num;
            }

            public String getSeries_total() {
                return series_total;
            }

            public void setSeries_total(String series_total) {
                this.series_total = series_total;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getApply_num() {
                return apply_num;
            }

            public void setApply_num(int apply_num) {
                this.apply_num = apply_num;
            }
        }
    }
}
