package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 练习首页的分类（按年级等）：每个分类一页书单
 */
public class ExerciseBottomListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个分类，code 随书单请求发出
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * 书单里的一本书
         */
        public static class BooksBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private String id;
            private String name;
            private String images;
            /** 适用年级 */
            private String grade_code;
            private String type_code;
            /** "0" 为免费 */
            private String price_state;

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

            public String getType_code() {
                return type_code;
            }

            public void setType_code(String type_code) {
                this.type_code = type_code;
            }

            public String getPrice_state() {
                return price_state;
            }

            public void setPrice_state(String price_state) {
                this.price_state = price_state;
            }
        }
    }
}
