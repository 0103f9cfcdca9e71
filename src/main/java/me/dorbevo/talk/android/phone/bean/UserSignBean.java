package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;
import java.util.List;

/**
 * 签到的结果
 */
public class UserSignBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int coin;
        private int lucky_draw_num;
        /**
         * 签到结果弹窗
         */
        private LuckyDrawBean.DataBean.WindowBean window;
        /**
         * 非 0 时弹窗按钮可领红包
         */
        private int opportunity;
        /**
         * 连续签到天数
         */
        private int sign_num;
        private String consumption_img;
        /**
         * 七天签到图标
         */
        private List<String> image;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getLucky_draw_num() {
            return lucky_draw_num;
        }

        public void setLucky_draw_num(int lucky_draw_num) {
            this.lucky_draw_num = lucky_draw_num;
        }

        public LuckyDrawBean.DataBean.WindowBean getWindow() {
            return window;
        }

        public void setWindow(LuckyDrawBean.DataBean.WindowBean window) {
            this.window = window;
        }

        public int getOpportunity() {
            return opportunity;
        }

        public void setOpportunity(int opportunity) {
            this.opportunity = opportunity;
        }

        public int getSign_num() {
            return sign_num;
        }

        public void setSign_num(int sign_num) {
            this.sign_num = sign_num;
        }

        public String getConsumption_img() {
            return consumption_img;
        }

        public void setConsumption_img(String consumption_img) {
            this.consumption_img = consumption_img;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }
    }
}
