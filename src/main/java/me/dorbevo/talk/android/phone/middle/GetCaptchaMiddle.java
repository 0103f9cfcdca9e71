package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取短信验证码
 */
public class GetCaptchaMiddle extends BaseMiddle {
    public static final int GET_CAPTCHA = 2;

    public GetCaptchaMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    /**
     * @param phone 手机号
     * @param type  验证码用途：1 竞赛资料填报，2 实名认证
     * @param bean  接收结果
     */
    public void getcaptcha(String phone, int type, BaseBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", String.valueOf(type));
        send("http://new.api.app.example/sms/getcaptcha", GET_CAPTCHA, params, bean);
    }
}
