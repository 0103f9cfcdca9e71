/*
 * Submits a competitor's entry form and then starts payment for a competition. Both requests take
 * the uid from the user info looked up with the kept context, log the outgoing map as JSON, and
 * send it under their own request code.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.BRIMELOR.base.engine.BaseActivityIF;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.bean.ContestBean;
import me.dorbevo.talk.android.phone.utils.UserUtil;

public class EnrolSubmitMiddle extends BaseMiddle {
    /**
     * Kept so both request methods can look up the logged-in user through UserUtil.getUerInfo.
     */
    private Context context;

    public EnrolSubmitMiddle(BaseActivityIF activity, Context context) {
        super(activity, context);
        this.context = context;
    }

    /**
     * 提交参赛信息
     *
     * @param competition_id
     */
    public static int SUBMITENROLL = 1022;

    public void sumbitEnrolInforMation(String competition_id, String real_name, String tel, String city, String school, String addr, String teacher_name, String teacher_tel) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserUtil.getUerInfo(context).getUid());
        map.put("competition_id", competition_id);
        map.put("real_name", real_name);
        // Parameter names differ from the server keys: tel, city, school and addr become the
        // competitor_ fields, and teacher_name becomes guide_teacher.
        map.put("competitor_tel", tel);
        map.put("competitor_city", city);
        map.put("competitor_school", school);
        map.put("competitor_address", addr);
        map.put("guide_teacher", teacher_name);
        map.put("teacher_tel", teacher_tel);
        Log.i("参赛信息", JSON.toJSONString(map));
        send("http://api.app.example/v3_9_1/competition/submit", SUBMITENROLL, map, new ContestBean());

    }

    public static int CONTESTPAY = 1023;

    /**
     * The payment request sends the uid under user_id rather than uid, unlike the entry
     * submission.
     */
    public void contestPay(String pay_source, String competitor, String competition) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtil.getUerInfo(context).getUid());
        map.put("pay_source", pay_source);
        map.put("competitor", competitor);
        map.put("competition", competition);
        Log.i("data==>>", JSON.toJSONString(map));
        // pay_source=2：支付宝
        if ("2".equals(pay_source)) {
            // Only pay_source "2" has its reply parsed into AliPayBean. Any other value, null
            // included, takes the send overload without a bean, using the same endpoint and
            // request code.
            send("http://api.app.example/v4_7_0/competition/topaycompetition", CONTESTPAY, map, new AliPayBean());
        } else {
            send("http://api.app.example/v4_7_0/competition/topaycompetition", CONTESTPAY, map);
        }
    }


}
