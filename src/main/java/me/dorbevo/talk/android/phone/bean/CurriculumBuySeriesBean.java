package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 可报名的系列直播课程（选购课程）
 */
public class CurriculumBuySeriesBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private double price;
        /**
         * "1" 已购买；为 null 时按 course_state 判断
         */
        private String isbuy;
        /**
         * 0 未购买，1 直播中，2/5 直播结束，3 已购买，4 已购买且直播中
         */
        private int course_state;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getIsbuy() {
            return isbuy;
        }

        public void setIsbuy(String isbuy) {
            this.isbuy = isbuy;
        }

        public int getCourse_state() {
            return course_state;
        }

        public void setCourse_state(int course_state) {
            this.course_state = course_state;
        }
    }
}
