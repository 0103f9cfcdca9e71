package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 班级信息；调用方只看 status 与 msg
 */
public class ClassInfoBean extends BaseBean {
}
