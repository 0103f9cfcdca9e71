package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * 颜色资源
 */
public class ColorUtil {

    /**
     * 颜色资源的颜色值
     */
    public static int getResourceColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
