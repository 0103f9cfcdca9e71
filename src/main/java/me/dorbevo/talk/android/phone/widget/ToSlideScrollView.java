/*
 * ToSlideScrollView is a ScrollView that reports its vertical scroll offset to an
 * OnScrollListener, including the offsets reached while it keeps scrolling after the finger lifts.
 * Each touch event records and reports the current offset. Lifting the finger schedules a handler
 * poll, which reschedules itself until two readings match. The listener is optional: with none
 * set, the handler still polls but reports nothing.
 */
package me.dorbevo.talk.android.phone.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ToSlideScrollView extends ScrollView {
    public ToSlideScrollView(Context context) {
        super(context, null);
    }

    public ToSlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ToSlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * lastScrollY is the last offset seen, shared by onTouchEvent and the handler to tell whether
     * scrolling has stopped.
     */
    private int lastScrollY;

    private OnScrollListener onScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so the polls
     * and the callbacks run on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            int scrollY = getScrollY();

            //此时的距离和记录下的距离不相等，在隔5毫秒给handler发送消息
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                // The offset is compared again every 5 ms; for example, readings of 380 then 400
                // schedule another poll, and the poll that reads 400 a second time stops the
                // chain.
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
            }
            if (onScrollListener != null) {
                // The current offset is reported on every poll, including the final one where
                // nothing changed.
                onScrollListener.onScroll(scrollY);
            }

        }

    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (onScrollListener != null) {
            // Recording the offset here sets the baseline that the first handler poll compares
            // against.
            lastScrollY = getScrollY();
            onScrollListener.onScroll(lastScrollY);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // The first poll waits 20 ms after the finger lifts; any later polls use the 5 ms
                // interval.
                handler.sendMessageDelayed(handler.obtainMessage(), 20);
                break;

        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollListener {
        /**
         * 回调方法， 返回ToSlideScrollView滑动的Y方向距离
         *
         * @param scrollY Y方向的滚动距离
         */
        public void onScroll(int scrollY);
    }
}
