package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 我的直播间（直播中、已预约、回看）
 */
public class MyLiveBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 与放映厅的直播课相同
     */
    public static class DataBean extends ScreeningHallBean.DataBean.LiveBean.ListBean {
    }
}
