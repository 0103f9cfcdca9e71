/*
 * Shows a paged course list for the keyword passed in the launching intent, with pull-to-refresh
 * and loading of more pages by scrolling. toStart requests page 1 through CCVideoAlllMiddle, and
 * onSuccess puts each WEICOURSELIST reply into listBeen, the list handed to the adapter, clearing
 * it first only when page is 1. Stopping a scroll at the last row increments page and requests the
 * next page, while onRefresh resets page to 1. The footer switches between its ll_footer and
 * ll_footer_history_no children, depending on whether the latest reply had entries.
 */
package me.dorbevo.talk.android.phone.ccvideo;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity;
import me.dorbevo.talk.android.phone.ccvideo.play.MediaPlayActivity;
import me.dorbevo.talk.newandroid.phone.R;

public class LanMuDailActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private CCVideoAlllMiddle ccVideoAlllMiddle;
    private List<WeiCourseListBean.DataEntity> listBeen = new ArrayList<>();
    /**
     * The 1-based page number of the latest request; onSuccess reads it to decide between
     * replacing and appending.
     */
    private int page = 1;
    private LanMuDetailsAdapter lanMuDetailsAdapter;
    private String keyword;
    private View footerView;
    @Bind(R.id.lv_lanmu)
    ListView listView;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.swipe_frash)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lanmu_deatil;
    }

    @Override
    protected void toStart() {
        // The keyword is both the title and the subject filter, so passing 全部 requests the
        // unfiltered list.
        keyword = getIntent().getStringExtra("keyword");

        titleTv.setText(keyword);
        ccVideoAlllMiddle = new CCVideoAlllMiddle(this, this);

        lanMuDetailsAdapter = new LanMuDetailsAdapter(this, listBeen);
        listView.setAdapter(lanMuDetailsAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        ccVideoAlllMiddle.getWeiCourseList(page, keyword);
        if (footerView == null) {
            footerView = LayoutInflater.from(this).inflate(R.layout.item_pullfooterlist, null);
        }
        // The footer becomes the list's last position, so the last-visible check in
        // onScrollStateChanged is met when the footer scrolls into view.
        listView.addFooterView(footerView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past listBeen.size() belong to the footer, so taps on it start
                // nothing.
                if (position<listBeen.size()){
                    Intent intent = new Intent(context, MediaPlayActivity.class);
                    intent.putExtra("nosave",true);
                    intent.putExtra("is_series",listBeen.get(position).getIs_series());
                    intent.putExtra("is_free",listBeen.get(position).getIsfree());
                    intent.putExtra("series_id",listBeen.get(position).getSeries_id());
                    // The entry must have at least one course; the first course's id is what the
                    // player receives.
                    intent.putExtra("course_id",listBeen.get(position).getCourses().get(0).getCourse_id());
                    startActivity(intent);

                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // This fires only when scrolling stops with the footer visible. page is
                // incremented before the reply arrives, so onSuccess sees the new page and appends
                // instead of clearing.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    page++;
                    ccVideoAlllMiddle.getWeiCourseList(page,keyword);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // When all rows, the footer included, fit on screen, the footer switches to its
                // ll_footer_history_no child.
                if (footerView != null && visibleItemCount == totalItemCount) {
                    footerView.findViewById(R.id.ll_footer_history_no).setVisibility(View.VISIBLE);
                    footerView.findViewById(R.id.ll_footer).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onSuccess(Object data, int requestCode) {
        super.onSuccess(data, requestCode);
        switch (requestCode) {

            case CCVideoAlllMiddle.WEICOURSELIST:
                WeiCourseListBean weiCourseListBean = (WeiCourseListBean) data;
                if (weiCourseListBean.getStatus() == 1) {
                    // Page 1, on first load or refresh, replaces the list; every later page is
                    // appended.
                    if (page == 1) {
                        listBeen.clear();
                    }
                    if (weiCourseListBean.getData() != null) {
                        listBeen.addAll(weiCourseListBean.getData());
                    }
                    lanMuDetailsAdapter.notifyDataSetChanged();
                    // A missing or empty data list shows ll_footer_history_no, and any entries
                    // bring back ll_footer. A status other than 1 changes the footer the same way
                    // and leaves listBeen as it was.
                    if (weiCourseListBean.getData() == null || weiCourseListBean.getData().size() == 0) {
                        footerView.findViewById(R.id.ll_footer_history_no).setVisibility(View.VISIBLE);
                        footerView.findViewById(R.id.ll_footer).setVisibility(View.GONE);
                    } else {
                        footerView.findViewById(R.id.ll_footer_history_no).setVisibility(View.GONE);
                        footerView.findViewById(R.id.ll_footer).setVisibility(View.VISIBLE);
                    }
                } else {
                    footerView.findViewById(R.id.ll_footer_history_no).setVisibility(View.VISIBLE);
                    footerView.findViewById(R.id.ll_footer).setVisibility(View.GONE);
                }
                break;
        }
        // This runs for every request code, so the refresh spinner and the progress dialog close
        // after any successful reply.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        hideMyprogressDialog();

    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the next list reply clear listBeen before the new entries are
        // added.
        page = 1;
        ccVideoAlllMiddle.getWeiCourseList(page, keyword);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
