/*
 * Shows an order's number, price, status, creation time and course list, and lets the user pay for
 * it with WeChat or Alipay. The intent extra "flag" picks where the data comes from: "1" reads an
 * unpaid order, "2" reads a paid record, and "3" reads a course list and an OrderDetail.Data from
 * separate extras. Tapping pay shows a progress dialog and calls ShopCartMiddle, and onSuccess
 * then either warns that a course is already owned or opens a bottom popup to choose a method.
 * Confirming in the popup sends the pay request. onSuccess then runs Alipay on a worker thread,
 * whose result comes back through mPayHandler, or sends a WeChat PayReq. The selection flags,
 * pay_source and the popup views are state shared by onClick, showPopupPay and onSuccess.
 */
package me.dorbevo.talk.android.phone.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.BRIMELOR.utils.JSONUtils;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.adapter.LiveOrderAdapter;
import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.bean.AliPayResult;
import me.dorbevo.talk.android.phone.bean.GetPayRecord;
import me.dorbevo.talk.android.phone.bean.OrderDetail;
import me.dorbevo.talk.android.phone.bean.ShopCart;
import me.dorbevo.talk.android.phone.middle.ShopCartMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.android.phone.view.widget.DividerItemDecoration;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick serves both the bound views and the popup
 * views, which showPopupPay registers by hand.
 */
