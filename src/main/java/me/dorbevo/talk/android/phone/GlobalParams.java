package me.dorbevo.talk.android.phone;

import me.dorbevo.talk.android.phone.bean.LiveLoginBean;
import me.dorbevo.talk.android.phone.bean.LoginBean;
import me.dorbevo.talk.android.phone.bean.VersionBean;

/**
 * 全局状态
 */
public class GlobalParams {
    /**
     * 当前登录用户，未登录为 null
     */
    public static LoginBean.DataEntity userInfo;
    /**
     * 服务器上更新的版本，没有更新为 null
     */
    public static VersionBean.DataEntity versionInfo;
    public static int isVip;
    public static LiveLoginBean.ListEntity.vipDateEntity vipDate;
}
