package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 视频资源是否已解锁的校验结果；结果看 status 与 msg
 */
public class VideoVerificationBean extends BaseBean {
}
