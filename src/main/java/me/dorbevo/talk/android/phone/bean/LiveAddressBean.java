package me.dorbevo.talk.android.phone.bean;

/**
 * 直播端的下级地区列表，与 AddressBean 同一结构
 */
public class LiveAddressBean extends AddressBean {
}