public class OrderDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Filled in by the view binder before toStart runs and nulled on unbind.
     */
    @Bind(R.id.title_tv) TextView ordetailTitleTv;
    @Bind(R.id.tv_ordetail_id) TextView orderIdTv;
    @Bind(R.id.tv_ordetail_money) TextView orderMoneyTv;
    @Bind(R.id.tv_ordetail_status) TextView orderStatusTv;
    @Bind(R.id.tv_ordetail_create_time) TextView orderCreateTimeTv;
    @Bind(R.id.head_layout) View headLayout;
    @Bind(R.id.view_pay_title)View payTitleView;
    @Bind(R.id.view_course_title)View courseTitleView;
    @Bind(R.id.rv_ordetail) RecyclerView ordetailRecycView;
    @Bind(R.id.tv_ordetail_pay) TextView orderPayTv;
    private LiveOrderAdapter mOrderAdapter;
    /**
     * Rows shown by the adapter; flag "3" replaces this list with the one from the intent instead
     * of adding to it.
     */
    List<ShopCart.LiveCourse> orderList = new ArrayList<>();
    String orderPrice = "";
    String orderCreteTime = "";
    /**
     * Status text stays "未支付" unless flag "2" sets it to "已支付".
     */
    String orderStatus = "未支付";
    /**
     * Read once, when the activity object is built; the + "" turns the stored value into the
     * String that checkMyCourse takes.
     */
    String live_id = PreferencesUtils.getLiveUid() + "";
    String shopId = "";
    String courseIds = "";
    /**
     * The two method flags never both end up true, because turning one on clears the other; both
     * false makes the confirm button show a toast.
     */
    Boolean isSelectWx = false;
    Boolean isSelectAli = false;
    String orderId = "";
    String orderNum;
    /**
     * "1" for WeChat and "2" for Alipay. It goes to payReqLive and later decides how onSuccess
     * reads the pay response.
     */
    String pay_source = "";
    String flag = "";
    /**
     * Defaults to "0"; only flag "1" overwrites it, with the order's type.
     */
    String pay_type = "0";
    /**
     * Popup views are rebuilt by each showPopupPay call and stay null until the first one, so the
     * onClick cases that touch them only run once a popup exists.
     */
    PopupWindow payMenuPopu;
    LinearLayout wxPayLl ;
    LinearLayout aliPayLl;
    ImageView wxPaySelectImag;
    ImageView aliPaySelectImag;
    TextView payConfirmTv;
    /**
     * Created in regToWx during toStart and used in onSuccess to send the WeChat pay request.
     */
    private IWXAPI api;


    @Override
    protected int getLayoutId() {
        // Sets the toast theme on context as a side effect before handing back the layout id.
        ToastUtil.setTheme(context);
        return R.layout.activity_order_detail;
    }

    @Override
    protected void toStart() {
        ToastUtil.setTitleColor(headLayout);
        ToastUtil.setTitleColor(payTitleView);
        ToastUtil.setTitleColor(courseTitleView);
        ordetailTitleTv.setText("订单详情");
        // Registers with WeChat before the data loads, so api exists before any pay response can
        // arrive.
        regToWx();
        initData();
    }

    private void regToWx() {
        // The third argument turns on signature checking for this WeChat API instance; registerApp
        // must run before sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Fills the order fields and list from the intent according to flag. The three ifs are
     * independent, but at most one can match because flag holds a single value. An unknown or
     * missing flag leaves the defaults, so orderNum stays null and the id line reads "订单编号:null".
     */
    private void initData() {
        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        if ("1".equals(flag)){
            GetPayRecord.ListEntity ordeDetail= (GetPayRecord.ListEntity) intent.getSerializableExtra("unpaidOrder");
            List<?> course = ordeDetail.course;
            // Each raw course entry is written out with fastjson and read back as a LiveCourse,
            // whatever type it was stored as.
            for (int i = 0;i < course.size();i++){
                ShopCart.LiveCourse liveCourse = JSONUtils.readValue(JSON.toJSONString(course.get(i)), ShopCart.LiveCourse.class);
                orderList.add(liveCourse);
            }
            GetPayRecord.ListEntity.Order order = ordeDetail.order;
            orderId = order.live_order_id;
            orderNum = order.live_order_number;
            orderPrice = order.live_order_price;
            orderCreteTime = order.live_order_createtime;
            pay_type = order.live_order_type;
        }  if ("2".equals(flag)){
            GetPayRecord.ListEntity payRecord =  (GetPayRecord.ListEntity) intent.getSerializableExtra("PayRecord");
            // Paid records may carry a null or empty course list; the loop is skipped then and the
            // list stays empty.
            if (payRecord.course != null && payRecord.course.size() != 0){
                for (int i = 0;i < payRecord.course.size();i++){
                    ShopCart.LiveCourse liveCourse = JSONUtils.readValue(JSON.toJSONString(payRecord.course.get(i)), ShopCart.LiveCourse.class);
                    orderList.add(liveCourse);
                }
            }

            orderId = payRecord.order.live_order_id;
            orderNum = payRecord.order.live_order_number;
            orderPrice = payRecord.order.live_order_price;
            orderCreteTime = payRecord.order.live_order_createtime;
            orderStatus = "已支付";
            // The order is already paid, so the pay button is hidden.
            orderPayTv.setVisibility(View.GONE);
        }  if ("3".equals(flag)){
            orderList = (List<ShopCart.LiveCourse>) intent.getSerializableExtra("order");
            OrderDetail.Data orderDetailBean = (OrderDetail.Data) intent.getSerializableExtra("data");
            orderId = orderDetailBean.getOrder_id();
            orderNum =  intent.getStringExtra("orderNumber");
            orderPrice = orderDetailBean.getPayPrice();
            orderCreteTime = orderDetailBean.getCreateTime();
        }

        // For example, orderPrice "99.00" gives the money line "订单总价:￥99.00".
        orderIdTv.setText("订单编号:" + orderNum);
        orderMoneyTv.setText("订单总价:￥" + orderPrice);
        orderStatusTv.setText("订单状态:" + orderStatus);
        orderCreateTimeTv.setText("创建时间:" + orderCreteTime);

        // The adapter gets whatever list orderList points to now, including the list that flag "3"
        // put in its place.
        mOrderAdapter = new LiveOrderAdapter(context,orderList);

        ordetailRecycView.setLayoutManager(new LinearLayoutManager(this));
        ordetailRecycView.addItemDecoration(new DividerItemDecoration(this,
                1, R.drawable.live_divider_custom));

        ordetailRecycView.setAdapter(mOrderAdapter);

    }


    @OnClick({R.id.goback,R.id.tv_ordetail_pay})
    @Override
    public void onClick(View v) {
        // Branches on the view id. The first two cases come from the bound views; the rest come
        // from the popup.
        switch (v.getId()) {
            case R.id.goback://返回
                // With flag "3" leaving needs confirmation; otherwise the activity finishes with
                // result code 0.
                if ("3".equals(flag)){
                    showDialog();
                }else {
                    setResult(0);
                    this.finish();
                }

                break;
            case R.id.tv_ordetail_pay://去支付
                // The progress dialog is hidden at the top of onSuccess.
                showMyprogressDialog();
                ShopCartMiddle misc2 = new ShopCartMiddle(this,this);
                misc2.checkMyCourse( live_id);
                break;
            case R.id.ll_pop_pay_wx:
            case R.id.iv_wxpay_select:
                // Tapping toggles WeChat. Turning it on forces Alipay off and swaps both icons;
                // turning it off only greys the confirm button and leaves pay_source at its last
                // value, so confirm checks the flags instead.
                isSelectWx = !isSelectWx;
                if (isSelectWx) {
                    isSelectAli = false;
                    wxPaySelectImag.setImageResource(R.mipmap.shopcart_selected);
                    aliPaySelectImag.setImageResource(R.mipmap.shopcart_unselected);
                    payConfirmTv.setBackgroundColor(Color.parseColor("#ff625e"));

                    pay_source = "1";
                } else {
                    wxPaySelectImag.setImageResource(R.mipmap.shopcart_unselected);
                    payConfirmTv.setBackgroundColor(Color.parseColor("#C0C0C0"));
                }
                break;
            case R.id.ll_pop_pay_ali:
            case R.id.iv_alipay_select:
                // Mirror of the WeChat case, with pay_source set to "2".
                isSelectAli = !isSelectAli;
                if (isSelectAli) {
                    isSelectWx = false;
                    aliPaySelectImag.setImageResource(R.mipmap.shopcart_selected);
                    wxPaySelectImag.setImageResource(R.mipmap.shopcart_unselected);
                    payConfirmTv.setBackgroundColor(Color.parseColor("#ff625e"));
                    pay_source = "2";
                } else {
                    aliPaySelectImag.setImageResource(R.mipmap.shopcart_unselected);
                    payConfirmTv.setBackgroundColor(Color.parseColor("#C0C0C0"));
                }
                break;
            case R.id.tv_pop_pay_confirm:
                if (!isSelectWx && !isSelectAli){
                    Toast.makeText(this,"请选择支付方式！",Toast.LENGTH_LONG).show();
                }else {
                    Log.e("pay_source", "onClick: -->"+pay_source);
                    showMyprogressDialog();
                    ShopCartMiddle misc3 = new ShopCartMiddle(this,this);
                    // Sends the order id, the chosen source and pay_type; the response comes back
                    // through onSuccess.
                    misc3.payReqLive( orderId,pay_source,pay_type);
                }


                break;
        }
    }

    //强制提示用户支付
    private void showDialog(){
        new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("确认要离开支付页面？")
                .setMessage("超过两小时后订单将被取消，请尽快完成支付。")
                .setPositiveButton("确认离开", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(OrderDetailActivity.this, UnpaidOrderActivity.class));
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton("继续支付", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    @Override
    public void onSuccess(Object result, int callbackid) {
        hideMyprogressDialog();
        if (callbackid == 1744){
            Log.e("sc", "onSuccess: ---detail-->"+result.toString());
            OrderDetail orderDetail = (OrderDetail) result;

            if (orderDetail.getStatus() == 1){
                OrderDetail.Data data = orderDetail.getData();
                Log.e("sc", "onSuccess:-OrderDetail---> "+data.getOrder_id());
                // Keeps the returned order id for the later pay request, but the id line is still
                // built from orderNum and not from data.
                orderId = data.getOrder_id();
                orderIdTv.setText("订单编号:" + orderNum);
                orderMoneyTv.setText("订单总价:"+data.getPayPrice());
                orderStatusTv.setText("订单状态:待支付");
            }

        }
        if (callbackid == 1747){
            Log.e("sc", "onSuccess: ---check class-->"+result.toString());
            try {
                // Parses the result's string form as JSON; with status 1, "data" holds a JSON
                // array of course ids.
                JSONObject object = new JSONObject(result.toString());
                int status = object.getInt("status");
                if (status == 1){
                    String data = object.getString("data");
                    JSONArray jsonArray = new JSONArray(data);
                    boolean isExitClass = false;
                    for (int i = 0;i < orderList.size();i++){
                        // A course's id comes from getCourse_id parsed as an int when that is not
                        // null, and otherwise from getCourrse_id. For example, "12" becomes 12 and
                        // matches an array element "12", which sets isExitClass and ends both
                        // loops.
                        int course_id = orderList.get(i).getCourse_id() == null ? orderList.get(i).getCourrse_id() : Integer.parseInt(orderList.get(i).getCourse_id());
                        for (int j = 0;j < jsonArray.length();j++){
                            Log.e("sc", "onSuccess:ids---> "+jsonArray.get(j).toString());
                            Log.e("sc", "onSuccess:course_id---> "+orderList.get(i).getCourrse_id());
                            if (course_id == Integer.parseInt(jsonArray.get(j).toString())){
                                isExitClass = true;
                                break;
                            }
                        }
                        if (isExitClass){
                            break;
                        }

                    }
                    if (isExitClass){
                        Toast.makeText(this,"订单存在已购买课程,请查看我的课表后再购买！",Toast.LENGTH_LONG).show();
                    }else {
                        showPopupPay();
                    }
                }else if (status == 0){
                    showPopupPay();
                    Log.e("sc", "onSuccess:data---> "+"0000");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (callbackid == 1745){
            Log.e("sc", "onSuccess: ---PAY_LIVE-->"+result.toString());
            // The popup may already be gone or never shown, so it is dismissed only if one exists.
            if (payMenuPopu != null){
                payMenuPopu.dismiss();
            }
            // pay_source decides the shape of the result: an AliPayBean for "2", and otherwise a
            // JSON string in WeChat's format.
            if ("2".equals(pay_source)){
                AliPayBean aliPayBean = (AliPayBean) result;
                if (aliPayBean.getStatus() == 1){
                    // The signed order string arrives HTML-escaped. Turning "&amp;" back into "&"
                    // restores the parameter separators before handing it to the SDK.
                    final String orderString = aliPayBean.getMsg().replace("&amp;","&");
                    Log.e("sc", "onSuccess:--orderString1--> "+orderString);
                    // payV2 waits for the Alipay flow to finish, so it runs on a new thread, and
                    // the result map goes back as message 123 so the UI changes on the main
                    // thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(OrderDetailActivity.this);
                            // 调用支付接口，获取支付结果

                            Map<String, String> result = alipay.payV2(orderString, true);
                            Log.e("sc", "run: pay-->"+result.toString());
                            Message msg = new Message();
                            msg.what = 123;
                            msg.obj = result;
                            mPayHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }else {
                    Toast.makeText(this,aliPayBean.getMsg(),Toast.LENGTH_LONG).show();
                }
            }else {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    int status = object.getInt("status");
                    if (status == 1){
                        JSONObject payInfo = object.getJSONObject("data");
                        // Builds the WeChat request from the returned prepay_id, nonce_str,
                        // timeStamp and sign, using a fixed packageValue of "Sign=WXPay".
                        PayReq request = new PayReq();
                        request.appId = "YOUR_WECHAT_APP_ID";
                        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                        request.prepayId= payInfo.getString("prepay_id");
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr= payInfo.getString("nonce_str");
                        request.timeStamp= payInfo.getString("timeStamp");
                        request.sign= payInfo.getString("sign");
                        // GlobalParams.payType is set before sendReq hands the request to WeChat.
                        GlobalParams.payType = 1;
                        api.sendReq(request);
                    }else {
                        Toast.makeText(this,object.getString("msg"),Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back view: flag "3" asks for confirmation and any other flag goes back
        // normally.
        if ("3".equals(flag)){
            showDialog();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Built with the no-argument Handler while the activity is constructed, so it handles messages
     * on the main thread; only what 123 is handled.
     */
    private Handler mPayHandler = new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what){
                case 123:
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context,"支付成功",Toast.LENGTH_SHORT).show();
                        // Success opens MyBuyCourseActivity, and failure opens
                        // UnpaidOrderActivity; in both cases this screen stays open underneath.
                        Intent intent = new Intent(OrderDetailActivity.this,MyBuyCourseActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context,"支付失败",Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(OrderDetailActivity.this,UnpaidOrderActivity.class));
                    }
                    break;
            }
        }
    };

    /**
     * Clears both selection flags, so each popup needs a fresh choice before confirm sends
     * anything. It inflates a new view each time, makes this activity the listener on both rows,
     * both icons and the confirm button, and shows the popup at the bottom of the window anchored
     * to orderPayTv.
     */
    private void showPopupPay(){
        isSelectWx = false;
        isSelectAli = false;
        View popupView = getLayoutInflater().inflate(R.layout.popup_pay_menu, null);
        wxPayLl = (LinearLayout) popupView.findViewById(R.id.ll_pop_pay_wx);
        aliPayLl = (LinearLayout) popupView.findViewById(R.id.ll_pop_pay_ali);

        wxPaySelectImag = (ImageView) popupView.findViewById(R.id.iv_wxpay_select);
        aliPaySelectImag = (ImageView) popupView.findViewById(R.id.iv_alipay_select);
        payConfirmTv = (TextView) popupView.findViewById(R.id.tv_pop_pay_confirm);
        wxPaySelectImag.setOnClickListener(this);
        aliPaySelectImag.setOnClickListener(this);
        payConfirmTv.setOnClickListener(this);

        aliPayLl.setOnClickListener(this);
        wxPayLl.setOnClickListener(this);

        payMenuPopu = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background drawable set, the popup closes on an outside touch or the
        // back key.
        payMenuPopu.setFocusable(true);
        payMenuPopu.setBackgroundDrawable(new BitmapDrawable());
        payMenuPopu.setAnimationStyle(R.style.popwin_anim_style);
        payMenuPopu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        payMenuPopu.showAtLocation(orderPayTv, Gravity.BOTTOM,0,0);
    }

}
