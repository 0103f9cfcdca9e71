/*
 * Lists pay records fetched for the stored live uid in a pull-to-refresh list, and lets the user
 * delete an entry after confirming. toStart sends the first list request through PayRecordMiddle.
 * onSuccess, keyed by request code, keeps only entries that have a course and hands them to
 * UnPaidOrderAdapter. The adapter's delete callback opens a confirm dialog that leads to delOrder,
 * which records the row in pos before it sends the delete. The success reply then removes that
 * index from both unpaidOrder and the adapter, so the two lists must stay in the same order.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.UnPaidOrderAdapter;
import me.dorbevo.talk.android.phone.bean.GetPayRecord;
import me.dorbevo.talk.android.phone.middle.PayRecordMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.android.phone.view.AlertDialogUtils;
import me.dorbevo.talk.android.phone.view.widget.DividerItemDecoration;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UnpaidOrderActivity extends BaseAppCompatActivity implements UnPaidOrderAdapter.UnpaidOrderListener {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.more)
    TextView rightTv;
    @Bind(R.id.title_right)
    RelativeLayout titleRightRl;
    @Bind(R.id.head_layout)
    View headLayout;
    @Bind(R.id.swipe_refr_unpaid)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_unpaid_order)
    RecyclerView unpaidOrderRv;
    @Bind(R.id.tv_unpaid_order_empty)
    TextView unpaidEmptyTv;

    /**
     * Read once, when the activity is built; adding "" turns the uid into the String that the
     * request methods take.
     */
    String live_id = PreferencesUtils.getLiveUid() + "";
    String order_id = "";
    UnPaidOrderAdapter unpaidOrderAdapter;
    List<GetPayRecord.ListEntity> unpaidOrder = new ArrayList<>();
    /**
     * These three values go unchanged with every list request, so a refresh reloads page "1" of
     * size "20" rather than paging on.
     */
    String live_order_paystate = "0";
    String curPage = "1";
    String pageSize = "20";
    /**
     * Index of the row being deleted; delOrder sets it and the 1751 reply reads it.
     */
    int pos;
    /**
     * Taken from the launching Intent and may be null, which "1".equals treats as not "1".
     */
    String home_page_flag = "";

    @Override
    protected int getLayoutId() {
        ToastUtil.setTheme(context);
        return R.layout.activity_unpaid_order;
    }

    @Override
    protected void toStart() {
        home_page_flag = getIntent().getStringExtra("home_page_flag");

        ToastUtil.setTitleColor(headLayout);
        titleTv.setText("待付款");
        titleRightRl.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("消费记录");

        // The request goes out before the adapter is created, yet onSuccess calls setDatas on it,
        // so the adapter must be set before a reply is delivered.
        showMyprogressDialog();
        new PayRecordMiddle(this, this).getPayRecord(live_id, live_order_paystate, curPage, pageSize, new GetPayRecord());

        unpaidOrderAdapter = new UnPaidOrderAdapter(context, unpaidOrder);
        unpaidOrderAdapter.setUnpaidOrderListener(this);

        unpaidOrderRv.setLayoutManager(new LinearLayoutManager(this));
        unpaidOrderRv.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.live_divider_custom));
        unpaidOrderRv.setAdapter(unpaidOrderAdapter);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDown();
                // The swipe spinner is switched off at once, and the progress dialog shows
                // progress while the request runs.
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void refreshDown() {
        showMyprogressDialog();
        new PayRecordMiddle(this, this).getPayRecord(live_id, live_order_paystate, curPage, pageSize, new GetPayRecord());
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        // The dialog is hidden for every reply. A list reply whose status is not 1 leaves the list
        // unchanged.
        hideMyprogressDialog();
        // pay record list request
        if (requestCode == 1750) {
            GetPayRecord payRecord = (GetPayRecord) response;
            if (payRecord.getStatus() == 1) {
                // The field ends up holding the shown entries in adapter order; delOrder indexes
                // into this list.
                unpaidOrder = payRecord.data;
                Log.e("sc", "onSuccess: --GET_PAY_RECORD--size-->" + unpaidOrder.size());
                if (unpaidOrder.size() == 0) {
                    Toast.makeText(this, "暂无数据！", Toast.LENGTH_LONG).show();
                    unpaidOrderAdapter.setDatas(new ArrayList<GetPayRecord.ListEntity>());
                } else {
                    // Only entries with a course are shown. If none has one, the toast appears and
                    // the adapter is emptied.
                    List<GetPayRecord.ListEntity> unpaidList = new ArrayList<GetPayRecord.ListEntity>();
                    // Example: if 3 entries arrive and only 1 has a course, one row is shown and
                    // unpaidOrder holds just that entry.
                    for (int i = 0; i < unpaidOrder.size(); i++) {
                        if (unpaidOrder.get(i).course != null) {
                            unpaidList.add(unpaidOrder.get(i));
                        }
                    }
                    unpaidOrder = unpaidList;
                    if (unpaidList.size() == 0) {
                        Toast.makeText(this, "暂无数据！", Toast.LENGTH_LONG).show();
                    }
                    // The adapter gets its own copy, so a delete must remove the entry from
                    // unpaidOrder and from the adapter separately to keep their indices aligned.
                    unpaidOrderAdapter.setDatas(new ArrayList<GetPayRecord.ListEntity>(unpaidList));
                }

            }
        }

        // order deletion request
        if (requestCode == 1751) {
            Log.e("sc", "onSuccess: --DEL_LIVE_ORDER---" + response.toString());
            JSONObject jo;
            try {
                // The reply is parsed from response.toString(). Malformed JSON only prints a stack
                // trace and shows no toast.
                jo = new JSONObject(response.toString());
                if (jo.getInt("status") == 1) {
                    // Both removals use pos, so later positions still point to the same entries in
                    // both lists.
                    unpaidOrder.remove(pos);
                    unpaidOrderAdapter.remove(pos);
                    Toast.makeText(this, "删除成功！", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "删除失败！", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailed(int requestCode) {
        hideMyprogressDialog();
        Log.e("sc", "onFailed: ----->" + requestCode);
    }

    @OnClick({R.id.goback, R.id.more})
    public void onClick(View view) {
        // goback repeats the routing in onBackPressed below, but calls the base class's
        // onBackPressed rather than this override, so the routing runs only once.
        switch (view.getId()) {
            case R.id.goback:
                super.onBackPressed();
                // Role 2 goes to StudentHomeActivity. Role 1 goes to TeacherHomeActivity, or just
                // finishes when home_page_flag is "1". Any other role gets only the base back
                // handling.
                if (PreferencesUtils.getUserInfo().getRole() == 2) {
                    Intent protStuIntent = new Intent(this, StudentHomeActivity.class);
                    protStuIntent.putExtra("flag", "1");
                    startActivity(protStuIntent);
                    finish();
                } else if (PreferencesUtils.getUserInfo().getRole() == 1) {
                    if ("1".equals(home_page_flag)) {
                        finish();
                    } else {
                        Intent protStuIntent = new Intent(this, TeacherHomeActivity.class);
                        protStuIntent.putExtra("flag", "1");
                        startActivity(protStuIntent);
                        finish();
                    }
                }
                break;
            case R.id.more:
                startActivity(new Intent(this, PayRecordActivity.class));
                break;
        }
    }

    @Override
    public void delUnpaidOrder(final int position) {
        // Only ok deletes; cancel leaves the list as it is.
        AlertDialogUtils.getInstance().init(context, "订单", "您确认要删除该订单吗？", new AlertDialogUtils.DialogLestener() {
            @Override
            public void ok() {
                delOrder(position);
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void delOrder(int position) {
        // pos is stored before the request so that the reply removes this same row; position
        // indexes the filtered unpaidOrder list, which matches the adapter's order.
        pos = position;
        order_id = unpaidOrder.get(position).order.live_order_id;
        showMyprogressDialog();
        new PayRecordMiddle(this, this).delOrder(live_id, order_id);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (PreferencesUtils.getUserInfo().getRole() == 2) {
            Intent protStuIntent = new Intent(this, StudentHomeActivity.class);
            protStuIntent.putExtra("flag", "1");
            startActivity(protStuIntent);
            finish();
        } else if (PreferencesUtils.getUserInfo().getRole() == 1) {
            if ("1".equals(home_page_flag)) {
                finish();
            } else {
                Intent protStuIntent = new Intent(this, TeacherHomeActivity.class);
                protStuIntent.putExtra("flag", "1");
                startActivity(protStuIntent);
                finish();
            }
        }
    }
}
