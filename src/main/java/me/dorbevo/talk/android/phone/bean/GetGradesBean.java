package me.dorbevo.talk.android.phone.bean;

/**
 * 年级列表
 */
public class GetGradesBean extends IdNameListBean {
}
