package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 下拉刷新的外层，里面放一个 LoadMoreListView；列表正在加载更多时不能下拉刷新
 */
public class RefreshAndLoadMoreView extends SwipeRefreshLayout {
    private LoadMoreListView loadMoreListView;

    public RefreshAndLoadMoreView(Context context) {
        super(context);
    }

    public RefreshAndLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMoreListView(LoadMoreListView loadMoreListView) {
        this.loadMoreListView = loadMoreListView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (loadMoreListView != null && loadMoreListView.isLoading()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
