/*
 * Shows the user's live courses as a paged list in a recycler view with pull-to-refresh and
 * load-more. The first page is fetched lazily, once the view exists and the fragment is visible;
 * later requests come from the refresh listener and the load-more callback, and each one calls
 * MyLiveMiddle with page, size and the type argument. Results return through onSuccess and
 * onFailed, which use isRefresh and isLoadMore to decide whether to replace or append rows, which
 * spinner to stop and whether to roll the page back. The inflated view is kept and reused when the
 * fragment's view is recreated.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.utils.UIUtils;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.activity.MoreLiveBroadcastActivity;
import me.dorbevo.talk.android.phone.adapter.MyLiveAdapter;
import me.dorbevo.talk.android.phone.bean.MyLiveBean;
import me.dorbevo.talk.android.phone.middle.MyLiveMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.smilerefresh.LFRecyclerView;
import me.dorbevo.talk.android.phone.view.smilerefresh.PullToRefreshView;
import me.dorbevo.talk.newandroid.phone.R;

public class MyLiveCurriculumFragment extends LazyFragment implements View.OnClickListener, BaseActivityIF, LFRecyclerView.LFRecyclerViewListener {

    @Bind(R.id.rcy_classification_list)
    LFRecyclerView rcyClassificationlist;
    @Bind(R.id.refresh_more_my_live)
    PullToRefreshView refreshMoreMyLive;
    @Bind(R.id.rl_my_course_empty)
    RelativeLayout rlMyCourseEmpty;
    @Bind(R.id.btn_buy_my_course)
    Button btnBuyMyCourse;
    /**
     * Backing list shared with adapter; it is created in toStart, so it is null until the first
     * view is inflated.
     */
    ArrayList<MyLiveBean.DataBean> list;
    MyLiveAdapter adapter;
    /**
     * Cached root view, kept so that a recreated fragment view shows the existing list again
     * instead of rebuilding and refetching it.
     */
    View activityview;
    /**
     * Set by the pull-to-refresh listener; the next good response clears the list before
     * appending.
     */
    private boolean isRefresh;
    /**
     * Set by onLoadMore; tells the result handlers to stop the load-more footer and, on failure,
     * to undo the page step.
     */
    private boolean isLoadMore;
    private int page = 1;
    private int size = 10;
    String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (activityview != null) {
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned.
            ViewGroup parent = (ViewGroup) activityview.getParent();
            if (parent != null) {
                parent.removeView(activityview);
            }
            // Rebinding points the @Bind fields at the cached view's children again.
            ButterKnife.bind(this, activityview);
            return activityview;
        }
        activityview = View.inflate(getActivity(), R.layout.my_live_main_classification, null);
        ButterKnife.bind(this, activityview);
        // Runs on first creation only: toStart needs the bound views, and lazyLoad needs
        // isViewCreated to be set.
        toStart();
        isViewCreated = true;
        lazyLoad();
        return activityview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public void onSuccess(Object response, int requestId) {
        if (requestId == MyLiveMiddle.MYLIVE) {
            MyLiveBean live = (MyLiveBean) response;
            if (live.getStatus() == 1) {
                // A refresh drops the old rows only once a status-1 response arrives, so a failed
                // refresh keeps them.
                if (isRefresh) {
                    isRefresh = false;
                    list.clear();
                    refreshMoreMyLive.setRefreshing(false);
                }
                if (live.getData() != null) {
                    refreshMoreMyLive.setVisibility(View.VISIBLE);
                    rlMyCourseEmpty.setVisibility(View.GONE);
                    list.addAll(live.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // Null data on page 1 swaps the list for the empty layout; on later pages only
                    // the no-more-data footer is shown.
                    if (page == 1) {
                        refreshMoreMyLive.setVisibility(View.GONE);
                        rlMyCourseEmpty.setVisibility(View.VISIBLE);
                    }
                    rcyClassificationlist.setNoDateShow(true);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    rcyClassificationlist.stopLoadMore();
                }
            } else {
                // Non-1 statuses show the server's message and end any refresh or load-more.
                UIUtils.showToastSafe(live.getMsg());
                resetLoadState();
            }
        }
    }


    private void toStart() {
        // The button colour depends on the stored user's role: blue for role 1, green for any
        // other role.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            btnBuyMyCourse.setBackgroundResource(R.drawable.back_login_button_blue);
        } else {
            btnBuyMyCourse.setBackgroundResource(R.drawable.back_login_button_green);

        }
        btnBuyMyCourse.setOnClickListener(this);
        refreshMoreMyLive.setColorSchemeColors(Color.RED, Color.BLUE);
        refreshMoreMyLive.setSmileStrokeWidth(8);
        refreshMoreMyLive.setSmileInterpolator(new LinearInterpolator());
        refreshMoreMyLive.setSmileAnimationDuration(2000);
        // Loading more is driven by the recycler and refreshing by refreshMoreMyLive, so the
        // recycler's own refresh is turned off.
        rcyClassificationlist.setLoadMore(true);
        rcyClassificationlist.setRefresh(false);
        rcyClassificationlist.setLFRecyclerViewListener(this);
        list = new ArrayList<>();
        adapter = new MyLiveAdapter(list, getActivity(), type);
        rcyClassificationlist.setAdapter(adapter);
        refreshMoreMyLive.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Clears the no-more-data footer that an earlier empty page may have set, then
                // restarts at page 1.
                rcyClassificationlist.setNoDateShow(false);
                rcyClassificationlist.startRF();
                page = 1;
                new MyLiveMiddle(MyLiveCurriculumFragment.this, getActivity()).getMyLiveData(page, size, type);

            }
        });

    }

    /**
     * Left empty; refreshes come from refreshMoreMyLive's listener set in toStart.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // The page advances before the request is sent; it is rolled back on failure.
        page++;
        new MyLiveMiddle(MyLiveCurriculumFragment.this, getActivity()).getMyLiveData(page, size, type);

    }

    @Override
    public void onFailed(int requestId) {
        if (requestId == MyLiveMiddle.MYLIVE) {
            resetLoadState();
        }
    }

    /**
     * Ends whichever load is in progress. Example: a failed load-more of page 3 sets page back to
     * 2, so the next load-more asks for page 3 again.
     */
    private void resetLoadState() {
        if (isRefresh) {
            isRefresh = false;
            refreshMoreMyLive.setRefreshing(false);
        }
        if (isLoadMore) {
            isLoadMore = false;
            page--;
            rcyClassificationlist.stopLoadMore();
        }
    }

    @Override
    public void failedFrom(Object... objs) {

    }

    @Override
    public void successFromMid(Object... objs) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_buy_my_course:

                Intent intent = new Intent(getActivity(), MoreLiveBroadcastActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        // Requests only when both flags are true, and clearing them afterwards stops further
        // requests until both are set again.
        if (isViewCreated && isUIVisible) {
            new MyLiveMiddle(MyLiveCurriculumFragment.this, getActivity()).getMyLiveData(page, size, type);
            isViewCreated = false;
            isUIVisible = false;
        }
    }
}
