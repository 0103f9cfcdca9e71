/*
 * Lets a linear layout be dragged by finger, moving it from the intercept hook so its children
 * still get touches unless a drag has just ended. The clamp reads sizes that setwh and setScreen
 * must supply first; until then they are zero. While dragging, layout() moves the view, and on
 * release the position is stored as FrameLayout margins so it lasts past the next layout pass.
 */
package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class DragViewGroup extends LinearLayout {
    int viewWidth;
    int screenHeight;
    int screenWidth;
    int viewHight;
    /**
     * Offset of the touch point from the view's top-left corner, taken at ACTION_DOWN so the view
     * keeps that offset as it follows the finger.
     */
    int[] temp = {0, 0};
    int top;
    int left;
    Context context;
    int startX;
    int startY;


    public DragViewGroup(Context context) {
        this(context, null);
    }

    public DragViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * 是否拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        boolean flag = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                // Raw screen coordinate minus the position in the parent; for example, a touch at
                // x 300 on a view whose left is 250 gives an offset of 50.
                temp[0] = x - getLeft();
                temp[1] = y - getTop();
                break;
            case MotionEvent.ACTION_MOVE:
                left = x - temp[0];
                top = y - temp[1];
                // keep the view inside the screen bounds
                if (left < 0)
                    left = 0;
                if (top < 0)
                    top = 0;
                if (left > screenWidth - viewWidth)
                    left = screenWidth - viewWidth;
                if (top > screenHeight - viewHight)
                    top = screenHeight - viewHight;
                // layout() only shifts the view until the parent lays out again; the margins set
                // on release are what keep the new spot.
                layout(left, top, left + getWidth(),
                        top + getHeight());
                break;
            case MotionEvent.ACTION_UP:
                // a movement of more than 2px counts as a drag, not a click
                if (Math.abs(x - startX) > 2 || Math.abs(y - startY) > 2) {
                    // The cast needs a FrameLayout parent; left and top still hold the last
                    // clamped position from ACTION_MOVE.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                    params.setMargins(left, top, 0, 0);
                    setLayoutParams(params);
                    flag = true;
                }
                break;
        }
        // After a drag, the UP is intercepted so children register no click. Otherwise the default
        // interception decides the result.
        if (flag == false) {
            return super.onInterceptTouchEvent(ev);
        }
        return true;
    }


    public void setwh(int viewWidth, int viewHight) {
        this.viewHight = viewHight;
        this.viewWidth = viewWidth;
    }

    public void setScreen(int screenWidth, int screenHeight) {
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
    }

    /**
     * Puts the view at the left edge with the given top margin; this also needs a FrameLayout
     * parent.
     */
    public void setReset(int top) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(0, top, 0, 0);
        setLayoutParams(params);
    }
}
