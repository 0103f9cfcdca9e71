package me.dorbevo.talk.android.phone.bean;

/**
 * 意见反馈可选的问题类型：编号加名称的列表
 */
public class FeedTagBean extends IdNameListBean {
}
