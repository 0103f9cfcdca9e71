package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 教辅详情：书的信息、单元目录和温馨提示
 */
public class TeachingAuxiliaryBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private List<BookBean> book;
        //目录
        private List<UnitListBean> unit_list;
        //温馨提示
        private String friendly_tip;

        public List<BookBean> getBook() {
            return book;
        }

        public void setBook(List<BookBean> book) {
            this.book = book;
        }

        public List<UnitListBean> getUnit_list() {
            return unit_list;
        }

        public void setUnit_list(List<UnitListBean> unit_list) {
            this.unit_list = unit_list;
        }

        public String getFriendly_tip() {
            return friendly_tip;
        }

        public void setFriendly_tip(String friendly_tip) {
            this.friendly_tip = friendly_tip;
        }

        public static class BookBean {
            private String book_name;
            //封面地址
            private String cover;
            //版本
            private String version_name;
            //年级
            private String grade_code;
            //价格（元）
            private String price;

            public String getBook_name() {
                return book_name;
            }

            public void setBook_name(String book_name) {
                this.book_name = book_name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getVersion_name() {
                return version_name;
            }

            public void setVersion_name(String version_name) {
                this.version_name = version_name;
            }

            public String getGrade_code() {
                return grade_code;
            }

            public void setGrade_code(String grade_code) {
                this.grade_code = grade_code;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        public static class UnitListBean {
            private String unit_name;

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }
        }
    }
}
