package me.dorbevo.talk.android.phone.view.smilerefresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 可加载更多的列表：滑到最后一条时回调 onLoadMore，直到 stopLoadMore；setNoDateShow(true) 后不再加载
 */
public class LFRecyclerView extends RecyclerView {
    private boolean loadMoreEnabled;
    private boolean refreshEnabled = true;
    private boolean loading;
    private boolean noData;
    private LFRecyclerViewListener listener;

    public LFRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    private void checkLoadMore() {
        if (!loadMoreEnabled || loading || noData || listener == null || getAdapter() == null) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            int count = getAdapter().getItemCount();
            if (count > 0 && last == count - 1 && canScrollVertically(-1)) {
                loading = true;
                listener.onLoadMore();
            }
        }
    }

    public void setLoadMore(boolean loadMore) {
        loadMoreEnabled = loadMore;
    }

    /**
     * 列表自身是否处理刷新（外层有下拉刷新控件时关掉）
     */
    public void setRefresh(boolean refresh) {
        refreshEnabled = refresh;
    }

    public void setLFRecyclerViewListener(LFRecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * true：没有更多数据了，不再加载；false：可以继续加载
     */
    public void setNoDateShow(boolean noDate) {
        noData = noDate;
    }

    /**
     * 开始刷新：从头加载，先前的加载状态作废
     */
    public void startRF() {
        loading = false;
        noData = false;
        if (refreshEnabled && listener != null) {
            listener.onRefresh();
        }
    }

    public void stopLoadMore() {
        loading = false;
    }

    public interface LFRecyclerViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
