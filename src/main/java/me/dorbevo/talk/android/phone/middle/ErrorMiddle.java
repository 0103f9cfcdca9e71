/*
 * Reports errors to the server in two forms. One is a sentence error carrying the uid and a fixed
 * os flag. The other is a detailed engine error whose call chain getCallInfo first cuts down to
 * its last 20 steps.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.db.bean.ErrorBean;
import me.dorbevo.talk.android.phone.utils.UserUtil;

public class ErrorMiddle extends BaseMiddle {

    public ErrorMiddle(BaseActivityIF activity, Context context) {
        super(activity, context);
    }

    public static int ENGINEERROR = 5024;


    public void sendError(String sentence_id, String msg, String param) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("msg", msg);
        map.put("param", param);
        map.put("sentence_id", sentence_id);
        //0 android
        map.put("os", "0");
        // This report is tagged with request code -50 rather than ENGINEERROR, so its reply can be
        // told apart from engine error reports.
        send("http://api.app.example/book/errorsentence", -50, map, new BaseBean());
    }


    public void sendError(String call_info, String engin_param, String error_details, String error_type, String mobile_info, String page_position, String SDK_error_msg, String SDK_log_msg, String userID, String user_ip, String web_status) {
        Map<String, String> map = new HashMap<>();
        // Only call_info is reshaped before sending; every other field, including user_id from the
        // caller, goes through unchanged.
        String call = getCallInfo(call_info);

        map.put("call_info", call);
        map.put("engin_param", engin_param);
        map.put("error_details", error_details);
        map.put("error_type", error_type);
        map.put("mobile_info", mobile_info);
        map.put("page_position", page_position);
        map.put("SDK_error_msg", SDK_error_msg);
        map.put("SDK_log_msg", SDK_log_msg);
        map.put("user_id", userID);
        map.put("user_ip", user_ip);
        map.put("web_status", web_status);

        Log.e("data", JSON.toJSONString(map));
        send("http://api.app.example/errorsave/save", ENGINEERROR
                , map, new ErrorBean());
    }

    /**
     * Keeps only the last 20 "->" separated entries of the call chain.
     */
    public static String getCallInfo(String info) {
        String s = "";
        // A null info throws NullPointerException here.
        String[] split = info.toString().split("->");
        if (split.length < 20) {
            return info;
        } else {


            // Example: a 25-step chain splits into 25 parts and the loop copies parts 5 to 24,
            // each followed by "->", so the result ends with "->". A chain of exactly 20 parts is
            // also rebuilt this way and gains a trailing "->".
            for (int i = split.length - 20; i < split.length; i++) {
                s += split[i] + "->";
            }
            return s;
        }
    }
}
