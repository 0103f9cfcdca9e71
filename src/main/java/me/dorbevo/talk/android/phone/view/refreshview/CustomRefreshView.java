package me.dorbevo.talk.android.phone.view.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的列表：SwipeRefreshLayout 包着 RecyclerView，
 * 列表为空时显示提示文字，加载更多时底部显示状态。上下滑动时通知 onHide / onShow，供页面收起或展开头部
 */
public class CustomRefreshView extends FrameLayout {

    /** 滑动超过这个距离（px）才算一次收起或展开 */
    private static final int SCROLL_THRESHOLD = 20;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private TextView footerView;
    private OnLoadListener listener;

    private boolean loadMoreEnable = true;
    private boolean loadingMore;
    private boolean noMore;
    /** 距末尾还剩几项时开始加载更多 */
    private int itemCount = 1;
    private int scrolledDistance;
    private boolean controlsVisible = true;

    public CustomRefreshView(Context context) {
        this(context, null);
    }

    public CustomRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = new TextView(context);
        emptyView.setTextColor(Color.parseColor("#999999"));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        footerView = new TextView(context);
        footerView.setTextColor(Color.parseColor("#999999"));
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, 12, 0, 12);
        footerView.setVisibility(GONE);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                trackHideShow(dy);
                if (dy > 0 && shouldLoadMore()) {
                    loadingMore = true;
                    footerView.setText("正在加载...");
                    footerView.setVisibility(VISIBLE);
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
            }
        });
    }

    private void startRefresh() {
        noMore = false;
        loadingMore = false;
        footerView.setVisibility(GONE);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private boolean shouldLoadMore() {
        if (!loadMoreEnable || loadingMore || noMore || swipeRefreshLayout.isRefreshing()) {
            return false;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (adapter == null || !(manager instanceof LinearLayoutManager) || adapter.getItemCount() == 0) {
            return false;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        return last >= adapter.getItemCount() - itemCount;
    }

    /**
     * 向上滑过阈值时 onHide，向下滑过阈值时 onShow，各只通知一次直到方向改变
     */
    private void trackHideShow(int dy) {
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
        if (controlsVisible && scrolledDistance > SCROLL_THRESHOLD) {
            controlsVisible = false;
            scrolledDistance = 0;
            if (listener != null) {
                listener.onHide();
            }
        } else if (!controlsVisible && scrolledDistance < -SCROLL_THRESHOLD) {
            controlsVisible = true;
            scrolledDistance = 0;
            if (listener != null) {
                listener.onShow();
            }
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * 设置列表的 adapter，数据变化时自动切换空提示
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int count) {
                updateEmptyView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int count) {
                updateEmptyView();
            }
        });
        updateEmptyView();
    }

    private void updateEmptyView() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty && emptyView.getText().length() > 0 ? VISIBLE : GONE);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    /**
     * 列表为空时显示的文字
     */
    public void setEmptyView(String text) {
        emptyView.setText(text);
        updateEmptyView();
    }

    /**
     * 滑到距末尾还剩几项时开始加载更多
     */
    public void setItemCount(int itemCount) {
        this.itemCount = Math.max(1, itemCount);
    }

    public void setRefreshEnable(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        if (!enable) {
            footerView.setVisibility(GONE);
        }
    }

    public boolean getLoadMoreEnable() {
        return loadMoreEnable;
    }

    /**
     * 显示或停止刷新圈；true 时同时开始一次刷新
     */
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
        if (refreshing) {
            startRefresh();
        }
    }

    /**
     * 一次刷新或加载结束
     */
    public void complete() {
        swipeRefreshLayout.setRefreshing(false);
        stopLoadingMore();
    }

    /**
     * 一次加载更多结束
     */
    public void stopLoadingMore() {
        loadingMore = false;
        if (!noMore) {
            footerView.setVisibility(GONE);
        }
    }

    /**
     * 没有更多数据了，下次刷新前不再加载更多
     */
    public void onNoMore() {
        noMore = true;
        loadingMore = false;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (loadMoreEnable && adapter != null && adapter.getItemCount() > 0) {
            footerView.setText("没有更多了");
            footerView.setVisibility(VISIBLE);
        } else {
            footerView.setVisibility(GONE);
        }
    }

    /**
     * 刷新、加载更多与滑动收起/展开的回调
     */
    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();

        void onHide();

        void onShow();
    }
}
