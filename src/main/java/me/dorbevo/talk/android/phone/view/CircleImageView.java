package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像：与 RoundImageView 相同
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
