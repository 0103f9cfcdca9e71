/*
 * Lists the student's past training records page by page, using pull-to-refresh and
 * scroll-to-bottom paging through HistoryDrillMiddle.getHistoryCount. The fields page, loading and
 * noMore are shared by the scroll listener, onRefresh and onSuccess. loading blocks a second
 * request while one is pending, and noMore stops paging once a response arrives with a status
 * other than 1. onResume calls onRefresh, so the list reloads from page 1 each time the activity
 * resumes. Tapping a record of type "3" clears shared exam state and opens ExamCatalogActivity.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.adapter.HistoryDrillBaseAdapter;
import me.dorbevo.talk.android.phone.bean.HomeWorkBean;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.middle.HistoryDrillMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 历史训练页面
 */

public class HistoryDrillActivity extends BaseStudentActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.ll_history)
    ListView ll_history;// 获取控件
    @Bind(R.id.swipe_frash)
    SwipeRefreshLayout swipeRefreshLayout;// 获取下拉刷新
    private HistoryDrillBaseAdapter adapter;
    private View footerView;
    private HistoryDrillMiddle historyDrillMiddle;
    private int page = 1;
    /**
     * Set when a request is sent and cleared in onSuccess for code 9130 or in onFailed. While it
     * is true, the scroll listener sends no request.
     */
    private boolean loading;
    /**
     * Set once a response has a status other than 1; only onRefresh clears it again.
     */
    private boolean noMore;
    private HomeWorkBean homeWorkBean;
    private List<HomeWorkBean.DataBean.ListBean> listBeen = new ArrayList<>();

    @Override
    public void initView() {
    }

    @Override
    public void setData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_drill;
    }

    @Override
    protected void toStart() {
        title_tv.setText("历史训练");
        historyDrillMiddle = new HistoryDrillMiddle(this, this);
        historyDrillMiddle.getHistoryCount(page);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The footer is inflated only once; the null check stops toStart from inflating a second
        // one.
        if (footerView == null) {
            footerView = LayoutInflater.from(this).inflate(R.layout.item_pullfooterlist, null);
        }
        adapter = new HistoryDrillBaseAdapter(HistoryDrillActivity.this, listBeen);
        ll_history.setAdapter(adapter);
        // The footer counts in getCount, so a last visible position equal to getCount() - 1 means
        // the footer has scrolled into view.
        ll_history.addFooterView(footerView);
        ll_history.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Example: 10 rows plus the footer give getCount 11. A request fires when
                // scrolling stops with position 10 visible and neither flag is set; page is
                // incremented before the call.
                if (i == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1
                        && !loading && !noMore) {
                    loading = true;
                    page++;
                    historyDrillMiddle.getHistoryCount(page);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // When the visible item count equals the total item count, everything fits on one
                // screen, so the footer switches to its no-more view.
                if (null != footerView && i1 == i2) {
                    footerView.findViewById(R.id.ll_footer_history_no).setVisibility(View
                            .VISIBLE);
                    footerView.findViewById(R.id.ll_footer).setVisibility(View
                            .GONE);
                }
            }
        });
        ll_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions past the data, such as the footer, are ignored, and only records whose
                // type code is "3" open anything.
                if (i >= listBeen.size()) {
                    return;
                }
                if (!listBeen.get(i).getType_code().equals("3")) {
                    return;
                }
                // These static selection lists on DoExamActivity and ExamCatalogActivity are
                // emptied before the activity opens, so it starts with no selections.
                DoExamActivity.choosesThreeItem.clear();
                DoExamActivity.choosesSix.clear();
                DoExamActivity.choosesFive.clear();
                DoExamActivity.choosesSeven.clear();
                DoExamActivity.choosesFourItem.clear();
                DoExamActivity.choosesEight.clear();
                ExamCatalogActivity.submitTask.clear();
                Intent intent = new Intent(HistoryDrillActivity.this, ExamCatalogActivity.class);
                if (!TextUtils.isEmpty(listBeen.get(i).getComment())) {
                    intent.putExtra("evaluated", true);
                }
                GlobalParams.isWorkType = 2;
                StudentWorkFragment.job_status = 0;
                Bundle bundle = new Bundle();
                // getPercent is parsed as an integer here; a value that is not numeric throws
                // NumberFormatException.
                bundle.putInt("percent", Integer.valueOf(listBeen.get(i).getPercent()));
                bundle.putString("job_id", "" + listBeen.get(i).getJob_id());
                bundle.putString("stu_job_id", "" + listBeen.get(i).getStu_job_id());
                bundle.putString("uid", PreferencesUtils.getUid());
                bundle.putBoolean("isvip", true);
                bundle.putBoolean("isdrill", true);
                intent.putExtra("data", bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the list from page 1.
        onRefresh();
    }


    @Override
    public void onSuccess(Object response, int requestCode) {
        super.onSuccess(response, requestCode);
        if (requestCode == 9130) {
            loading = false;
            homeWorkBean = (HomeWorkBean) response;
            if (homeWorkBean.getStatus() == 1) {
                // Only page 1 clears the list; later pages are appended.
                if (page == 1) {
                    listBeen.clear();
                }
                listBeen.addAll(homeWorkBean.getData().getList());
                adapter.notifyDataSetChanged();
                footerView.findViewById(R.id.ll_footer_history_no).setVisibility(View
                        .GONE);
                footerView.findViewById(R.id.ll_footer).setVisibility(View
                        .VISIBLE);

            } else {
                // Any status other than 1, including on page 1, ends paging and shows the no-more
                // footer, and the current rows are left as they are.
                noMore = true;
                footerView.findViewById(R.id.ll_footer_history_no).setVisibility(View
                        .VISIBLE);
                footerView.findViewById(R.id.ll_footer).setVisibility(View
                        .GONE);
            }
        }
        // The spinner is stopped and the progress dialog is hidden for every request code, not
        // only 9130.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        hideMyprogressDialog();
    }

    @Override
    public void onFailed(int requestCode) {
        super.onFailed(requestCode);
        // Only loading is reset here, so a later scroll to the end can send another request.
        loading = false;
    }

    @Override
    public void onRefresh() {
        // loading is set so the scroll listener does not page while the refresh is pending, and
        // noMore is cleared so paging can resume after the reload.
        loading = true;
        noMore = false;
        page = 1;
        historyDrillMiddle.getHistoryCount(page);
    }
}
