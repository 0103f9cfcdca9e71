package me.dorbevo.talk.android.phone.utils.mohu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * 弹窗页的朦胧背景：给页面窗口铺一层带透明度的滤色，盖在下面的页面上
 */
public class BlurBehind {

    private static BlurBehind instance;

    /** 滤色层的不透明度，0 到 255 */
    private int alpha = 255;
    private int filterColor = Color.TRANSPARENT;

    private BlurBehind() {
    }

    public static synchronized BlurBehind getInstance() {
        if (instance == null) {
            instance = new BlurBehind();
        }
        return instance;
    }

    /**
     * 滤色层的不透明度，超出 0 到 255 的按边界算
     */
    public BlurBehind withAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    public BlurBehind withFilterColor(int filterColor) {
        this.filterColor = filterColor;
        return this;
    }

    /**
     * 把滤色（不透明度取滤色自身与 withAlpha 的乘积）设为页面窗口的背景
     */
    public void setBackground(Activity activity) {
        int a = Color.alpha(filterColor) * alpha / 255;
        int color = Color.argb(a, Color.red(filterColor), Color.green(filterColor), Color.blue(filterColor));
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(color));
    }
}
