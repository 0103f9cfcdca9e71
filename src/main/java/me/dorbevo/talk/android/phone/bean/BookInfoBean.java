package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 一本书的单元列表（按书查询单元的结果）；调用方只看 status 与 msg
 */
public class BookInfoBean extends BaseBean {
}
