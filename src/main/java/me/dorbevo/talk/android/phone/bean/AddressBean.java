package me.dorbevo.talk.android.phone.bean;

/**
 * 某一地区下的下级地区
 */
public class AddressBean extends IdNameListBean {
}
