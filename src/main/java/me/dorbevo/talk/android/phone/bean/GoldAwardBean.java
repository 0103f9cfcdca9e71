/*
 * Holds a gold-award response as a small tree of value objects: the outer bean wraps one DataBean,
 * which carries one NotifyBean and one AdvertisementBean. Every class in this tree implements
 * Serializable, so a filled instance can go through Java serialization as a whole. Callers reach
 * leaf values by chaining getData(), then getNotify() or getAdvertisement(). No accessor checks
 * for null, so each step of that chain returns null until its setter has run, and readers must
 * test each level before going deeper. Nothing is computed or validated; every accessor shown
 * returns exactly the reference or int last stored.
 */
package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.io.Serializable;

public class GoldAwardBean extends BaseBean implements Serializable {

    /**
     * Single payload object; null until setData runs, so getData().getNotify() throws
     * NullPointerException on an instance that was never filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer GoldAwardBean; it must stay
     * Serializable, because serializing the outer bean with a non-null data field would otherwise
     * fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * The two parts are independent: either may be null while the other is set, and no code
         * here keeps them consistent.
         */
        private NotifyBean notify;
        private AdvertisementBean advertisement;

        public NotifyBean getNotify() {
            return notify;
        }

        public void setNotify(NotifyBean notify) {
            this.notify = notify;
        }

        public AdvertisementBean getAdvertisement() {
            return advertisement;
        }

        public void setAdvertisement(AdvertisementBean advertisement) {
            this.advertisement = advertisement;
        }

        /**
         * Text and image fields are plain strings stored as given; no format or URL check is made
         * on set or get.
         */
        public static class NotifyBean implements Serializable {

            private String img;
            private String title;
            private String notifyContent;
            private String btn_img;
            /**
             * The only int in NotifyBean, so it reads 0 rather than null when never set; a reader
             * cannot tell an unset tag from a stored 0.
             */
            private int event_tag;
            private String event_content;
            private String bottom_content;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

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

            public String getBtn_img() {
                return btn_img;
            }

            public void setBtn_img(String btn_img) {
                this.btn_img = btn_img;
            }

            public int getEvent_tag() {
                return event_tag;
            }

            public void setEvent_tag(int event_tag) {
                this.event_tag = event_tag;
            }

            public String getEvent_content() {
                return event_content;
            }

            public void setEvent_content(String event_content) {
                this.event_content = event_content;
            }

            public String getBottom_content() {
                return bottom_content;
            }

            public void setBottom_content(String bottom_content) {
                this.bottom_content = bottom_content;
            }
        }

        /**
         * Keeps separate class, property and parameter strings for ios and android side by side;
         * this class does not choose between them, so the reader must call the getters for its own
         * platform.
         */
        public static class AdvertisementBean implements Serializable {

            private String ad_image;
            private String ad_class_ios;
            private String ad_property_ios;
            private String ad_parameter_ios;
            private String ad_class_android;
            private String ad_property_android;
            private String ad_parameter_android;
            private String ad_h5_url;
            private String ad_h5_title;
            private String type;
            private String series_id;
            /**
             * Declared last although its accessors come first in the class; member order has no
             * effect on behaviour.
             */
            private String ad_id;

            public String getAd_id() {
                return ad_id;
            }

            public void setAd_id(String ad_id) {
                this.ad_id = ad_id;
            }

            public String getSeries_id() {
                return series_id;
            }

            public void setSeries_id(String series_id) {
                this.series_id = series_id;
            }

            public String getAd_image() {
                return ad_image;
            }

            public void setAd_image(String ad_image) {
                this.ad_image = ad_image;
            }

            public String getAd_h5_url() {
                return ad_h5_url;
            }

            public void setAd_h5_url(String ad_h5_url) {
                this.ad_h5_url = ad_h5_url;
            }

            public String getAd_h5_title() {
                return ad_h5_title;
            }

            public void setAd_h5_title(String ad_h5_title) {
                this.ad_h5_title = ad_h5_title;
            }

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
