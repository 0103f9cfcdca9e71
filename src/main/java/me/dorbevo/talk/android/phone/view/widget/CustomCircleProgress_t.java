package me.dorbevo.talk.android.phone.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 老师端的圆形下载按钮，与 CustomCircleProgress 相同，用老师的蓝色
 */
public class CustomCircleProgress_t extends CustomCircleProgress {

    public CustomCircleProgress_t(Context context, AttributeSet attrs) {
        super(context, attrs, Color.parseColor("#3bade5"));
    }
}
