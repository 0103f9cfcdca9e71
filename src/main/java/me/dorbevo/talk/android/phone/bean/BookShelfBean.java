package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 书架同步的结果：服务器上记着的、用户书架上的书
 */
public class BookShelfBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ExerciseBottomListBean.DataBean.BooksBean> books;

        public List<ExerciseBottomListBean.DataBean.BooksBean> getBooks() {
            return books;
        }

        public void setBooks(List<ExerciseBottomListBean.DataBean.BooksBean> books) {
            this.books = books;
        }
    }
}
