package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 班级的课本列表；调用方只看 status 与 msg
 */
public class ListBookBean extends BaseBean {
}
