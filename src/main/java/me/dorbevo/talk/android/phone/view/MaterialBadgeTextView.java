package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 角标文字：红底白字的圆角标签（如“直播中”）
 */
public class MaterialBadgeTextView extends TextView {

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#F8314A"));
        badge.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(badge);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int h = (int) (6 * getResources().getDisplayMetrics().density);
        int v = (int) (1 * getResources().getDisplayMetrics().density);
        setPadding(h, v, h, v);
    }
}
