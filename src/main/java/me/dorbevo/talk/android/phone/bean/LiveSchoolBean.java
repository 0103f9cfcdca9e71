package me.dorbevo.talk.android.phone.bean;

/**
 * 直播端的学校列表，与 SchoolBean 同一结构
 */
public class LiveSchoolBean extends SchoolBean {
}
