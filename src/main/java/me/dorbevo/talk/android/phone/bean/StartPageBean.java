package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 启动页广告
 */
public class StartPageBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String image;
        /**
         * "1" 网页，"3" 外部浏览器，其它为应用内页面
         */
        private String type;
        private String link;
        private String title;
        private String class_android;
        private String parameter_android;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getClass_android() {
            return class_android;
        }

        public void setClass_android(String class_android) {
            this.class_android = class_android;
        }

        public String getParameter_android() {
            return parameter_android;
        }

        public void setParameter_android(String parameter_android) {
            this.parameter_android = parameter_android;
        }
    }
}
