package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.os.Build;

/**
 * 组装请求的来源标记 spm：平台.机型.版本.用户[.设备信息]
 */
public class ComposeSpmUtil {

    /**
     * @param withModel   是否带上机型
     * @param withAppInfo 是否带上设备信息
     */
    public static String composeSpm(Context context, String uid, boolean withModel, boolean withAppInfo,
                                    String versionName, String appInfo) {
        StringBuilder spm = new StringBuilder("android");
        if (withModel) {
            spm.append('.').append(Build.MODEL);
        }
        spm.append('.').append(versionName).append('.').append(uid);
        if (withAppInfo) {
            spm.append('.').append(appInfo);
        }
        return spm.toString();
    }
}
