package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 教材下载记录（分页）
 */
public class DownLoadRecordEntity extends BaseBean {
    private List<BookInfo> data;

    public List<BookInfo> getData() {
        return data;
    }

    public void setData(List<BookInfo> data) {
        this.data = data;
    }

    /**
     * 一条下载记录；state 与 select 只在本地使用
     */
    public static class BookInfo {
        private long unit_id;
        private String unit_name;
        private String book_name;
        //教辅类别，7 为课文类
        private int book_category;
        //0未下载 1正在下载 2已下载
        private int state;
        //长按选中
        private boolean select;

        public long getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(long unit_id) {
            this.unit_id = unit_id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public int getBook_category() {
            return book_category;
        }

        public void setBook_category(int book_category) {
            this.book_category = book_category;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
