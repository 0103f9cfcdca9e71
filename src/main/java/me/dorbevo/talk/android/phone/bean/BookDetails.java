package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 一本书的详情：价格、是否已解锁、学习次数
 */
public class BookDetails extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BookDetails{status=" + getStatus() + ", data=" + data + "}";
    }

    public static class DataBean {
        private String name;
        private String images;
        /** 适用年级 */
        private String grade_code;
        /** 学习次数 */
        private int click_times;
        /** 价格（元） */
        private double price;
        /** 0 为免费 */
        private double price_state;
        /** "0" 为未解锁 */
        private String open_state;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getGrade_code() {
            return grade_code;
        }

        public void setGrade_code(String grade_code) {
            this.grade_code = grade_code;
        }

        public int getClick_times() {
            return click_times;
        }

        public void setClick_times(int click_times) {
            this.click_times = click_times;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPrice_state() {
            return price_state;
        }

        public void setPrice_state(double price_state) {
            this.price_state = price_state;
        }

        public String getOpen_state() {
            return open_state;
        }

        public void setOpen_state(String open_state) {
            this.open_state = open_state;
        }

        @Override
        public String toString() {
            return "{name=" + name + ", price=" + price + ", price_state=" + price_state
                    + ", open_state=" + open_state + "}";
        }
    }
}
