/*
 * Holds a sign-in status response: the outer bean wraps one DataBean. That DataBean carries a coin
 * count, an avatar, sign and draw counters, a state, a required coin amount, images, messages, a
 * list of image strings and an optional AdvertisementDialogBean. The nested classes do not
 * implement Serializable. Every getter returns the stored value or reference unchanged, so the
 * image list is shared with the caller, and null checks fall to whoever reads getData() and
 * getAdvertisement_dialog().
 */
package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

public class UserSignInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * coin is an int, while the related counts below (sign_num, lucky_draw_num, required_coin)
         * are Strings. Comparing coin with required_coin therefore means parsing first, for
         * example Integer.parseInt("50") before testing coin >= 50. That call throws
         * NumberFormatException on null or non-numeric text.
         */
        private int coin;
        private String avatar;
        private String sign_num;
        /**
         * Shares its name with the int field in LuckyDrawBean.DataBean but is typed String here,
         * so one value cannot be assigned directly to the other.
         */
        private String lucky_draw_num;
        private String state;
        private String required_coin;
        private String lucky_draw_img;
        private String consumption_img;
        private AdvertisementDialogBean advertisement_dialog;
        private String lucky_draw_msg;
        private String sign_msg;
        /**
         * Stored and returned by reference; null when unset, which is distinct from an empty list.
         */
        private List<String> image;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSign_num() {
            return sign_num;
        }

        public void setSign_num(String sign_num) {
            this.sign_num = sign_num;
        }

        public String getLucky_draw_num() {
            return lucky_draw_num;
        }

        public void setLucky_draw_num(String lucky_draw_num) {
            this.lucky_draw_num = lucky_draw_num;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getRequired_coin() {
            return required_coin;
        }

        public void setRequired_coin(String required_coin) {
            this.required_coin = required_coin;
        }

        public String getLucky_draw_img() {
            return lucky_draw_img;
        }

        public void setLucky_draw_img(String lucky_draw_img) {
            this.lucky_draw_img = lucky_draw_img;
        }

        public String getConsumption_img() {
            return consumption_img;
        }

        public void setConsumption_img(String consumption_img) {
            this.consumption_img = consumption_img;
        }

        public AdvertisementDialogBean getAdvertisement_dialog() {
            return advertisement_dialog;
        }

        public void setAdvertisement_dialog(AdvertisementDialogBean advertisement_dialog) {
            this.advertisement_dialog = advertisement_dialog;
        }

        public String getLucky_draw_msg() {
            return lucky_draw_msg;
        }

        public void setLucky_draw_msg(String lucky_draw_msg) {
            this.lucky_draw_msg = lucky_draw_msg;
        }

        public String getSign_msg() {
            return sign_msg;
        }

        public void setSign_msg(String sign_msg) {
            this.sign_msg = sign_msg;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        /**
         * Has the same platform fields as GoldAwardBean's AdvertisementBean, but names its web
         * fields h5url and h5title, adds course_image, and is not Serializable. The two types are
         * unrelated, so code that handles both must map fields by hand.
         */
        public static class AdvertisementDialogBean {

            private String course_image;
            private String ad_class_ios;
            private String ad_property_ios;
            private String ad_parameter_ios;
            private String ad_class_android;
            private String ad_property_android;
            private String ad_parameter_android;
            private String h5url;
            private String h5title;
            private String type;
            private String series_id;

            public String getAd_class_ios() {
                return ad_class_ios;
            }

            public void setAd_class_ios(String ad_class_ios) {
                this.ad_class_ios = ad_class_ios;
            }

            public String getAd_property_ios() {
                return ad_property_ios;
            }

            public void setAd_property_ios(String ad_property_ios) {
                this.ad_property_ios = ad_property_ios;
            }

            public String getAd_parameter_ios() {
                return ad_parameter_ios;
            }

            public void setAd_parameter_ios(String ad_parameter_ios) {
                this.ad_parameter_ios = ad_parameter_ios;
            }

            public String getAd_class_android() {
                return ad_class_android;
            }

            public void setAd_class_android(String ad_class_android) {
                this.ad_class_android = ad_class_android;
            }

            public String getAd_property_android() {
                return ad_property_android;
            }

            public void setAd_property_android(String ad_property_android) {
                this.ad_property_android = ad_property_android;
            }

            public String getAd_parameter_android() {
                return ad_parameter_android;
            }

            public void setAd_parameter_android(String ad_parameter_android) {
                this.ad_parameter_android = ad_parameter_android;
            }

            public String getH5url() {
                return h5url;
            }

            public void setH5url(String h5url) {
                this.h5url = h5url;
            }

            public String getH5title() {
                return h5title;
            }

            public void setH5title(String h5title) {
                this.h5title = h5title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCourse_image() {
                return course_image;
            }

            public void setCourse_image(String course_image) {
                this.course_image = course_image;
            }

            public String getSeries_id() {
                return series_id;
            }

            public void setSeries_id(String series_id) {
                this.series_id = series_id;
            }
        }
    }
}
