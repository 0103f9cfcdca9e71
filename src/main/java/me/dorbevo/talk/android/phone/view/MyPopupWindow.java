/*
 * Popup window subclass with its own above-anchor flag, content view and touch interceptor fields,
 * and a FrameLayout container that reads them. The container adds the above-anchor drawable state
 * when the flag is set and lets the interceptor take touches first. It consumes down events
 * outside its bounds and all outside-touch events, and it forwards accessibility events to the
 * content view.
 */
package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class MyPopupWindow extends PopupWindow{

    /**
     * Looks up the framework's state_above_anchor attribute id by name once, when the class loads;
     * getIdentifier returns 0 if no such attribute exists.
     */
    private static final int[] ABOVE_ANCHOR_STATE_SET = new int[]{Resources.getSystem().getIdentifier("state_above_anchor", "attr", "android")};
    private boolean mAboveAnchor;
    private View mContentView;
    private View.OnTouchListener mTouchInterceptor ;

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }


    private class PopupViewContainer extends FrameLayout {
        private static final String TAG = "PopupWindow.PopupViewContainer";


        public PopupViewContainer(Context context) {
            super(context);
        }

        protected int[] onCreateDrawableState(int extraSpace) {
            int[] drawableState;
            if (MyPopupWindow.this.mAboveAnchor) {
                // One extra slot is reserved so the merged above-anchor state fits in the array.
                drawableState = super.onCreateDrawableState(extraSpace + 1);
                mergeDrawableStates(drawableState, MyPopupWindow.ABOVE_ANCHOR_STATE_SET);
                return drawableState;
            } else {
                return super.onCreateDrawableState(extraSpace);
            }
        }

        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return super.dispatchKeyEvent(event);
            } else {
                return super.dispatchKeyEvent(event);
            }
        }

        public boolean dispatchTouchEvent(MotionEvent ev) {
            // The interceptor sees each touch first; when it returns true, the event never reaches
            // the children.
            if (MyPopupWindow.this.mTouchInterceptor != null && MyPopupWindow.this.mTouchInterceptor.onTouch(this, ev)) {
                return true;
            } else {
                return super.dispatchTouchEvent(ev);
            }
        }

        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // A down event outside the bounds, such as x = -5, is consumed, and so is any
            // ACTION_OUTSIDE event. Other touches get the normal FrameLayout handling.
            if (event.getAction() == MotionEvent.ACTION_DOWN && (x < 0 || x >= this.getWidth() || y < 0 || y >= this.getHeight())) {
                return true;
            } else {
                return event.getAction() == MotionEvent.ACTION_OUTSIDE ? true : super.onTouchEvent(event);
            }
        }

        public void sendAccessibilityEvent(int eventType) {
            // When a content view is set, accessibility events go to it, so they describe the
            // popup's content and not this wrapper.
            if (MyPopupWindow.this.mContentView != null) {
                MyPopupWindow.this.mContentView.sendAccessibilityEvent(eventType);
            } else {
                super.sendAccessibilityEvent(eventType);
            }

        }
    }
}
