package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 作业推荐弹窗的请求结果（页面只看 status 和 msg）
 */
public class HomeWorkRecommendBean extends BaseBean {
}
