package me.dorbevo.talk.android.phone.bean;

/**
 * 某一区县的学校
 */
public class SchoolBean extends IdNameListBean {
}
