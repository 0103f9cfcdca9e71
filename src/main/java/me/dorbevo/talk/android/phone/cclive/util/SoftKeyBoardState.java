package me.dorbevo.talk.android.phone.cclive.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的开启与关闭：根布局的可见高度比根布局高度少四分之一以上时认为键盘已开启
 */
public class SoftKeyBoardState {
    private final View mRoot;
    private boolean isOpen;
    private OnSoftKeyBoardStateChangeListener mListener;

    /**
     * @param root   整个页面的最外层 View
     * @param isOpen 当前键盘是否已开启
     */
    public SoftKeyBoardState(View root, boolean isOpen) {
        this.mRoot = root;
        this.isOpen = isOpen;
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = mRoot.getRootView().getHeight();
                if (height == 0) {
                    return;
                }
                Rect visible = new Rect();
                mRoot.getWindowVisibleDisplayFrame(visible);
                boolean open = height - visible.bottom > height / 4;
                if (open != SoftKeyBoardState.this.isOpen) {
                    SoftKeyBoardState.this.isOpen = open;
                    if (mListener != null) {
                        mListener.onChange(open);
                    }
                }
            }
        });
    }

    public void setOnSoftKeyBoardStateChangeListener(OnSoftKeyBoardStateChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnSoftKeyBoardStateChangeListener {
        /**
         * @param isOpen 键盘是否开启
         */
        void onChange(boolean isOpen);
    }
}
