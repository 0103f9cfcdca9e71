/*
 * View pager whose swipe paging can be switched off with setScroll(false). While off, it neither
 * intercepts nor handles touches, so they stay with its child views.
 */
package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {
    private boolean isScroll = true;

    // 这个必须重写，否则在布局中使用会报错
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        } else {
            // Returning false leaves the touch unconsumed, so it passes back up to the parent.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }
}
