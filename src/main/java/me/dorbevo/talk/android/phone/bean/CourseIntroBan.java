package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 单个点播小视频的课程介绍
 */
public class CourseIntroBan extends BaseBean {
    private DianPlayBean.DataBean.CourseIntroduceBean data;

    public DianPlayBean.DataBean.CourseIntroduceBean getData() {
        return data;
    }

    public void setData(DianPlayBean.DataBean.CourseIntroduceBean data) {
        this.data = data;
    }
}
