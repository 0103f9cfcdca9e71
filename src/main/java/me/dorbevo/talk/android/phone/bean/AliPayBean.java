package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 支付宝下单的返回：status 为 1 时 msg 是交给支付宝的订单串（其中的 & 转义成了 &amp;）
 */
public class AliPayBean extends BaseBean {
}
