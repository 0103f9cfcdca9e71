package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 滑到底部自动加载更多的列表。加载时底部显示“正在加载...”，加载完由调用方调用 onLoadComplete；
 * setHaveMoreData(false) 后不再加载并显示“没有更多了”。与 RefreshAndLoadMoreView 配合时，下拉刷新期间不加载更多。
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final View footer;
    private final ProgressBar footerProgress;
    private final TextView footerText;
    private OnLoadMoreListener onLoadMoreListener;
    private RefreshAndLoadMoreView refreshAndLoadMoreView;
    private boolean loading;
    private boolean haveMoreData = true;
    /**
     * 上次开始加载时的条目数：加载失败后条目数不变，要等用户离开底部再回来才重新加载，不会一直重试
     */
    private int loadedTotal = -1;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        layout.setPadding(padding, padding, padding, padding);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerText = new TextView(context);
        footerText.setPadding(padding, 0, 0, 0);
        footerText.setTextColor(0xff999999);
        layout.addView(footerProgress);
        layout.addView(footerText);
        footer = layout;
        footer.setVisibility(View.GONE);
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setRefreshAndLoadMoreView(RefreshAndLoadMoreView refreshAndLoadMoreView) {
        this.refreshAndLoadMoreView = refreshAndLoadMoreView;
    }

    /**
     * 是否还有下一页
     */
    public void setHaveMoreData(boolean haveMoreData) {
        this.haveMoreData = haveMoreData;
        if (loading) {
            return;
        }
        if (haveMoreData) {
            footer.setVisibility(View.GONE);
        } else {
            showFooter(false, "没有更多了");
        }
    }

    /**
     * 一次加载结束（成功或失败）
     */
    public void onLoadComplete() {
        loading = false;
        if (haveMoreData) {
            footer.setVisibility(View.GONE);
        } else {
            showFooter(false, "没有更多了");
        }
    }

    boolean isLoading() {
        return loading;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean atBottom = visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount();
        if (!atBottom) {
            loadedTotal = -1;
        }
        if (!atBottom || loading || !haveMoreData || onLoadMoreListener == null || totalItemCount == loadedTotal) {
            return;
        }
        if (refreshAndLoadMoreView != null && refreshAndLoadMoreView.isRefreshing()) {
            return;
        }
        loading = true;
        loadedTotal = totalItemCount;
        showFooter(true, "正在加载...");
        onLoadMoreListener.onLoadMore();
    }

    private void showFooter(boolean progress, String text) {
        footerProgress.setVisibility(progress ? View.VISIBLE : View.GONE);
        footerText.setText(text);
        footer.setVisibility(View.VISIBLE);
    }
}
