/*
 * Shows a paged list of live courses with pull-to-refresh and load-more. toStart colors the title
 * bar by user role, builds the list and adapter in initView, wires the back button, then asks
 * MoreLiveMiddle for page 1. Results come back to onSuccess or onFailed on this activity. The
 * isRefresh and isLoadMore flags record which kind of request is in flight, so the callback knows
 * whether to clear the list first and which indicator to stop. page holds the page last asked for,
 * with size 10 rows per page.
 */
package me.dorbevo.talk.android.phone.activity;

import android.graphics.Color;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.adapter.MoreLiveBroadcastAdapter;
import me.dorbevo.talk.android.phone.bean.MoreLiveBean;
import me.dorbevo.talk.android.phone.middle.MoreLiveMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.smilerefresh.LFRecyclerView;
import me.dorbevo.talk.android.phone.view.smilerefresh.PullToRefreshView;
import me.dorbevo.talk.newandroid.phone.R;

public class MoreLiveBroadcastActivity extends BaseStudentActivity implements View.OnClickListener,LFRecyclerView.LFRecyclerViewListener {
    @Bind(R.id.rcv_broadcast_list)
    LFRecyclerView rcvBroadcastList;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.goback)
    ImageView goBack;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.refresh_more_live)
    PullToRefreshView refreshMoreLive;
    /**
     * Set by the pull-to-refresh listener and cleared by the next callback; while true, a
     * successful reply replaces the rows instead of appending to them.
     */
    private boolean isRefresh;
    private boolean isLoadMore;

    private int page = 1;
    private int size = 10;
    int lastVisibleItem;
    boolean isLoading = false;
    MoreLiveBroadcastAdapter adapter;

    ArrayList<MoreLiveBean.DataBean> list;
    @Override
    public void initView() {
        titleTv.setText("更多直播课");
        refreshMoreLive.setColorSchemeColors(Color.RED, Color.BLUE);
        refreshMoreLive.setSmileStrokeWidth(8);
        refreshMoreLive.setSmileInterpolator(new LinearInterpolator());
        refreshMoreLive.setSmileAnimationDuration(2000);
        //滑动到底部加载更多
        rcvBroadcastList.setLoadMore(true);
        rcvBroadcastList.setRefresh(false);
        //给recycleview设置 允许加载更多
        rcvBroadcastList.setLFRecyclerViewListener(this);
        list = new ArrayList<>();
        adapter = new MoreLiveBroadcastAdapter(list, this);
        rcvBroadcastList.setAdapter(adapter);
        //下拉刷新
        refreshMoreLive.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // The no-data view is hidden before the reload, since an earlier reply may have
                // turned it on in onSuccess.
                rcvBroadcastList.setNoDateShow(false);
                rcvBroadcastList.startRF();
                //page数初始化为1
                page = 1;
                new MoreLiveMiddle(MoreLiveBroadcastActivity.this,MoreLiveBroadcastActivity.this).getMoreLiveMsg(page,size);

            }
        });

    }

    @Override
    public void setData() {

    }

    @Override
    public void setListeners() {
        goBack.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_live_broadcast;
    }

    @Override
    protected void toStart() {
        if (PreferencesUtils.getUserInfo().getRole() ==1){
            rlTitle.setBackgroundResource(R.color.title_blue);
        }else {
            rlTitle.setBackgroundResource(R.color.green);
        }
        // initView must run before the first request because it creates list and adapter, which
        // onSuccess fills.
        initView();
        setListeners();
        showMyprogressDialog();
        new MoreLiveMiddle(this, this).getMoreLiveMsg(page,size);
    }

    @Override
    public void onSuccess(Object result, int requestCode) {
        super.onSuccess(result, requestCode);
        if (requestCode == MoreLiveMiddle.MORELIVE){
            hideMyprogressDialog();
            isLoading = false;
            MoreLiveBean bean = (MoreLiveBean) result;

          // Only status 1 with non-null data adds rows. Any other reply ends a refresh and shows
          // the no-data view, but leaves the current rows in place.
          if (bean.getStatus() == 1&&bean.getData()!=null){
              if (isRefresh){
                  isRefresh = false;
                  list.clear();
                  refreshMoreLive.setRefreshing(false);
              }
              list.addAll(bean.getData());
              adapter.notifyDataSetChanged();
          } else {
                isRefresh = false;
                refreshMoreLive.setRefreshing(false);
              rcvBroadcastList.setNoDateShow(true);
          }
            // Checked after both branches, so the load-more indicator stops whether or not the
            // page had rows.
            if (isLoadMore) {
                isLoadMore = false;
                rcvBroadcastList.stopLoadMore();
            }
        }


    }

    @Override
    public void onFailed(int code) {
        super.onFailed(code);
        if (isRefresh) {
            isRefresh = false;
            refreshMoreLive.setRefreshing(false);
        }
        if (isLoadMore) {
            isLoadMore = false;
            // Example: with page at 2, onLoadMore raised it to 3; on failure it drops back to 2,
            // so the next onLoadMore asks for page 3 again.
            page--;
            rcvBroadcastList.stopLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.goback:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // isLoadMore tells the callback to stop the load-more indicator. page is raised before the
        // request, so it names the page being fetched.
        isLoadMore = true;
        page++;
        new MoreLiveMiddle(this, this).getMoreLiveMsg(page,size);
    }
}
