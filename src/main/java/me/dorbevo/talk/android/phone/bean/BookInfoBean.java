package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

import me.dorbevo.talk.android.phone.db.bean.LessonBean;

/**
 * 一本书的单元列表（按书查询单元的结果），每个单元为一课：lesson_id 为单元 id
 */
public class BookInfoBean extends BaseBean {
    private List<LessonBean> data;

    public List<LessonBean> getData() {
        return data;
    }

    public void setData(List<LessonBean> data) {
        this.data = data;
    }
}
