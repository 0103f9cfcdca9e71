package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 更多直播课（分页）
 */
public class MoreLiveBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String live_sid;
        private String name;
        private String cover;
        private String price;
        /**
         * "1" 系列课
         */
        private String is_series;
        private int apply_num;
        private List<String> label;
        private List<LiveDetailsBean.DataBean.TeacherInfoBean> teacher_info;
        private List<TimeBean> time;

        public String getLive_sid() {
            return live_sid;
        }

        public void setLive_sid(String live_sid) {
            this.live_sid = live_sid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIs_series() {
            return is_series;
        }

        public void setIs_series(String is_series) {
            this.is_series = is_series;
        }

        public int getApply_num() {
            return apply_num;
        }

        public void setApply_num(int apply_num) {
            this.apply_num = apply_num;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public List<LiveDetailsBean.DataBean.TeacherInfoBean> getTeacher_info() {
            return teacher_info;
        }

        public void setTeacher_info(List<LiveDetailsBean.DataBean.TeacherInfoBean> teacher_info) {
            this.teacher_info = teacher_info;
        }

        public List<TimeBean> getTime() {
            return time;
        }

        public void setTime(List<TimeBean> time) {
            this.time = time;
        }

        public static class TimeBean {
            private String begin;

            public String getBegin() {
                return begin;
            }

            public void setBegin(String begin) {
                this.begin = begin;
            }
        }
    }
}
