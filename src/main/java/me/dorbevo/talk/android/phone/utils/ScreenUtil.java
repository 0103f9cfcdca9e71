package me.dorbevo.talk.android.phone.utils;

import android.content.Context;

/**
 * 屏幕宽度与 dp 换算
 */
public class ScreenUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp 转 px（同 Utils.dip2px）
     */
    public static int dp2px(int dp, Context context) {
        return Utils.dip2px(context, dp);
    }
}
