package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;
import java.util.List;

/**
 * 各会员班级的 QQ 群
 */
public class VipGroupBean extends BaseBean {

    private List<ListEntity> data;

    public List<ListEntity> getData() {
        return data;
    }

    public void setData(List<ListEntity> data) {
        this.data = data;
    }

    public static class ListEntity {

        private String class_id;
        /**
         * 加入 QQ 群用的 key
         */
        private String key_android;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getKey_android() {
            return key_android;
        }

        public void setKey_android(String key_android) {
            this.key_android = key_android;
        }
    }
}
