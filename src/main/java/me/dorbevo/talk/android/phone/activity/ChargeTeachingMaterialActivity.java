/*
 * Runs a checkout screen for a paid item, either a teaching aid, a live class or an on-demand
 * video lesson, chosen by the buyType extra. The item is paid with the user's coin balance or with
 * cash through Alipay or WeChat. toStart reads the extras and calls requestData with buyType to
 * load the price, balance and share data, and onSuccess fills the views and uses coinIsAdeqate to
 * decide whether the confirm button works. A confirm tap maps buyType, isSeries and isGoldPay to a
 * second requestData code, and onSuccess dispatches that order reply by resultCode. Alipay orders
 * are paid on a worker thread and their result returns through mPayHandler, while WeChat orders go
 * out through the IWXAPI registered in regToWx.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.utils.UIUtils;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.bean.AliPayResult;
import me.dorbevo.talk.android.phone.bean.ChargeTeachingMaterialBean;
import me.dorbevo.talk.android.phone.bean.LivePayBean;
import me.dorbevo.talk.android.phone.middle.ChargeTeachingMaterialMiddle;
import me.dorbevo.talk.android.phone.middle.LivePayMiddle;
import me.dorbevo.talk.android.phone.middle.ShopCartMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精品教辅
 */
public class ChargeTeachingMaterialActivity extends BaseStudentActivity implements View.OnClickListener {
    /**
     * These package-private fields are filled by ChargeTeachingMaterialActivity$$ViewBinder. They
     * are null before binding and again after unbind.
     */
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.goback)
    ImageView goBack;
    @Bind(R.id.tv_rmb_number)
    TextView tvRmbNumber;
    @Bind(R.id.tv_gold_number)
    TextView tvGoldNumber;
    @Bind(R.id.tv_explain)
    TextView tvExplain;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.rl_pay_ali)
    RelativeLayout rlPayAli;
    @Bind(R.id.rl_pay_wx)
    RelativeLayout rlPayWx;
    @Bind(R.id.rb_ali)
    RadioButton rbAli;
    @Bind(R.id.rb_wx)
    RadioButton rbWx;
    @Bind(R.id.rl_rmb_pay)
    RelativeLayout rlRmbPay;
    @Bind(R.id.rl_gold_pay)
    RelativeLayout rlGoldPay;
    @Bind(R.id.li_rmb_pay)
    LinearLayout liRmbPay;
    @Bind(R.id.li_residual_gold_coins)
    LinearLayout liResidualGoldCoins;
    @Bind(R.id.rb_rmb)
    RadioButton rbRmb;
    @Bind(R.id.rb_gold)
    RadioButton rbGold;
    @Bind(R.id.tv_gold_coins)
    TextView tvGoldCoins;
    @Bind(R.id.btn_recharge_msg)
    Button btnRechargeMsg;
    @Bind(R.id.li_confirm_pay)
    LinearLayout liConfirmpay;
    @Bind(R.id.btn_tv_text)
    TextView btnTvName;
    @Bind(R.id.ic_title)
    RelativeLayout icTitle;
    /**
     * Created in initView. Any message it receives, whatever its content, leads to
     * destroyInterFace one second later. Because it is public and static it can be reached without
     * a reference to this activity, and onEventMainThread also uses it for a three-second delay.
     */
    public static Handler handler;
    //是否选择金币支付
    private boolean isGoldPay = true;
    //是否金币充足
    private boolean isAdequate;
    /**
     * Created and registered in regToWx, which toStart calls before any request. Both WeChat
     * branches of onSuccess send their PayReq through it.
     */
    private IWXAPI api;
    /**
     * These come from the intent extras in toStart. bookId goes to the teaching-aid and series
     * calls in requestData, and lives goes to the single live-class and single-video calls.
     */
    String bookId;
    String buyType;
    String lives;
    private ChargeTeachingMaterialBean.DataBean.Share share;//分享接口数据
    /**
     * share is set by a successful JCPAY price reply and is posted on EventBus after success.
     * live_pay_share is set by the LIVEPAYMESSAGE reply and is copied to GlobalParams.share.
     */
    private LivePayBean.DataBean.Share live_pay_share;//直播课分享接口数据
    /**
     * Besides choosing the channel, typeCode is sent as a string in the cash requests. At reply
     * time it also decides whether onSuccess parses the reply as an Alipay order or as WeChat
     * JSON.
     */
    private int typeCode = 2;    // 默认是支付宝支付,1是微信，2是支付宝
    /**
     * Read only when Alipay reports success through SDK_PAY_FLAG. When true the screens are closed
     * through destroyInterFace; when false PurchaseFailedActivity opens with state "2".
     */
    boolean isLivePay;  // 判断是不是直播课
    /**
     * The value 1 from the isSeries extra selects the series variants in onClick and requestData.
     * The default 0 selects the single-lesson ones.
     */
    int isSeries;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_teaching_material;
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy. Until then onEventMainThread receives every
        // Bundle posted on the default bus, including the ones this activity posts itself.
        EventBus.getDefault().register(this);
        // toStart makes the radio buttons unclickable, so the payment choice can only change
        // through these enclosing layouts, all of which route to onClick.
        goBack.setOnClickListener(this);
        rlPayAli.setOnClickListener(this);
        rlPayWx.setOnClickListener(this);
        rlRmbPay.setOnClickListener(this);
        rlGoldPay.setOnClickListener(this);
        btnRechargeMsg.setOnClickListener(this);
        liConfirmpay.setOnClickListener(this);

        // Replaced each time initView runs. handleMessage ignores the message and posts
        // destroyInterFace on a new Handler for the same thread, 1000 ms later.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        destroyInterFace();
                    }
                }, 1000);

            }
        };
    }

    /**
     * 结束当前Activity
     */
    private void destroyInterFace() {
        // The live-class share data is published globally before finishing.
        // EnrolmentCourseActivity and LiveSeriesOneCourseActivity are closed through their static
        // mActivity references only when those are set.
        GlobalParams.share = live_pay_share;
        if (EnrolmentCourseActivity.mActivity != null)
            EnrolmentCourseActivity.mActivity.finish();
        if (LiveSeriesOneCourseActivity.mActivity != null)
            LiveSeriesOneCourseActivity.mActivity.finish();
        finish();
    }

    @Override
    protected void toStart() {
        // initView and regToWx run first, so the listeners, the EventBus registration and the
        // WeChat API exist before any request reply can arrive.
        initView();
        regToWx();
        // Missing extras read as null, except isSeries, which defaults to 0. buyType is
        // dereferenced at the end of this method and in onClick, so the caller must supply it.
        bookId = getIntent().getStringExtra("book_id");
        buyType = getIntent().getStringExtra("buyType");
        lives = getIntent().getStringExtra("lives");
        isSeries = getIntent().getIntExtra("isSeries", 0);
        // buyType selects the first request. 2001 loads the teaching-aid price by bookId, 2002 and
        // 2003 load live-class data, and 3001 loads a video price by bookId or lives depending on
        // isSeries.
        requestData(buyType);
        // Coin payment is the initial choice, matching isGoldPay = true. The cash block stays
        // hidden and the balance block shown until the cash layout is tapped.
        rbAli.setChecked(false);
        rbRmb.setChecked(false);
        rbGold.setChecked(true);
        // The radio buttons ignore direct taps. onClick sets their checked state when the
        // enclosing layouts are tapped.
        rbRmb.setClickable(false);
        rbGold.setClickable(false);
        rbAli.setClickable(false);
        rbWx.setClickable(false);
        rbAli.setChecked(false);
        rbWx.setChecked(false);
        liRmbPay.setVisibility(View.GONE);
        liResidualGoldCoins.setVisibility(View.VISIBLE);
        // Role 1 gets the blue variants of the title bar, confirm button, recharge button and
        // radio backgrounds, and every other role gets the green ones. coinIsAdeqate and onClick
        // repeat the same role check for the confirm button.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            icTitle.setBackgroundResource(R.color.title_blue);
            liConfirmpay.setBackgroundResource(R.drawable.vip_button_blue);
            btnRechargeMsg.setBackgroundResource(R.drawable.back_login_button_blue);
            rbRmb.setBackgroundResource(R.drawable.radiobtn_gold_blue);
            rbGold.setBackgroundResource(R.drawable.radiobtn_gold_blue);
            rbAli.setBackgroundResource(R.drawable.radiobtn_gold_blue);
            rbWx.setBackgroundResource(R.drawable.radiobtn_gold_blue);
        } else {
            icTitle.setBackgroundResource(R.color.green);
            liConfirmpay.setBackgroundResource(R.drawable.vip_button_green);
            btnRechargeMsg.setBackgroundResource(R.drawable.back_login_button_green);
            rbRmb.setBackgroundResource(R.drawable.radiobtn_gold);
            rbGold.setBackgroundResource(R.drawable.radiobtn_gold);
            rbAli.setBackgroundResource(R.drawable.radiobtn_gold);
            rbWx.setBackgroundResource(R.drawable.radiobtn_gold);
        }
        // requestData sets no title for 3001, so the title is set here. The other price codes set
        // their titles inside requestData.
        if (buyType.equals("3001"))
            titleTv.setText("精品点播课支付");
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setData() {

    }

    /**
     * 向微信注册
     */
    private void regToWx() {
        // The same app id is given to createWXAPI and registerApp, and the PayReq built in
        // onSuccess carries it as appId.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Each tap updates the flags that the later confirm tap reads. isGoldPay picks coin or cash,
     * and typeCode picks WeChat (1) or Alipay (2).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_rmb_pay:
                // 现金支付

                liConfirmpay.setClickable(true);
                // Cash payment does not depend on the coin balance, so the confirm button is
                // re-enabled and recolored here even if coinIsAdeqate had disabled it.
                if (PreferencesUtils.getUserInfo().getRole() == 1) {
                    liConfirmpay.setBackgroundResource(R.drawable.vip_button_blue);
                } else {
                    liConfirmpay.setBackgroundResource(R.drawable.vip_button_green);
                }
                btnTvName.setText("确认支付");

                isGoldPay = false;
                // Switching to cash always resets the channel to Alipay, even if WeChat was picked
                // earlier.
                typeCode = 2;
                rbRmb.setChecked(true);
                rbGold.setChecked(false);
                rbAli.setChecked(true);
                rbWx.setChecked(false);
                liRmbPay.setVisibility(View.VISIBLE);
                liResidualGoldCoins.setVisibility(View.GONE);
                break;
            case R.id.rl_gold_pay:
                // 金币支付
                isGoldPay = true;
                // Re-applies the balance check from the last price reply, so the confirm button
                // can be disabled again.
                coinIsAdeqate();

                rbRmb.setChecked(false);
                rbGold.setChecked(true);
                liRmbPay.setVisibility(View.GONE);
                liResidualGoldCoins.setVisibility(View.VISIBLE);

                break;
            case R.id.rl_pay_ali:
                typeCode = 2;
                rbAli.setChecked(true);
                rbWx.setChecked(false);
                break;
            case R.id.rl_pay_wx:
                typeCode = 1;
                rbAli.setChecked(false);
                rbWx.setChecked(true);
                break;
            case R.id.btn_recharge_msg:
                Intent intent = new Intent(this, GoldRechargeActivity.class);
                intent.putExtra("my", false);
                startActivity(intent);
                break;
            case R.id.li_confirm_pay:
                // Turns buyType, isSeries and the payment choice into an order code for
                // requestData. For example, buyType 2003 with isSeries 1 and cash chosen sends
                // 4001, which calls rmbBuySerise with the current typeCode. A buyType other than
                // 2001, 2002, 2003 or 3001 sends nothing.
                if (buyType.equals("2002")) {//直播课
                    if (isGoldPay) {
                        // 金币支付
                        requestData("2006");
                    } else {
                        // 现金支付  1是微信，2是支付宝
                        requestData("4002");
                        // This click handler and mPayHandler both run on the main thread. So
                        // isLivePay, though set after requestData starts, is in place before any
                        // Alipay result is handled.
                        isLivePay = true;
                    }

                } else if (buyType.equals("2001")) {//精品教辅
                    if (isGoldPay) {
                        // 金币支付
                        requestData("2004");
                    } else {
                        isLivePay = false;
                        // 现金支付  1微信，2支付宝
                        requestData("2005");
                    }

                } else if (buyType.equals("2003")) {//直播课
                    if (isSeries == 1) {//系列课
                        if (isGoldPay) {
                            // 金币支付
                            requestData("2007");

                        } else {
                            isLivePay = true;
                            // 现金支付
                            requestData("4001");

                        }
                    } else {
                        if (isGoldPay) {
                            // 金币支付
                            requestData("2006");
                        } else {
                            isLivePay = true;
                            // 现金支付  1是微信，2是支付宝
                            requestData("4001");
                        }
                    }

                } else if (buyType.equals("3001")) {
                    // For 3001, series codes send bookId and single codes send lives, as cases
                    // 3002 to 3005 in requestData show.
                    if (isSeries == 1) {//系列课
                        if (isGoldPay) {
                            requestData("3002");

                        } else {
                            requestData("3003");

                        }
                    } else {
                        if (isGoldPay) {
                            // 金币支付
                            requestData("3004");

                        } else {
                            // 现金支付
                            requestData("3005");

                        }
                    }
                }
                break;
            case R.id.goback:
                finish();
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for every posted Bundle. Only a Bundle whose typewx
     * string equals "95" triggers anything, so bundles carrying only "share", like the ones posted
     * here, fail the check. The delay uses the static handler, so initView must have run.
     */
    public void onEventMainThread(Bundle bundle) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //微信支付结果
                if (bundle.getString("typewx") != null && bundle.getString("typewx").equals("95")) {
                    // The same intent, with all its extras, is re-targeted to ExamCatalogActivity,
                    // so that screen receives book_id, buyType and the rest unchanged.
                    if (getIntent().getIntExtra("type", -1) == 1127) {
                        Intent intent = getIntent();
                        intent.setClass(ChargeTeachingMaterialActivity.this, ExamCatalogActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // share is non-null only after a successful JCPAY reply. Without it this
                        // screen is not finished here, and only EnrolmentCourseActivity is closed.
                        if (share != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("share", share);
                            EventBus.getDefault().post(bundle);
                            finish();
                        }
                        if (EnrolmentCourseActivity.mActivity != null)
                            EnrolmentCourseActivity.mActivity.finish();
                    }
                }
            }
        }, 3000);
    }

    /**
     * Dispatches on resultCode. Price replies fill the views, coin-order replies finish after a
     * delay, and cash-order replies start Alipay or WeChat according to typeCode at the moment the
     * reply arrives.
     */
    @Override
    public void onSuccess(Object rel, int resultCode) {
        super.onSuccess(rel, resultCode);
        // The dialog shown by requestData is hidden for every reply code; onFailed does the same.
        hideMyprogressDialog();
        // This is the price reply for teaching aids and videos. It also stores share for the later
        // success paths.
        if (resultCode == ChargeTeachingMaterialMiddle.JCPAY) {//获取支付价格
            ChargeTeachingMaterialBean chargeTeachingMaterialBean = ((ChargeTeachingMaterialBean) rel);
            if (chargeTeachingMaterialBean.getStatus() == 1) {
                //分享接口
                share = chargeTeachingMaterialBean.getData().getShare();
                //人民币
                tvRmbNumber.setText(chargeTeachingMaterialBean.getData().getMoney().getRMB() + "元");
                //金币
                tvGoldNumber.setText(chargeTeachingMaterialBean.getData().getMoney().getCoin() + "金币");
                //说明
                tvExplain.setText(chargeTeachingMaterialBean.getData().getTip().getTitle());
                //介绍
                String str = chargeTeachingMaterialBean.getData().getTip().getContent();
                //将转义的换行符替换为真实换行
                tvIntroduce.setText(str.replace("\\n", "\n"));
                //剩余金币数
                tvGoldCoins.setText("剩余金币:" + chargeTeachingMaterialBean.getData().getCoin().getMyCoin() + "个");
                //去购买  金币
                btnRechargeMsg.setText(chargeTeachingMaterialBean.getData().getCoin().getBuyCoin());
                //判断是否金币充足
                if (chargeTeachingMaterialBean.getData().getCoin().getMyCoin() < chargeTeachingMaterialBean.getData().getMoney().getCoin()) {
                    // A balance below the coin price counts as insufficient, and an equal balance
                    // counts as enough. For example, 30 coins against a price of 50 gives false,
                    // and 50 against 50 gives true.
                    isAdequate = false;
                } else {
                    isAdequate = true;
                }
                // Applied whatever payment mode is selected. At start, with coin payment as the
                // default, this sets the confirm button's first state.
                coinIsAdeqate();
            } else {
                UIUtils.showToastSafe(chargeTeachingMaterialBean.getMsg());
            }


        } else if (resultCode == ChargeTeachingMaterialMiddle.GOLDPAY || resultCode == ChargeTeachingMaterialMiddle.COINBUYVIDEO || resultCode == ChargeTeachingMaterialMiddle.COINBUYMOREVIDEO) {//金币支付
            // All three coin-order replies are read as BaseBean. Only status 1 counts as success;
            // any other status shows the server message as a toast.
            final BaseBean baseBean = ((BaseBean) rel);
            if (resultCode == ChargeTeachingMaterialMiddle.GOLDPAY) {
                if (baseBean.getStatus() == 1) {
                    // With type extra 1127 the intent moves on to ExamCatalogActivity. Otherwise
                    // PurchaseFailedActivity opens with state "2", the same extra the non-live
                    // Alipay success path uses.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getIntent().getIntExtra("type", -1) == 1127) {
                                Intent intent = getIntent();
                                intent.setClass(ChargeTeachingMaterialActivity.this, ExamCatalogActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(ChargeTeachingMaterialActivity.this, PurchaseFailedActivity.class);
                                intent.putExtra("state", "2");
                                startActivity(intent);
                                finish();
                            }
                        }
                    }, 1500);
                } else {
                    UIUtils.showToastSafe(baseBean.getMsg());
                }

            } else if (resultCode == ChargeTeachingMaterialMiddle.COINBUYVIDEO || resultCode == ChargeTeachingMaterialMiddle.COINBUYMOREVIDEO) {
                //金币购买更多/单课时直播课
                if (baseBean.getStatus() == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("share", live_pay_share);
                            // Closes the same screens as destroyInterFace and stores
                            // live_pay_share globally, but it also shows the server message before
                            // finishing.
                            if (EnrolmentCourseActivity.mActivity != null)
                                EnrolmentCourseActivity.mActivity.finish();
                            if (LiveSeriesOneCourseActivity.mActivity != null)
                                LiveSeriesOneCourseActivity.mActivity.finish();
                            GlobalParams.share = live_pay_share;
                            UIUtils.showToastSafe(baseBean.getMsg());
                            finish();
                        }
                    }, 1000);

                } else {
                    UIUtils.showToastSafe(baseBean.getMsg());
                }
            }

        } else if (resultCode == 1749 ||
                resultCode == LivePayMiddle.RMGBUYMOREVIDEO || resultCode == LivePayMiddle.RMBBUYLIVES) {
            // 支付宝支付返回参数
            if (("" + typeCode).equals("2")) {
                // For live-class cash orders and the literal code 1749, an Alipay reply is read as
                // an AliPayBean whose msg holds the order string.
                final AliPayBean aliPayBean = ((AliPayBean) rel);
                if (aliPayBean.getStatus() == 1) {
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The
                    // result map returns to the main thread through mPayHandler as SDK_PAY_FLAG.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {

                            String body = aliPayBean.getMsg();
                            // The order string from the server carries "&amp;" escapes. They are
                            // turned back into "&" before the string goes to Alipay.
                            String orderInfo = body.replace("&amp;", "&");
                            PayTask alipay = new PayTask(ChargeTeachingMaterialActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Log.e("sc", "run: pay-->" + result.toString());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mPayHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    Toast.makeText(this, aliPayBean.getMsg(), Toast.LENGTH_LONG).show();
                }


            } else if (("" + typeCode).equals("1")) {
                //微信支付
                try {
                    // 微信支付结果
                    JSONObject jsonObject = new JSONObject(rel.toString());
                    // The WeChat reply is parsed from rel.toString() as JSON. Non-JSON text or a
                    // missing key lands in the catch and shows the network-error toast.
                    if (jsonObject.getInt("status") == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        PayReq req = new PayReq();
                        req.appId = "YOUR_WX_APP_ID";
                        req.partnerId = "YOUR_WX_PARTNER_ID";
                        req.prepayId = data.getString("prepay_id");
                        // packageValue is the fixed value the WeChat SDK uses for app payments.
                        // The remaining fields are copied from the reply's data object.
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = data.getString("nonce_str");
                        req.timeStamp = data.getString("timeStamp");
                        req.sign = data.getString("sign");
                        // payType is stored globally before sendReq. Codes 5003 and 5002 are kept
                        // as they are; otherwise payType is 6 when the type extra is 1127 and 2
                        // for everything else.
                        if (resultCode == 5003) { // 微信支付直播课的返回标志
                            GlobalParams.payType = 5003;
                        } else if (resultCode == 5002) {
                            GlobalParams.payType = 5002;
                        } else {
                            if (getIntent().getIntExtra("type", -1) == 1127) {
                                GlobalParams.payType = 6;
                            } else {
                                GlobalParams.payType = 2;
                            }
                        }
                        // sendReq hands the request to the WeChat app and returns. The payment
                        // result is not delivered to this method.
                        api.sendReq(req);
                    } else {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(this, "网络异常", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

            }
        }

        // 直播课购买状态返回
        else if (resultCode == LivePayMiddle.LIVEPAYMESSAGE) {
            // This is the live-class price reply. It fills the same views as the JCPAY branch but
            // keeps its share in live_pay_share, which destroyInterFace and the coin live-class
            // path publish.
            LivePayBean chargeTeachingMaterialBean = ((LivePayBean) rel);

            if (chargeTeachingMaterialBean.getStatus() == 1) {
                live_pay_share = chargeTeachingMaterialBean.getData().getShare();
                //人民币
                tvRmbNumber.setText(chargeTeachingMaterialBean.getData().getMoney().getRMB() + "元");
                //金币
                tvGoldNumber.setText(chargeTeachingMaterialBean.getData().getMoney().getCoin() + "金币");
                //说明
                tvExplain.setText(chargeTeachingMaterialBean.getData().getTip().getTitle());
                //介绍
                String str = chargeTeachingMaterialBean.getData().getTip().getContent();
                //将转义的换行符替换为真实换行
                tvIntroduce.setText(str.replace("\\n", "\n"));
                //剩余金币数
                tvGoldCoins.setText("剩余金币:" + chargeTeachingMaterialBean.getData().getCoin().getMyCoin() + "个");
                //去购买  金币
                btnRechargeMsg.setText(chargeTeachingMaterialBean.getData().getCoin().getBuyCoin());
                //判断是否金币充足
                if (chargeTeachingMaterialBean.getData().getCoin().getMyCoin() < chargeTeachingMaterialBean.getData().getMoney().getCoin()) {
                    isAdequate = false;
                } else {
                    isAdequate = true;
                }
                coinIsAdeqate();
            } else {
                UIUtils.showToastSafe(chargeTeachingMaterialBean.getMsg());
            }
        } else if (resultCode == ChargeTeachingMaterialMiddle.COIN_GOLD) { // 系列课返回状态
            // This is the series coin-order reply. Unlike the live-class coin path, it posts share
            // on the bus instead of setting GlobalParams.share, after a 2000 ms delay.
            final BaseBean baseBean = ((BaseBean) rel);
            if (baseBean.getStatus() == 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UIUtils.showToastSafe(baseBean.getMsg());
                        if (share != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("share", share);
                            EventBus.getDefault().post(bundle);
                        }
                        if (EnrolmentCourseActivity.mActivity != null)
                            EnrolmentCourseActivity.mActivity.finish();
                        finish();
                    }
                }, 2000);
            } else {
                UIUtils.showToastSafe(baseBean.getMsg());
            }
        }
        // 现金支付返回结果
        else if (resultCode == ChargeTeachingMaterialMiddle.CASH_ALI_PAY) {


            // For video cash orders the Alipay order string arrives in BaseBean.msg rather than in
            // an AliPayBean. Its result is routed as message 666, which checks neither isLivePay
            // nor the type extra.
            if (("" + typeCode).equals("2")) {
                // 支付宝支付结果
                final BaseBean bean = (BaseBean) rel;
                if (bean.getStatus() == 1) {
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            String body = bean.getMsg();
                            String orderInfo = body.replace("&amp;", "&");

                            PayTask alipay = new PayTask(ChargeTeachingMaterialActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = 666;
                            msg.obj = result;
                            mPayHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();
                }
            } else if (("" + typeCode).equals("1")) {
                try {
                    // 微信支付结果
                    JSONObject jsonObject = new JSONObject(rel.toString());
                    if (jsonObject.getInt("status") == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        PayReq req = new PayReq();
                        req.appId = "YOUR_WX_APP_ID";
                        req.partnerId = "YOUR_WX_PARTNER_ID";
                        req.prepayId = data.getString("prepay_id");
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = data.getString("nonce_str");
                        req.timeStamp = data.getString("timeStamp");
                        req.sign = data.getString("sign");
                        // This path always records payType 6, whatever the type extra holds.
                        GlobalParams.payType = 6;
                        api.sendReq(req);
                    } else {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(this, "网络异常", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * Message code for the first Alipay path. The CASH_ALI_PAY path uses 666 instead.
     */
    private static final int SDK_PAY_FLAG = 123;
    /**
     * Created with the activity on the main thread, so handleMessage runs there and can touch
     * views and start activities, even though the messages come from the pay threads.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        // GlobalParams.have_to_pay records the outcome: 1 after success here, and
                        // 2 after a cancel (6001) or any other status below.
                        GlobalParams.have_to_pay = 1;
                        if(getIntent().getIntExtra("type", -1) == 1127){
                            Intent intent = getIntent();
                            intent.setClass(ChargeTeachingMaterialActivity.this, ExamCatalogActivity.class);
                            startActivity(intent);
                        }else {
                            // When isLivePay is true, this screen and the course screens close
                            // through destroyInterFace. Otherwise PurchaseFailedActivity opens
                            // with state "2", as after a coin purchase.
                            if (isLivePay) {
                                destroyInterFace();
                            } else {
                                Intent intent = new Intent(ChargeTeachingMaterialActivity.this, PurchaseFailedActivity.class);
                                intent.putExtra("state", "2");
                                startActivity(intent);
                            }
                        }
                        // Reached on every success branch, including the 1127 branch, which does
                        // not finish on its own.
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "6001")) {
                            UIUtils.showToastSafe("取消支付");
                            GlobalParams.have_to_pay = 2;
                        } else {
                            // 其他值就可以判断为支付失败，包括用户点击了返回等情况。
                            GlobalParams.have_to_pay = 2;
                            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                            // Failure opens PurchaseFailedActivity with state "3", the bookId, and
                            // the current typeCode as the string pay_source.
                            Intent intent = new Intent(ChargeTeachingMaterialActivity.this, PurchaseFailedActivity.class);
                            intent.putExtra("state", "3");

                            intent.putExtra("book_id", bookId);
                            intent.putExtra("pay_source", "" + typeCode);
                            startActivity(intent);
                        }
                    }
                    break;
                case 666:
                        @SuppressWarnings("unchecked")
                        AliPayResult payResult666 = new AliPayResult((Map<String, String>) msg
                                .obj);
                        String resultStatus666 = payResult666.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus666, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                            // Success here mirrors the series coin path: it posts share if set,
                            // closes EnrolmentCourseActivity and finishes, and it leaves
                            // have_to_pay unchanged.
                            if (share != null) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("share", share);
                                EventBus.getDefault().post(bundle);
                            }
                            if (EnrolmentCourseActivity.mActivity != null)
                                EnrolmentCourseActivity.mActivity.finish();
                            finish();
                        } else {
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            if (TextUtils.equals(resultStatus666, "6001")) {
                                UIUtils.showToastSafe("取消支付");
                            } else {
                                // 其他值就可以判断为支付失败，包括用户点击了返回等情况。
                                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    break;
            }
        }
    };

    @Override
    public void onFailed(int resultCode) {
        // No selection flag is reset, so the current choices remain for another confirm tap.
        super.onFailed(resultCode);
        hideMyprogressDialog();
    }

    /**
     * The parameter shadows the buyType field, so order codes such as 2004 never replace the
     * screen's own buyType. Cash codes send typeCode as a string; for example, 3005 with WeChat
     * chosen calls cashPay(lives, "1").
     */
    public void requestData(String buyType) {
        showMyprogressDialog();
        switch (buyType) {
            case "2001":
                titleTv.setText("精品教辅支付");
                new ChargeTeachingMaterialMiddle(this, this).getPaymentPrice(bookId);
                break;
            case "2002":
                titleTv.setText("直播课支付");
                new LivePayMiddle(this, this).buyCurriculum(lives);
                break;
            case "2003":
                titleTv.setText("直播课支付");
                new LivePayMiddle(this, this).getLivePayData();
                break;
            case "2004":
                new ChargeTeachingMaterialMiddle(this, this).goldPay(typeCode, bookId);
                break;
            case "2005":
                new ShopCartMiddle(this, this).payReqTextBook("" + bookId, "" + typeCode);
                break;
            case "2006":
                new ChargeTeachingMaterialMiddle(this, this).coinBuyMoreVideo(lives);
                break;
            case "2007":
                // 系列课直播购买
                new ChargeTeachingMaterialMiddle(this, this).coinBuySerise();
                break;
            case "3001":
                if (isSeries == 1) {
                    new ChargeTeachingMaterialMiddle(this, this).getPayVideoPriceSerise(bookId);
                } else {
                    new ChargeTeachingMaterialMiddle(this, this).getPayVideoPrice(lives);
                }
                break;
            case "3002":
                new ChargeTeachingMaterialMiddle(this, this).goldPaySeries(bookId);
                break;
            case "3003":
                new ChargeTeachingMaterialMiddle(this, this).cashPaySeries(bookId, "" + typeCode);
                break;
            case "3004":
                new ChargeTeachingMaterialMiddle(this, this).goldPaySingle(lives);
                break;
            case "3005":
                new ChargeTeachingMaterialMiddle(this, this).cashPay(lives, "" + typeCode);
                break;
            case "4001":
                // 系列直播课现金支付
                new LivePayMiddle(this, this).rmbBuySerise("" + typeCode);
                break;
            case "4002":
                // 单节直播现金支付
                new LivePayMiddle(this, this).rmbBbuLives("" + typeCode, lives);
                break;
        }
    }

    /**
     * 金币是否充足
     */
    private void coinIsAdeqate() {
        // Only the confirm layout and its label change, and the coin and cash radio state is left
        // alone. While the layout is unclickable, onClick never receives li_confirm_pay, so no
        // order can be placed.
        if (!isAdequate) {
            liConfirmpay.setClickable(false);
            liConfirmpay.setBackgroundResource(R.color.gold_insufficient);
            btnTvName.setText("余额不足，无法支付");
        } else {
            liConfirmpay.setClickable(true);
            if (PreferencesUtils.getUserInfo().getRole() == 1) {
                liConfirmpay.setBackgroundResource(R.drawable.vip_button_blue);
            } else {
                liConfirmpay.setBackgroundResource(R.drawable.vip_button_green);
            }
            btnTvName.setText("确认支付");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView. After this point no Bundle event reaches
        // onEventMainThread.
        EventBus.getDefault().unregister(this);
    }
}
