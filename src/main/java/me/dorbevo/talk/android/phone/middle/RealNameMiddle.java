/*
 * Handles teacher real-name verification in two steps. getVerificationCode sends a captcha request
 * through the inherited send. getInfo then submits the identity details together with two ID-card
 * images, but it does not use send. It packs the text fields into one string with
 * NetworkUtil.mapToDESStr and posts them with the files as a multipart request through
 * OkHttpUtils. The raw response string goes back to the caller's CallBackYYK, and only an upload
 * error reaches failed, under TEACHER_REALNAME.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.net.NetworkUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

import okhttp3.Call;

/**
 * 教师实名认证 验证验证码接口
 * 提交教师认证
 */

public class RealNameMiddle extends BaseMiddle {
    public final static int SEND_VERIFICATION_CODE = 20;
    public final static int TEACHER_REALNAME = 21;

    public RealNameMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getVerificationCode(String phone) {
        Map<String, String> param = new HashMap<>();
        param.put("phone", phone);
        param.put("type", "2");
        send("http://new.api.app.example/sms/getcaptcha", SEND_VERIFICATION_CODE, param, new BaseBean());
    }

    /**
     * 教师实名认证
     *
     * @param realName      真实姓名
     * @param phone         电话
     * @param checkCode     验证码
     * @param identity,     身份证号码
     * @param ago_identity, 身份证（正面）
     * @param aft_identity  身份证（反面）
     */
    public void getInfo(final String realName, final String phone, final String checkCode,
                        final String identity, final File ago_identity, File aft_identity, final CallBackYYK callBackYYK) {
        Map map = new HashMap();
        map.put("uid", PreferencesUtils.getUid());
        map.put("real_name", realName);
        map.put("phone", phone);
        map.put("checkcode", checkCode);
        map.put("identity", identity);
        final Map<String, String> params = new HashMap();
        // The five text fields travel only inside this single encoded value; the request carries
        // no separate parameter for any of them.
        final String data = NetworkUtil.mapToDESStr(map);
        params.put("data", data);
        // Both File arguments must be non-null, since getName is called on each while the request
        // is built.
        OkHttpUtils.post().addFile("ago_identity", ago_identity.getName(), ago_identity)
                .addFile("after_identity", aft_identity.getName(), aft_identity)
                .url("http://new.api.app.example/v4_6_0/realname/certification").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network or HTTP errors are routed through failed with TEACHER_REALNAME, which
                // here just delegates to BaseMiddle.
                failed(TEACHER_REALNAME);
            }

            @Override
            public void onResponse(String response, int id) {
                // The response string is passed on unparsed and does not go through success.
                callBackYYK.onUploadSuccess(response);
            }
        });
    }


    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
    }

    @Override
    public void failed(int requestCode) {
        super.failed(requestCode);
    }
}
