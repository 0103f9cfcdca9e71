package me.dorbevo.talk.android.phone.cclive.util;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtil {
    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
