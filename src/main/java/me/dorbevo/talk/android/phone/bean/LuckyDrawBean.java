/*
 * Carries the result of a lucky draw: the outer bean wraps one DataBean holding counts, a coin
 * figure, an angle, an image string and an optional WindowBean with display texts. Getters return
 * stored values unchanged and perform no checks, so callers must null-check getData() and
 * getWindow() before reading nested fields. The nested classes do not implement Serializable.
 */
package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

public class LuckyDrawBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int lucky_draw_num;
        private int coin;
        /**
         * Kept as a String, not a boolean, so callers must compare the text themselves; it is null
         * when never set.
         */
        private String is_lucky;
        private String consumption_img;
        private WindowBean window;
        /**
         * Plain int with no range enforced; nothing here limits it to 0–359 or any other span, and
         * it reads 0 when unset.
         */
        private int angle;

        public int getAngle() {
            return angle;
        }

        public void setAngle(int angle) {
            this.angle = angle;
        }

        public int getLucky_draw_num() {
            return lucky_draw_num;
        }

        public void setLucky_draw_num(int lucky_draw_num) {
            this.lucky_draw_num = lucky_draw_num;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getIs_lucky() {
            return is_lucky;
        }

        public void setIs_lucky(String is_lucky) {
            this.is_lucky = is_lucky;
        }

        public String getConsumption_img() {
            return consumption_img;
        }

        public void setConsumption_img(String consumption_img) {
            this.consumption_img = consumption_img;
        }

        public WindowBean getWindow() {
            return window;
        }

        public void setWindow(WindowBean window) {
            this.window = window;
        }

        /**
         * All four fields are Strings with null defaults; the class holds no behaviour beyond get
         * and set.
         */
        public static class WindowBean {

            private String title;
            private String notifyContent;
            private String img;
            private String btn_img;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNotifyContent() {
                return notifyContent;
            }

            public void setNotifyContent(String notifyContent) {
                this.notifyContent = notifyContent;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getBtn_img() {
                return btn_img;
            }

            public void setBtn_img(String btn_img) {
                this.btn_img = btn_img;
            }
        }
    }
}
