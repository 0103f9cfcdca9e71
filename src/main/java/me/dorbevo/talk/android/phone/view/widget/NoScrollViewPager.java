package me.dorbevo.talk.android.phone.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import me.dorbevo.talk.android.phone.view.MyViewPager;

/**
 * 不能左右滑动的 ViewPager，只由代码切换页面
 */
public class NoScrollViewPager extends MyViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScroll(false);
    }
}
