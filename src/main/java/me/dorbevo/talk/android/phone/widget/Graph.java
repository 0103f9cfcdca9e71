/*
 * Graph is a RecyclerView that asks its listener to close a popup whenever a touch gesture ends,
 * or when the finger has moved more than 10 pixels vertically from where it went down. Every event
 * is still passed to the normal RecyclerView handling, so scrolling is unaffected. The listener is
 * used without a null check, so setOnRecyclerViewListener must be called before the first touch
 * arrives.
 */
package me.dorbevo.talk.android.phone.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import me.dorbevo.talk.android.phone.impl.OnRecyclerViewListener;

public class Graph extends RecyclerView {

    private OnRecyclerViewListener onRecyclerViewListener;
    /**
     * mLastY holds the raw screen Y of the last ACTION_DOWN, and deltaY is the offset of the
     * latest move from that point.
     */
    private float mLastY, deltaY;

    public Graph(Context context) {
        super(context);
    }

    public Graph(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Graph(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                mLastY=e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float mCurrentY=e.getRawY();
                // mLastY is not updated on moves, so the offset is cumulative from the down point:
                // down at 300 and a move to 312 give 12, which is past 10 and dismisses the popup.
                deltaY =mCurrentY-mLastY;
                break;
            case MotionEvent.ACTION_UP:
                // Clearing the offset here keeps a stale drag value from dismissing the popup
                // again at the next ACTION_DOWN.
                deltaY = 0;
                onRecyclerViewListener.dismissPopupWindow();
                break;
        }
        // A vertical drag of more than 10px closes the popup
        if (deltaY>10||deltaY<-10) {
            onRecyclerViewListener.dismissPopupWindow();
        }
        return super.onTouchEvent(e);
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }
}
