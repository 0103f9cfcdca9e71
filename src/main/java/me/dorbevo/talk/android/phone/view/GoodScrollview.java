/*
 * Wraps ScrollView with a switch that turns touch scrolling off, and with a listener for scroll
 * position changes. After setScroll(false), both touch handlers return false, so the view neither
 * scrolls by finger nor takes gestures from its children. Scroll changes made from code still
 * reach the listener through onScrollChanged.
 */
package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class GoodScrollview extends ScrollView {
    private ScrollChangeListener mListener;
    private boolean isScroll=true;
    public GoodScrollview(Context context) {
        super(context);
    }

    public GoodScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void setScroll(boolean isScroll){
        this.isScroll=isScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(isScroll)
        return super.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(isScroll)
        return super.onInterceptTouchEvent(ev);
        return false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(mListener != null) {
            mListener.onScroll(l, t, oldl, oldt);
        }
    }
    /**
     * Only one listener is held; setting another replaces it, and passing null stops the reports.
     */
    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        this.mListener = listener;
    }
    public interface  ScrollChangeListener {
        void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
