/*
 * Shows the current user's pay records in a paged, pull-to-refresh list, loading them through
 * GetBroadcastPayRecordMiddle, which answers through onSuccess and onFailed with the PAYRECORD
 * flag. toStart asks for the first page and sets up the footer, scroll-to-end paging and
 * click-to-detail. curPage and isRefresh are shared by the request paths and the callbacks: a
 * refresh resets to page 1 and marks the next good response to replace the rows, while other
 * responses append. payList feeds the adapter and dataList keeps the whole entries for the detail
 * screen.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.PayRecordListAdapter;
import me.dorbevo.talk.android.phone.bean.GetPayRecord;
import me.dorbevo.talk.android.phone.middle.GetBroadcastPayRecordMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.newandroid.phone.R;

public class PayRecordActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.goback)
    ImageView goback;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.lv_PayRecord)
    ListView lvPayRecord;
    @Bind(R.id.swipe_frash_pay)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.title_student)
    RelativeLayout title_student;

    /**
     * Orders shown by the adapter; entry i matches dataList entry i because both are appended in
     * order from the same response.
     */
    private List<GetPayRecord.ListEntity.Order> payList = new ArrayList<GetPayRecord.ListEntity.Order>();
    private List<GetPayRecord.ListEntity> dataList = new ArrayList<GetPayRecord.ListEntity>();
    private PayRecordListAdapter payRecordListAdapter;
    private View footerView;
    /**
     * Page of the latest request: bumped by scroll-to-end, reset to 1 by refresh, stepped back
     * after a failed load-more.
     */
    private int curPage = 1;
    /**
     * Set by onRefresh and cleared by every PAYRECORD callback, good or failed.
     */
    private boolean isRefresh = false;

    @Override
    protected int getLayoutId() {
        ToastUtil.setTheme(this);
        return R.layout.activity_pay_record;
    }

    @Override
    protected void toStart() {
        ToastUtil.setTitleColor(title_student);
        titleTv.setText("消费记录");
        GetBroadcastPayRecordMiddle getBroadcastPayRecordMiddle = new GetBroadcastPayRecordMiddle(this, this);
        // Asks for page 1 with a page size of 10; the second argument is 1 on every call in this
        // class.
        getBroadcastPayRecordMiddle.getPayRecord(PreferencesUtils.getLiveUid(), 1, curPage, 10);
        if (footerView == null) {
            footerView = LayoutInflater.from(this).inflate(R.layout.item_pullfooterlist, null);
        }
        // The footer is added before any adapter is set, which older ListView versions require for
        // addFooterView.
        lvPayRecord.addFooterView(footerView);
        swipeRefreshLayout.setOnRefreshListener(this);

        lvPayRecord.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // Reached the last row: request the next page
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            curPage++;
                            GetBroadcastPayRecordMiddle getBroadcastPayRecordMiddle = new GetBroadcastPayRecordMiddle(PayRecordActivity.this, PayRecordActivity.this);
                            getBroadcastPayRecordMiddle.getPayRecord(PreferencesUtils.getLiveUid(), 1, curPage, 10);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (footerView != null) {
                    // When every row fits on screen the "no more" footer replaces the loading
                    // footer.
                    if (visibleItemCount == totalItemCount) {
                        footerView.findViewById(R.id.ll_footer_no).setVisibility(View.VISIBLE);
                        footerView.findViewById(R.id.ll_footer).setVisibility(View.GONE);
                    }
                }
            }
        });

        lvPayRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past dataList.size() are the footer row, so clicks there are
                // ignored.
                if (position < dataList.size()) {
                    Intent intent = new Intent(PayRecordActivity.this, OrderDetailActivity.class);
                    intent.putExtra("PayRecord", dataList.get(position));
                    intent.putExtra("flag", "2");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onSuccess(Object result, int flag) {
        if (flag == GetBroadcastPayRecordMiddle.PAYRECORD) {
            GetPayRecord payRecord = (GetPayRecord) result;
            // Old rows are cleared only for a good refresh response, so a failed refresh leaves
            // the current list in place.
            if (isRefresh && payRecord != null && payRecord.getStatus() == 1) {
                payList.clear();
                dataList.clear();
            }
            isRefresh = false;
            if (payRecord != null && payRecord.getStatus() == 1) {
                Log.e("PAYRECORD", JSON.toJSONString(payRecord.data));
                for (GetPayRecord.ListEntity listEntity : payRecord.data) {
                    payList.add(listEntity.order);

                }
                dataList.addAll(payRecord.data);
                // The adapter holds payList itself, so later appends only need
                // notifyDataSetChanged.
                if (payRecordListAdapter == null) {
                    payRecordListAdapter = new PayRecordListAdapter(this, payList);
                    lvPayRecord.setAdapter(payRecordListAdapter);
                } else {
                    payRecordListAdapter.notifyDataSetChanged();
                }
                // An empty page shows the "no more" footer; otherwise the loading footer stays
                // visible, inviting the next scroll-to-end request.
                if (payList.size() == 0 || payRecord.data.size() == 0) {
                    footerView.findViewById(R.id.ll_footer_no).setVisibility(View.VISIBLE);
                    footerView.findViewById(R.id.ll_footer).setVisibility(View.GONE);
                } else {
                    footerView.findViewById(R.id.ll_footer_no).setVisibility(View.GONE);
                    footerView.findViewById(R.id.ll_footer).setVisibility(View.VISIBLE);
                }
            } else if (payRecord != null) {
                UIUtils.showToastSafe(payRecord.getMsg());
            }
            // Stops the pull-to-refresh spinner whichever branch ran above.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onFailed(int flag) {
        if (flag == GetBroadcastPayRecordMiddle.PAYRECORD) {
            // A failed load-more goes back one page so the next scroll asks for it again.
            if (!isRefresh && curPage > 1) {
                curPage--;
            }
            // Cleared here too, so a later load-more success is not mistaken for a refresh.
            isRefresh = false;
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        // Restarting at page 1 lets scroll paging continue from 2 once the fresh rows arrive.
        curPage = 1;
        GetBroadcastPayRecordMiddle getBroadcastPayRecordMiddle = new GetBroadcastPayRecordMiddle(PayRecordActivity.this, PayRecordActivity.this);
        getBroadcastPayRecordMiddle.getPayRecord(PreferencesUtils.getLiveUid(), 1, curPage, 10);
    }
}
