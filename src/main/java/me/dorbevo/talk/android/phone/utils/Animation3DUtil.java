package me.dorbevo.talk.android.phone.utils;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩区域的三维翻转：在评价图和分数之间绕 X 轴翻过去
 */
public class Animation3DUtil {
    private static final long HALF_DURATION = 250;
    private static Animation3DUtil instance;

    /**
     * 登记过的翻转区域，clearList 时停下并丢弃
     */
    private final List<View> views = new ArrayList<>();
    private View layout;
    private ImageView image;
    private TextView text;

    public static synchronized Animation3DUtil getInstance() {
        if (instance == null) {
            instance = new Animation3DUtil();
        }
        return instance;
    }

    /**
     * 设置要翻转的区域和它里面的评价图、分数
     */
    public void setView(View layout, ImageView image, TextView text) {
        this.layout = layout;
        this.image = image;
        this.text = text;
        views.add(layout);
    }

    /**
     * 翻到分数
     */
    public void textStart() {
        flip(layout, image, text);
    }

    /**
     * 翻到评价图
     */
    public void imageStart() {
        flip(layout, text, image);
    }

    /**
     * 停下登记过的动画并忘掉这些区域
     */
    public void clearList() {
        for (View v : views) {
            v.clearAnimation();
        }
        views.clear();
        layout = null;
        image = null;
        text = null;
    }

    /**
     * 先把 container 翻到 90 度，换成 to，再从 -90 度翻回来
     */
    public void flip(final View container, final View from, final View to) {
        if (container == null || from == null || to == null) {
            return;
        }
        RotateXAnimation out = new RotateXAnimation(0, 90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        out.setDuration(HALF_DURATION);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                from.setVisibility(View.GONE);
                to.setVisibility(View.VISIBLE);
                RotateXAnimation in = new RotateXAnimation(-90, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                in.setDuration(HALF_DURATION);
                container.startAnimation(in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        container.startAnimation(out);
    }
}
