package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 购买教辅后推送的礼券/金币通知，data 为弹窗的内容
 */
public class GoldBean extends BaseBean {
    private GoldAwardBean.DataBean.NotifyBean data;

    public GoldAwardBean.DataBean.NotifyBean getData() {
        return data;
    }

    public void setData(GoldAwardBean.DataBean.NotifyBean data) {
        this.data = data;
    }
}
