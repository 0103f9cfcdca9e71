/*
 * Sends a password reset for a phone number. reset puts the phone, verification code and new
 * password into a map and passes it to the inherited send under RESETPASSWORD, together with the
 * bean the caller provides.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码
 */

public class ResetPasswordMiddle extends BaseMiddle {
    public final static int RESETPASSWORD = 1;


    public ResetPasswordMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }


    /**
     * 重置密码接口
     *
     * @param phone     手机号
     * @param checkcode 验证码
     * @param pw        新密码
     * @param baseBean
     */
    public void reset(String phone, String checkcode, String pw, BaseBean baseBean) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("checkcode", checkcode);
        map.put("password", pw);
        send("http://new.api.app.example/user/resetpassword", RESETPASSWORD, map, baseBean);
    }
}
