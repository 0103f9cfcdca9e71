package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 一个分类下按条件排序的书单（一页）
 */
public class ExerciseSortBean extends BaseBean {
    private List<ExerciseBottomListBean.DataBean.BooksBean> data;

    public List<ExerciseBottomListBean.DataBean.BooksBean> getData() {
        return data;
    }

    public void setData(List<ExerciseBottomListBean.DataBean.BooksBean> data) {
        this.data = data;
    }
}
