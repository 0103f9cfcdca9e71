/*
 * Sends the account login request with username, password and app info, parsed into a LoginBean
 * that the caller provides, under request code LOGIN.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.LoginBean;

/**
 * 登录
 */
public class LoginMiddle extends BaseMiddle {
    public static final int LOGIN = 3;
    Context context;

    public LoginMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
        this.context = context;
    }

    /**
     * Each argument goes into the map unchecked, and the caller's loginBean is passed straight to
     * send.
     */
    public void login(String username, String password, String appInfo, LoginBean loginBean) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", username);
        map.put("password", password);
        map.put("app_info", appInfo);
        send("https://api.service.example/v4/user/login", LOGIN, map, loginBean);
    }
}
