/*
 * Shows a confirmation page for buying live courses and submits the order. The extras arrive in
 * one of two shapes. When "flag" is "1" they hold a single course plus an OrderMessage under
 * "order". Otherwise they hold a cart list, a shop id and an OrderMessage under "orderMsg". The
 * pay button calls createLiveOrder through ShopCartMiddle with this activity as the callback, so
 * the outcome comes back in onSuccess or onFailed. flag_repeat blocks a second submission while
 * one is pending, and flag_submit holds back the jump to OrderDetailActivity while the
 * leave-confirmation dialog is open.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.BRIMELOR.net.NetworkUtil;
import com.BRIMELOR.utils.JSONUtils;
import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.LiveOrderAdapter;
import me.dorbevo.talk.android.phone.bean.GetClassDetailBean;
import me.dorbevo.talk.android.phone.bean.OrderDetail;
import me.dorbevo.talk.android.phone.bean.OrderMessage;
import me.dorbevo.talk.android.phone.bean.ShopCart;
import me.dorbevo.talk.android.phone.middle.ShopCartMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.android.phone.view.AlertDialogUtils;
import me.dorbevo.talk.android.phone.view.widget.DividerItemDecoration;
import me.dorbevo.talk.newandroid.phone.R;

public class LiveOrderActivity extends BaseAppCompatActivity implements View.OnClickListener {

    Context context = LiveOrderActivity.this;
    @Bind(R.id.title_tv)
    TextView orderTitleTv;
    @Bind(R.id.recyc_live_order)
    RecyclerView orderRecycView;
    @Bind(R.id.tv_live_order_course_num)
    TextView orderCourseNumTv;
    @Bind(R.id.tv_live_order_original_cost)
    TextView orderOriginCost;
    @Bind(R.id.tv_live_order_disco_cost)
    TextView orderDiscountCost;
    @Bind(R.id.tv_order_disco_desc)
    TextView orderDiscountDesc;
    private List<ShopCart.LiveCourse> mOrderCourse = new ArrayList<>();
    private LiveOrderAdapter mOrderAdapter;
    /**
     * Evaluated when the activity object is constructed, before toStart. The empty-string prefix
     * turns whatever getLiveUid returns into text.
     */
    String live_id = "" + PreferencesUtils.getLiveUid();//获取直播id
    String course_ids_order = "";//购物车中每个课程的id
    String orderNum = "";//订单号
    String shopId = "";//购物车课程id
    String orderTotalMoney = "";//订单总金额
    String payPrice = "";//实际支付金额
    String discountDesc = "";//优惠说明
    /**
     * Stays true until the pay button is pressed, then becomes false. Only a failed request sets
     * it back, so a failed submission can be retried.
     */
    boolean flag_repeat = true;//重复点击标示符
    /**
     * Set false while the leave-confirmation dialog is open, so a success that arrives meanwhile
     * does not open the detail screen. The dialog's cancel sets it back to true.
     */
    boolean flag_submit = true;//提交订单标示符
    OrderMessage orderMsg;//新建订单获取的数据
    OrderMessage.Order orderInfo;
    /**
     * Holds the data from the last createLiveOrder response. It stays null until a response
     * arrives and is reset to null when the status is not 1, and the dialog's cancel checks it
     * before navigating.
     */
    private OrderDetail.Data data = null;
    @Bind(R.id.head_layout)
    View headLayout;

    @Override
    protected int getLayoutId() {
        ToastUtil.setTheme(context);
        return R.layout.activity_live_order;
    }

    @Override
    protected void toStart() {
        ToastUtil.setTitleColor(headLayout);
        orderTitleTv.setText("确认订单");
        Intent intent = getIntent();
        if ("1".equals(intent.getStringExtra("flag"))) {//单个购买
            // The course is converted by writing it to JSON and reading it back as
            // ShopCart.LiveCourse. Only properties whose names match in both classes carry over.
            GetClassDetailBean.ListEntity bean = (GetClassDetailBean.ListEntity) intent.getSerializableExtra("bean");
            Log.e("sc", "countMoney:-----> "+bean.courrse_id );
            ShopCart.LiveCourse course = JSONUtils.readValue(JSON.toJSONString(bean), ShopCart.LiveCourse.class);
            Log.e("sc", "toStart:--begin--> "+course.getLive_course_begin() );
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The begin time arrives as epoch milliseconds in a string. Long.parseLong throws
            // NumberFormatException if it is null or not numeric, and the formatted text uses the
            // device's default time zone.
            String date = sdf.format(Long.parseLong(course.getLive_course_begin()));
            Log.e("sc", "toStart:--time--> "+date );
            course.setLive_course_begin(date);
            mOrderCourse.add(course);//单个课程
            // A single purchase sends just this one id with no separator, and shopId stays empty.
            course_ids_order = ""+course.getCourrse_id();//需要提交的课程id
            orderMsg = (OrderMessage) intent.getSerializableExtra("order");
            orderInfo = orderMsg.getData();
            orderNum = orderInfo.getOrderNum();
            orderTotalMoney = orderInfo.getTotalMoney();
            payPrice = orderInfo.getPayPrice();
            discountDesc = orderMsg.getMsg();
        } else {//购物车购买
            // In cart mode this list replaces the empty list created by the field initializer.
            mOrderCourse = (List<ShopCart.LiveCourse>) intent.getSerializableExtra("orderCourse");
            shopId = intent.getStringExtra("shopId");

            orderMsg = (OrderMessage) intent.getSerializableExtra("orderMsg");
            orderInfo = orderMsg.getData();
            // Must run after mOrderCourse is assigned, because it builds course_ids_order from
            // that list.
            getCourseIds();
            orderTotalMoney = orderInfo.getTotalMoney();
            payPrice = orderInfo.getPayPrice();
            discountDesc = orderMsg.getMsg();
            orderNum = orderInfo.getOrderNum();
        }
        orderOriginCost.setText("小计：￥" + orderTotalMoney);
        orderDiscountCost.setText("优惠价：￥" + payPrice);
        orderDiscountDesc.setText(discountDesc);
        // With three courses this reads "共3门课程,".
        orderCourseNumTv.setText("共" + mOrderCourse.size() + "门课程,");
        mOrderAdapter = new LiveOrderAdapter(context, mOrderCourse);
        orderRecycView.setLayoutManager(new LinearLayoutManager(this));
        orderRecycView.addItemDecoration(new DividerItemDecoration(this, 1,
                R.drawable.live_divider_custom));
        orderRecycView.setAdapter(mOrderAdapter);
    }

    @Override
    @OnClick(value = {R.id.goback, R.id.tv_live_order_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goback:
                // flag_repeat is false only after a pay tap whose request has not failed, which is
                // the same test onBackPressed uses.
                if (!flag_repeat) {//订单提交中，退出前需确认
                    flag_submit = false;
                    AlertDialogUtils.getInstance().init(context,"确认订单","订单正在生成中，如果退出有可能造成订单异常,确认是否退出？",
                            new AlertDialogUtils.DialogLestener() {
                                @Override
                                public void ok() {
                                    finish();
                                }

                                @Override
                                public void cancel() {
                                    // Cancel restores flag_submit. If the response already arrived
                                    // while the dialog was open, it opens the detail screen now
                                    // with the same extras onSuccess would send.
                                    flag_submit = true;
                                    showMyprogressDialog();
                                    if(data!=null)
                                    {
                                        Intent intent=new Intent(LiveOrderActivity.this,OrderDetailActivity.class);
                                        intent.putExtra("flag","3");
                                        intent.putExtra("order", (Serializable)mOrderCourse);
                                        intent.putExtra("data",data);
                                        intent.putExtra("orderNumber",orderNum);
                                        startActivity(intent);
                                    }
                                }
                            });
                } else {
                    super.onBackPressed();
                }
                break;
            case R.id.tv_live_order_pay:
                Log.e("sc", "onClick:-ids-> "+course_ids_order );
                // The network check comes first, so with no connection flag_repeat is unchanged
                // and the user can tap pay again.
                if (NetworkUtil.checkNetwork(context)) {
                    if(flag_repeat){//用户点击提交订单后则不能重复提交
                        // Flipped before the request is sent, so a second tap while it is in
                        // flight gets the toast in the else branch.
                        flag_repeat = !flag_repeat;
                        showMyprogressDialog("订单提交中,请耐心等待...");
                        ShopCartMiddle middle = new ShopCartMiddle(LiveOrderActivity.this, this);
                        // Passing this as the callback sends the result to onSuccess or onFailed
                        // below.
                        middle.createLiveOrder(live_id, course_ids_order, orderNum, shopId, new OrderDetail());
                    }else{
                        Toast.makeText(context, "订单提交中,请不要重复提交订单", Toast.LENGTH_LONG).show();
                    }
                } else {
                    UIUtils.showToastSafe("网络异常，请检查网络");
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object result, int method) {
        hideMyprogressDialog();
        switch (method) {
            // Only CREATE_LIVE_ORDER is handled; other codes fall through and are ignored.
            case ShopCartMiddle.CREATE_LIVE_ORDER:
                OrderDetail orderDetail= (OrderDetail) result;
                // data is stored before the status check, so a response that lands while the leave
                // dialog is open is still available to its cancel branch.
                data=orderDetail.getData();
                if(orderDetail.getStatus()==1)//订单提交成功
                {
                    // After a success flag_repeat stays false, so further pay taps only show the
                    // duplicate-submission toast.
                    if(flag_submit) {
                        hideMyprogressDialog();
                        Log.e("sc", "onSuccess: orderDetail-->" + orderDetail.getMsg());
                        Intent intent = new Intent(this, OrderDetailActivity.class);
                        intent.putExtra("flag", "3");
                        intent.putExtra("order", (Serializable) mOrderCourse);
                        intent.putExtra("data",data);
                        intent.putExtra("orderNumber",orderNum);
                        startActivity(intent);
                    }
                }else{
                    // For a status other than 1, the response's message is shown and data is
                    // cleared, so a later dialog cancel does not navigate.
                    Toast.makeText(LiveOrderActivity.this, data.getMsg(), Toast.LENGTH_LONG).show();
                    data = null;
                }
                break;
        }
    }

    @Override
    public void onFailed(int method) {
        // A failure hides the progress dialog and sets flag_repeat back, so the pay button can
        // submit again.
        Log.e("sc", "onFailed: ----->"+method );
        hideMyprogressDialog();
        flag_repeat = true;
    }

    /**
     * 将购物车中每个课程的id拼接用于获取订单信息
     */
    private void getCourseIds() {
        // Joins the ids with commas. For ids 12 and 15 the loop builds "12,15," and the substring
        // below trims it to "12,15".
        for (int i = 0; i < mOrderCourse.size(); i++) {
            course_ids_order = course_ids_order + mOrderCourse.get(i).getCourse_id() + ",";
            Log.e("sc", "countMoney:--id-- " + course_ids_order);
        }
        // At least one course is required: with an empty list the length is 0 and substring(0, -1)
        // throws.
        course_ids_order = course_ids_order.substring(0, course_ids_order.length() - 1);
        Log.e("sc", "countMoney:-- " + course_ids_order);
    }
    @Override
    public void onBackPressed() {
        // While an order is pending, back asks for confirmation instead of leaving. Choosing ok
        // finishes the activity without waiting for the result.
        if (!flag_repeat) {//订单提交中，退出前需确认
            flag_submit = false;
            AlertDialogUtils.getInstance().init(context,"确认订单","订单正在生成中，如果退出有可能造成订单异常,确认是否退出？",
                    new AlertDialogUtils.DialogLestener() {
                        @Override
                        public void ok() {
                            finish();
                        }

                        @Override
                        public void cancel() {
                            flag_submit = true;
                            showMyprogressDialog();
                            if(data!=null)
                            {
                                Intent intent=new Intent(LiveOrderActivity.this,OrderDetailActivity.class);
                                intent.putExtra("flag","3");
                                intent.putExtra("order", (Serializable)mOrderCourse);
                                intent.putExtra("data",data);
                                intent.putExtra("orderNumber",orderNum);
                                startActivity(intent);
                            }
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }
}
