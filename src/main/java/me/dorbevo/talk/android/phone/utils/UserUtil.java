package me.dorbevo.talk.android.phone.utils;

import android.content.Context;

import com.BRIMELOR.utils.UIUtils;

import java.io.File;

import me.dorbevo.talk.android.phone.bean.LoginBean;

/**
 * 登录用户（存于 user.data）
 */
public class UserUtil {

    /**
     * @return 没有登录用户时为 "0"
     */
    public static String getUid() {
        String parent = UIUtils.getContext().getDir("user", Context.MODE_PRIVATE).getAbsolutePath();
        LoginBean.DataEntity user = SaveBeanToFile.readFileToBean(LoginBean.DataEntity.class, new File(parent + "/user", "user.data"));
        return user == null || user.getUid() == null ? "0" : user.getUid();
    }
}
