package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 直播课列表：滚动时告诉外层是否可以下拉刷新（只有列表在顶部时可以）
 */
public class ZBClassListView extends ListView {
    private OnIsFlashListener onIsFlashListener;
    private OnScrollListener userScrollListener;

    public ZBClassListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (userScrollListener != null) {
                    userScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onIsFlashListener != null) {
                    onIsFlashListener.onIsFlash(isAtTop());
                }
                if (userScrollListener != null) {
                    userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    private boolean isAtTop() {
        if (getChildCount() == 0) {
            return true;
        }
        View first = getChildAt(0);
        return getFirstVisiblePosition() == 0 && first.getTop() >= getPaddingTop();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        userScrollListener = l;
    }

    public void setOnIsFlashListener(OnIsFlashListener onIsFlashListener) {
        this.onIsFlashListener = onIsFlashListener;
    }

    /**
     * 是否可刷新
     */
    public interface OnIsFlashListener {
        void onIsFlash(boolean isFlash);
    }
}
