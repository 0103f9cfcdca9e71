package me.dorbevo.talk.android.phone.bean;

/**
 * 直播课的支付信息，与教辅的支付信息同形（DataBean、Share 都沿用父类的）
 */
public class LivePayBean extends ChargeTeachingMaterialBean {
}
