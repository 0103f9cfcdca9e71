package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

import me.dorbevo.talk.android.phone.db.bean.BookBean;

/**
 * 班级的课本列表
 */
public class ListBookBean extends BaseBean {
    private List<BookBean> data;

    public List<BookBean> getData() {
        return data;
    }

    public void setData(List<BookBean> data) {
        this.data = data;
    }
}
