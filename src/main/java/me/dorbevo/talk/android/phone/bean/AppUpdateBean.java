package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 检查更新的结果：服务器上最新的版本
 */
public class AppUpdateBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 最新版本
     */
    public static class DataBean {
        private int version_code;
        private String version_name;
        /** 更新说明 */
        private String content;
        /** 安装包地址 */
        private String url;
        /** 1 为必须更新 */
        private int is_force;

        public int getVersion_code() {
            return version_code;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIs_force() {
            return is_force;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }
    }
}
