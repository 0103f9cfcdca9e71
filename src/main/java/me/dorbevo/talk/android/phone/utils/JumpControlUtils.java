package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import me.dorbevo.talk.android.phone.activity.SkipWebView;

/**
 * 广告、导航的跳转：type 为 "1" 或没有页面名时打开网页，否则按页面名打开应用内页面，参数（JSON）作为 extras：
 * 整数为 long，数组为字符串列表，其它为文本
 */
public class JumpControlUtils {
    private static final JumpControlUtils instance = new JumpControlUtils();

    public static JumpControlUtils getInstance() {
        return instance;
    }

    public void jumpControl(Context context, String classAndroid, String parameterAndroid, String title, String link, String type) {
        Intent intent = new Intent();
        if ("1".equals(type) || TextUtils.isEmpty(classAndroid)) {
            if (TextUtils.isEmpty(link)) {
                return;
            }
            intent.setClass(context, SkipWebView.class);
            intent.putExtra("url", link);
            intent.putExtra("title", title);
        } else {
            String className = classAndroid.contains(".") ? classAndroid : "me.dorbevo.talk.android.phone.activity." + classAndroid;
            intent.setClassName(context, className);
            if (!TextUtils.isEmpty(parameterAndroid)) {
                try {
                    JSONObject params = JSON.parseObject(parameterAndroid);
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        if (entry.getValue() instanceof Integer || entry.getValue() instanceof Long) {
                            intent.putExtra(entry.getKey(), ((Number) entry.getValue()).longValue());
                        } else if (entry.getValue() instanceof JSONArray) {
                            intent.putStringArrayListExtra(entry.getKey(), new ArrayList<>(((JSONArray) entry.getValue()).toJavaList(String.class)));
                        } else {
                            intent.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    }
                } catch (RuntimeException e) {
                    UIUtils.showToastSafe("参数异常,请稍后再试");
                    return;
                }
            }
        }
        context.startActivity(intent);
    }
}
