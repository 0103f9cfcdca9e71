/*
 * Runs a purchase screen where an item is paid for either with coins or with money through Alipay
 * or WeChat. The launching intent's acSourceName selects a list request in requestListData, which
 * calls a middle class. The reply is handled in onSuccess by its type constant: it fills the
 * price, tip and balance views and enables or disables the confirm view. Pressing confirm goes
 * through payManage, which maps acSourceName together with isGoldPay and isSeries to a pay code
 * and calls requestListData again. Coin payments finish on the server reply. Alipay results return
 * through mPayHandler, and Bundles posted on EventBus with a typewx entry are handled in
 * onEventMainThread.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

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
 * 单纯支付界面（课程类）
 */
public class AllBDPayActivity extends BaseStudentActivity {
    //微信支付参数配置
    private IWXAPI api;
    /**
     * Read from the intent in toStart, -1 when absent. payManage compares it with the five list
     * codes TEACHERMATERIAL, SERIESPAYLIST, LIVEPAYMESSAGE, DEMAND and KYDSPAYLIST. onSuccess and
     * mPayHandler also test it against KYDSPAYLIST.
     */
    private int acSourceName;
    //精品教材id
    private String bookId;
    /**
     * The four radio buttons only show state. initView makes them unclickable, and onClick checks
     * them by hand when an rl_ row is tapped.
     */
    @Bind(R.id.rb_ali)
    RadioButton rbAli;
    @Bind(R.id.rb_wx)
    RadioButton rbWx;
    @Bind(R.id.rb_rmb)
    RadioButton rbRmb;
    @Bind(R.id.rb_gold)
    RadioButton rbGold;
    //默认为2，支付宝支付
    private int typeCode = 2;
    //点击后的支付状态默认为金币支付状态
    private boolean isGoldPay = true;
    //判断余额是否充足
    private boolean isAdequate;
    @Bind(R.id.btn_tv_text)
    TextView btnTvName;//动态设置按钮中的文字
    @Bind(R.id.tv_gold_coins)
    TextView tvGoldCoins;//剩余金币
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;//说明
    @Bind(R.id.tv_explain)
    TextView tvExplain;//付费说明
    @Bind(R.id.tv_gold_number)
    TextView tvGoldNumber;//动态设置需要几个金币
    @Bind(R.id.tv_rmb_number)
    TextView tvRmbNumber;//动态设置需要多少人民币
    @Bind(R.id.title_tv)
    TextView titleTv;//动态设置标题
    @Bind(R.id.li_rmb_pay)
    LinearLayout liRmbPay;//需要支付的人民币金额整体布局
    @Bind(R.id.li_residual_gold_coins)
    LinearLayout liResidualGoldCoins;//剩余金币数量的整体布局
    @Bind(R.id.ic_title)
    RelativeLayout icTitle;
    @Bind(R.id.li_confirm_pay)
    LinearLayout liConfirmpay;
    @Bind(R.id.btn_recharge_msg)
    Button btnRechargeMsg;
    /**
     * Filled from the LIVEPAYMESSAGE reply. It is copied into GlobalParams.share by
     * destroyInterFace and after a successful COINBUYVIDEO reply.
     */
    private LivePayBean.DataBean.Share live_pay_share;
    /**
     * Filled from the JCPAY reply. When it is set, the success paths post it on EventBus in a
     * Bundle under the key share.
     */
    private ChargeTeachingMaterialBean.DataBean.Share share;
    /**
     * Read from the intent by the SERIESPAYLIST, single DEMAND, COIN_GOLD_ and CASH_ALI_PAY_
     * requests, and reused by the later live pay requests SERIESGOLDPAY and RMBBUYLIVES.
     */
    private String lives;
    /**
     * Set only by the KYDSPAYLIST list request. KYDSCOINPAY and KYDSRMBPAY read it from this
     * field, so they depend on that request having run first.
     */
    private String st_id;
    /**
     * payManage sets this true for money payments on live lists. On an Alipay success with what
     * 123, it makes mPayHandler call destroyInterFace instead of opening the result screen.
     */
    boolean isLivePay;
    /**
     * Taken from the intent's isSeries extra, default 0. The value 1 selects the series branches
     * for DEMAND in requestListData and for LIVEPAYMESSAGE and DEMAND in payManage.
     */
    int isSeries;
    //精品教材
    private final int TEACHERMATERIAL = 2001;
    //精品教材金币支付
    private final int TMGOLDPAY = 2004;
    //精品教材人民币支付
    private final int TMRMBPAY = 2005;
    //直播支付套课
    private final int SERIESPAYLIST = 2002;
    //直播支付套课金币支付
    private final int SERIESGOLDPAY = 2006;
    //人民币购买单个直播课
    private final int RMBBUYLIVES = 4002;
    //直播支付单课
    private final int LIVEPAYMESSAGE = 2003;
    //金币购买直播课（购买视频列表）
    private final int COINBUYMOREVIDEO = 2007;
    //人民币购买直播课（购买视频列表）
    private final int RMGBUYMOREVIDEO = 4001;
    //零售课
    //点播
    private final int DEMAND = 3001;
    //金币购买购买套课
    private final int COIN_GOLD = 3002;
    //人民币购买套课
    private final int CASH_ALI_PAY = 3003;
    //金币购买单课
    private final int COIN_GOLD_ = 3004;
    //人民币购买单课
    private final int CASH_ALI_PAY_ = 3005;

    //免费搜题套餐
    private final int KYDSPAYLIST = 5001;
    //金币支付
    private final int KYDSCOINPAY = 5002;
    //人民币支付
    private final int KYDSRMBPAY = 5003;

    /**
     * Public and static, so code outside this instance can post to it. initView replaces it each
     * time it runs, and onEventMainThread posts its delayed work on it, so initView must have run
     * before any event arrives.
     */
    public static Handler handler;

    /**
     * Every bound tap arrives here. rl_rmb_pay and rl_gold_pay switch between money and coin mode,
     * the rl_pay rows pick the money channel, and li_confirm_pay hands the current mode to
     * payManage.
     */
    @OnClick({R.id.rl_rmb_pay, R.id.rl_pay_ali, R.id.rl_pay_wx,
            R.id.btn_recharge_msg, R.id.goback, R.id.rl_gold_pay, R.id.li_confirm_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            //人民币支付状态
            case R.id.rl_rmb_pay:
                // Money mode does not depend on the coin balance. The confirm view is therefore
                // re-enabled and restyled even if coinIsAdeqate had disabled it, and Alipay
                // becomes the default channel again.
                liConfirmpay.setClickable(true);
                if (PreferencesUtils.getUserInfo().getRole() == 1) {
                    liConfirmpay.setBackgroundResource(R.drawable.vip_button_blue);
                } else {
                    liConfirmpay.setBackgroundResource(R.drawable.vip_button_green);
                }
                btnTvName.setText("确认支付");
                //当前为人民币支付
                isGoldPay = false;
                typeCode = 2;
                rbRmb.setChecked(true);
                rbGold.setChecked(false);
                rbAli.setChecked(true);
                rbWx.setChecked(false);
                // Shows the money price row and hides the coin balance row, the reverse of the
                // coin branch below.
                liRmbPay.setVisibility(View.VISIBLE);
                liResidualGoldCoins.setVisibility(View.GONE);
                break;
            //点击金币支付
            case R.id.rl_gold_pay:
                //当前为金币支付
                isGoldPay = true;
                //判断余额是否充足
                coinIsAdeqate();
                // Coin mode leaves typeCode and the Alipay and WeChat checks as they were.
                // TMGOLDPAY still sends that last typeCode with goldPay.
                rbRmb.setChecked(false);
                rbGold.setChecked(true);
                liRmbPay.setVisibility(View.GONE);
                liResidualGoldCoins.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_pay_ali:
                // typeCode 2 selects Alipay and 1 selects WeChat. onSuccess compares it as text to
                // choose the Alipay or WeChat branch, and the requests send it as a string.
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
                // Opens coin top-up with the extra my set to false. This screen is not finished
                // and stays underneath.
                Intent intent = new Intent(this, GoldRechargeActivity.class);
                intent.putExtra("my", false);
                startActivity(intent);
                break;
            case R.id.li_confirm_pay:
                // Reached only while the confirm view accepts clicks. coinIsAdeqate turns clicking
                // off while coin mode lacks balance.
                payManage();
                break;
            case R.id.goback:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_teaching_material;
    }

    @Override
    protected void toStart() {
        // initView must run before requestListData: it registers for events and creates the WeChat
        // API and the static handler that later replies use.
        initView();
        // -1 matches no case in requestListData, so no request is sent for a missing extra.
        acSourceName = getIntent().getIntExtra("acSourceName", -1);
        requestListData(acSourceName);
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy. Bundles this class posts itself with share
        // also arrive in onEventMainThread; they carry no typewx, so nothing happens for them.
        EventBus.getDefault().register(this);
        regToWx();
        // The screen starts in coin mode with no channel checked and the coin balance row shown.
        // Making the radio buttons unclickable means their state changes only through onClick.
        rbAli.setChecked(false);
        rbRmb.setChecked(false);
        rbGold.setChecked(true);
        rbRmb.setClickable(false);
        rbGold.setClickable(false);
        rbAli.setClickable(false);
        rbWx.setClickable(false);
        rbAli.setChecked(false);
        rbWx.setChecked(false);
        liRmbPay.setVisibility(View.GONE);
        liResidualGoldCoins.setVisibility(View.VISIBLE);
        // Role 1 gets the blue styling and every other role green. coinIsAdeqate and the
        // rl_rmb_pay branch repeat the same role test for the confirm view.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            icTitle.setBackgroundResource(R.color.title_blue);//标题
            liConfirmpay.setBackgroundResource(R.drawable.vip_button_blue);//支付按钮
            btnRechargeMsg.setBackgroundResource(R.drawable.back_login_button_blue);//充值按钮
            rbRmb.setBackgroundResource(R.drawable.radiobtn_gold_blue);
            rbGold.setBackgroundResource(R.drawable.radiobtn_gold_blue);
            rbAli.setBackgroundResource(R.drawable.radiobtn_gold_blue);
            rbWx.setBackgroundResource(R.drawable.radiobtn_gold_blue);
        } else {
            icTitle.setBackgroundResource(R.color.green);//标题
            liConfirmpay.setBackgroundResource(R.drawable.vip_button_green);//支付按钮
            btnRechargeMsg.setBackgroundResource(R.drawable.back_login_button_green);//充值按钮
            rbRmb.setBackgroundResource(R.drawable.radiobtn_gold);
            rbGold.setBackgroundResource(R.drawable.radiobtn_gold);
            rbAli.setBackgroundResource(R.drawable.radiobtn_gold);
            rbWx.setBackgroundResource(R.drawable.radiobtn_gold);
        }

        // Whatever the message holds, it is not read: any message schedules destroyInterFace one
        // second later on a new Handler.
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
     * Publishes live_pay_share through GlobalParams.share. It then finishes the two course screens
     * reachable through their static mActivity fields, when they are set, and finally this screen.
     */
    private void destroyInterFace() {
        GlobalParams.share = live_pay_share;
        if (EnrolmentCourseActivity.mActivity != null) {
            EnrolmentCourseActivity.mActivity.finish();
        }
        if (LiveSeriesOneCourseActivity.mActivity != null) {
            LiveSeriesOneCourseActivity.mActivity.finish();
        }
        finish();
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setData() {

    }

    /**
     * 注册到微信
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "your_wx_app_id", true);

        //将应用的appId注册到微信
        api.registerApp("your_wx_app_id");
    }

    /**
     * 注销支付确认通知
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on a request code. List codes read ids from the intent, set the title and fetch
     * prices. Pay codes reuse bookId, lives or st_id where the earlier list call stored them, and
     * send typeCode for money payments. Each middle is built with this activity for both
     * constructor arguments, and onSuccess and onFailed hide the progress dialog shown here.
     */
    private void requestListData(int sourceName) {
        showMyprogressDialog();
        switch (sourceName) {
            case TEACHERMATERIAL:
                //购买精品教材列表
                bookId = getIntent().getStringExtra("book_id");
                titleTv.setText("精品教辅支付");
                ChargeTeachingMaterialMiddle teachingMaterialMiddle = new ChargeTeachingMaterialMiddle(this, this);
                teachingMaterialMiddle.getPaymentPrice(bookId);
                break;
            case TMGOLDPAY:
                //支付精品教材(金币支付)
                ChargeTeachingMaterialMiddle chargeMiddle = new ChargeTeachingMaterialMiddle(this, this);
                // typeCode is sent even on this coin path. It holds the last channel chosen: 2
                // unless the WeChat row was tapped.
                chargeMiddle.goldPay(typeCode, bookId);
                break;
            case TMRMBPAY:
                //支付精品教材(人民币支付)
                ShopCartMiddle shopCartMiddle = new ShopCartMiddle(this, this);
                // Both values are sent as strings. bookId + "" turns a null bookId into the text
                // null.
                shopCartMiddle.payReqTextBook(bookId + "", typeCode + "");
                break;
            case SERIESPAYLIST:
                //支付直播课(购买直播套课)
                isSeries = getIntent().getIntExtra("isSeries", 0);
                lives = getIntent().getStringExtra("lives");
                titleTv.setText("直播课支付");
                LivePayMiddle livePayMiddleLive = new LivePayMiddle(this, this);
                livePayMiddleLive.buyCurriculum(lives);
                break;
            case SERIESGOLDPAY:
                //支付直播课套课(金币支付)
                ChargeTeachingMaterialMiddle seriseGoldPay = new ChargeTeachingMaterialMiddle(this, this);
                // Sends the lives value stored by an earlier list request.
                seriseGoldPay.coinBuyMoreVideo(lives);
                break;
            case RMBBUYLIVES:
                //人民币支付单个直播课
                LivePayMiddle buyLivesMiddle = new LivePayMiddle(this, this);
                buyLivesMiddle.rmbBbuLives(typeCode + "", lives);
                break;
            case LIVEPAYMESSAGE:
                //直播支付信息
                isSeries = getIntent().getIntExtra("isSeries", 0);
                titleTv.setText("直播课支付");
                LivePayMiddle livePayMiddle = new LivePayMiddle(this, this);
                livePayMiddle.getLivePayData();
                break;
            case COINBUYMOREVIDEO:
                //金币购买更多直播内容
                ChargeTeachingMaterialMiddle seriesTextPay = new ChargeTeachingMaterialMiddle(this, this);
                seriesTextPay.coinBuySerise();
                break;
            case RMGBUYMOREVIDEO:
                //人民币购买更多直播
                LivePayMiddle livePayMiddle2 = new LivePayMiddle(this, this);
                livePayMiddle2.rmbBuySerise(typeCode + "");
                break;
            case DEMAND:
                //点播课
                titleTv.setText("精品点播课支付");
                isSeries = getIntent().getIntExtra("isSeries", 0);
                //当isSeries为1时为套课
                if (isSeries == 1) {
                    // The series case keeps book_id and the single case keeps lives. The later pay
                    // requests COIN_GOLD, CASH_ALI_PAY, COIN_GOLD_ and CASH_ALI_PAY_ read their
                    // extra from the intent again anyway.
                    bookId = getIntent().getStringExtra("book_id");
                    ChargeTeachingMaterialMiddle videoPriceSerise = new ChargeTeachingMaterialMiddle(this, this);
                    videoPriceSerise.getPayVideoPriceSerise(bookId);
                } else {
                    //单个
                    lives = getIntent().getStringExtra("lives");
                    ChargeTeachingMaterialMiddle videoPrice = new ChargeTeachingMaterialMiddle(this, this);
                    videoPrice.getPayVideoPrice(lives);
                }
                break;
            case COIN_GOLD:
                //金币购买套课
                bookId = getIntent().getStringExtra("book_id");
                ChargeTeachingMaterialMiddle price = new ChargeTeachingMaterialMiddle(this, this);
                price.goldPaySeries(bookId);
                break;
            case CASH_ALI_PAY:
                //人民币购买套课
                bookId = getIntent().getStringExtra("book_id");
                ChargeTeachingMaterialMiddle price2 = new ChargeTeachingMaterialMiddle(this, this);
                // The channel travels as text: 2 for Alipay, 1 for WeChat.
                price2.cashPaySeries(bookId, typeCode + "");
                break;
            case COIN_GOLD_:
                //金币购买单课
                lives = getIntent().getStringExtra("lives");
                ChargeTeachingMaterialMiddle price3 = new ChargeTeachingMaterialMiddle(this, this);
                price3.goldPaySingle(lives);
                break;
            case CASH_ALI_PAY_:
                //人民币购买单课
                lives = getIntent().getStringExtra("lives");
                ChargeTeachingMaterialMiddle price4 = new ChargeTeachingMaterialMiddle(this, this);
                price4.cashPay(lives, typeCode + "");
                break;
            //免费搜题
            case KYDSPAYLIST:
                // Stored for KYDSCOINPAY and KYDSRMBPAY, which read st_id from the field and not
                // from the intent.
                st_id = getIntent().getStringExtra("st_id");
                ChargeTeachingMaterialMiddle middle = new ChargeTeachingMaterialMiddle(this, this);
                middle.getKYDSPayList(st_id);
                break;
            case KYDSCOINPAY:
                ChargeTeachingMaterialMiddle coinPay = new ChargeTeachingMaterialMiddle(this, this);
                coinPay.getKYDSCOINPAY(st_id);
                break;
            case KYDSRMBPAY:
                ChargeTeachingMaterialMiddle middle1 = new ChargeTeachingMaterialMiddle(this, this);
                middle1.getKYDSRmb(typeCode + "", st_id);
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for every Bundle posted on the default bus. The work
     * waits three seconds on the static handler and then reads typewx. With 95 it opens
     * ExamCatalogActivity when the intent's type extra is 1127; otherwise it posts share and
     * closes EnrolmentCourseActivity. With 98 it closes this screen, and with 1315 it opens the
     * result screen with state 3.
     */
    public void onEventMainThread(final Bundle data) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (data.getString("typewx") != null) {
                    if (data.getString("typewx").equals("95")) {

                        //微信支付成功做的事情
                        if (getIntent().getIntExtra("type", -1) == 1127) {
                            //模考中心的购买详情
                            Intent intent = getIntent();
                            // Reusing getIntent keeps every extra the caller passed and only
                            // retargets the intent to ExamCatalogActivity.
                            intent.setClass(AllBDPayActivity.this, ExamCatalogActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // When share is null this screen is not finished here; only
                            // EnrolmentCourseActivity is closed.
                            if (share != null) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("share", share);
                                EventBus.getDefault().post(bundle);
                                finish();
                            }
                            if (EnrolmentCourseActivity.mActivity != null) {
                                EnrolmentCourseActivity.mActivity.finish();
                            }
                        }
                    } else if (data.getString("typewx").equals("98")) {
                        finish();
                    } else if (data.getString("typewx").equals("1315")) {
                        Intent intent = new Intent(AllBDPayActivity.this, PurchaseFailedActivity.class);
                        intent.putExtra("state", "3");
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }, 3000);
    }

    /**
     * Each branch casts object to the type that its request returns, so a new request code needs
     * its own branch with the matching cast. A status of 1 means success, and in most branches any
     * other status shows the server msg. super.onSuccess runs first, then the dialog is hidden.
     */
    @Override
    public void onSuccess(Object object, int type) {
        super.onSuccess(object, type);
        hideMyprogressDialog();
        if (type == ChargeTeachingMaterialMiddle.JCPAY) {
            //教材
            ChargeTeachingMaterialBean chargeBean = (ChargeTeachingMaterialBean) object;
            if (chargeBean.getStatus() == 1) {
                // share is kept for the EventBus posts after a successful purchase. Before
                // display, the tip content has literal backslash-n pairs turned into line breaks.
                share = chargeBean.getData().getShare();
                //设置人民币的显示价格数量
                tvRmbNumber.setText(chargeBean.getData().getMoney().getRMB() + "元");
                //设置金币的显示价格数量
                tvGoldNumber.setText(chargeBean.getData().getMoney().getCoin() + "金币");
                //说明
                tvExplain.setText(chargeBean.getData().getTip().getTitle());
                //说明内容
                tvIntroduce.setText(chargeBean.getData().getTip().getContent().replace("\\n", "\n"));
                //剩余金币数量
                tvGoldCoins.setText("剩余金币:" + chargeBean.getData().getCoin().getMyCoin() + "个");
                //充值按钮中显示充值数量
                btnRechargeMsg.setText(chargeBean.getData().getCoin().getBuyCoin());
                //判断余额是否充足
                //剩余金币小于本次支付金币
                if (chargeBean.getData().getCoin().getMyCoin() < chargeBean.getData().getMoney().getCoin()) {
                    // Example: with 30 coins owned against a price of 30, isAdequate stays true
                    // and confirm is enabled; with 29 coins owned it becomes false and confirm is
                    // disabled.
                    isAdequate = false;
                } else {
                    isAdequate = true;
                }
                // The screen starts in coin mode, so the confirm view is enabled or disabled at
                // once to match the balance just computed.
                coinIsAdeqate();
            } else {
                UIUtils.showToastSafe(chargeBean.getMsg());
            }
        } else if (type == ChargeTeachingMaterialMiddle.GOLDPAY ||
                type == ChargeTeachingMaterialMiddle.COINBUYMOREVIDEO) {
            //教材金币支付，金币购买更多直播
            final BaseBean baseBean = (BaseBean) object;
            // On success the next screen opens after 1.5 seconds. It is ExamCatalogActivity with
            // the current intent when the type extra is 1127, otherwise the result screen with
            // state 2.
            if (baseBean.getStatus() == 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getIntent().getIntExtra("type", -1) == 1127) {
                            //模考中心的购买详情
                            Intent intent = getIntent();
                            intent.setClass(AllBDPayActivity.this, ExamCatalogActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            //跳转到购买结果页
                            Intent intent = new Intent(AllBDPayActivity.this, PurchaseFailedActivity.class);
                            intent.putExtra("state", "2");
                            startActivity(intent);
                            finish();
                        }

                    }
                }, 1500);
            } else {
                UIUtils.showToastSafe(baseBean.getMsg());
            }
        } else if (type == ShopCartMiddle.PAY_TEXTBOOK ||
                type == LivePayMiddle.RMBBUYLIVES ||
                type == LivePayMiddle.RMGBUYMOREVIDEO) {
            //人民币支付：教材，单个直播课，更多直播课程
            if ("2".equals(typeCode + "")) {
                // The Alipay order string arrives in msg with "&amp;" escaped. For example,
                // "a=1&amp;b=2" becomes "a=1&b=2" before payV2.
                final AliPayBean aliPayBean = (AliPayBean) object;
                if (aliPayBean.getStatus() == 1) {
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The
                    // result map goes to mPayHandler with what 123, which brings handling back to
                    // the main thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            String orderInfo = aliPayBean.getMsg().replace("&amp;", "&");//订单信息
                            PayTask alipay = new PayTask(AllBDPayActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Log.e("sc", "run: pay-->" + result.toString());
                            Message msg = new Message();
                            msg.what = 123;
                            msg.obj = result;
                            mPayHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    Toast.makeText(this, aliPayBean.getMsg(), Toast.LENGTH_LONG).show();
                }
            } else if ("1".equals(typeCode + "")) {
                // This WeChat branch parses object.toString() as JSON instead of casting. A parse
                // error or a missing key raises JSONException, which shows the network error
                // toast.
                try {
                    JSONObject Jsonobject = new JSONObject(object.toString());
                    if (Jsonobject.getInt("status") == 1) {
                        JSONObject data = Jsonobject.getJSONObject("data");
                        //此为获取预支付订单，与后台交互成功，获取订单号
                        PayReq request = new PayReq();
                        request.appId = "your_wx_app_id";
                        request.partnerId = "your_wx_partner_id";
                        request.prepayId = data.getString("prepay_id");
                        // Sign=WXPay is the fixed package value the WeChat SDK takes for app
                        // payment requests.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = data.getString("nonce_str");
                        request.timeStamp = data.getString("timeStamp");
                        request.sign = data.getString("sign");

                        // GlobalParams.payType is set before the request is sent. The KYDS codes
                        // are checked first, then a type extra of 1127, and anything else gets 2.
                        if (type == KYDSRMBPAY) {
                            GlobalParams.payType = 5003;
                        } else if (type == KYDSCOINPAY) {
                            GlobalParams.payType = 5002;
                        } else if (getIntent().getIntExtra("type", -1) == 1127) {
                            //模考中心详情进入
                            GlobalParams.payType = 6;
                        } else {
                            GlobalParams.payType = 2;
                        }
                        // sendReq hands the signed request to the WeChat app and returns no
                        // payment outcome here.
                        api.sendReq(request);
                    } else {
                        Toast.makeText(this, Jsonobject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(this, "网络异常", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        } else if (type == LivePayMiddle.LIVEPAYMESSAGE) {
            //直播支付
            LivePayBean livePayBean = (LivePayBean) object;
            if (livePayBean.getStatus() == 1) {
                // Same steps as the JCPAY branch, except the share goes to live_pay_share, which
                // destroyInterFace later copies into GlobalParams.share.
                live_pay_share = livePayBean.getData().getShare();
                //设置人民币的显示价格数量
                tvRmbNumber.setText(livePayBean.getData().getMoney().getRMB() + "元");
                //设置金币的显示价格数量
                tvGoldNumber.setText(livePayBean.getData().getMoney().getCoin() + "金币");
                //说明
                tvExplain.setText(livePayBean.getData().getTip().getTitle());
                //说明内容
                tvIntroduce.setText(livePayBean.getData().getTip().getContent().replace("\\n", "\n"));
                //剩余金币数量
                tvGoldCoins.setText("剩余金币:" + livePayBean.getData().getCoin().getMyCoin() + "个");
                //充值按钮中显示充值数量
                btnRechargeMsg.setText(livePayBean.getData().getCoin().getBuyCoin());
                //判断余额是否充足
                //剩余金币小于本次支付金币
                if (livePayBean.getData().getCoin().getMyCoin() < livePayBean.getData().getMoney().getCoin()) {
                    isAdequate = false;
                } else {
                    isAdequate = true;
                }
                coinIsAdeqate();

            } else {
                UIUtils.showToastSafe(livePayBean.getMsg());
            }
        } else if (type == ChargeTeachingMaterialMiddle.COINBUYVIDEO) {
            //金币购买视频
            final BaseBean baseBean = (BaseBean) object;
            if (baseBean.getStatus() == 1) {
                // After one second it closes the two course screens, stores live_pay_share in
                // GlobalParams.share, shows the server msg and finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //已经成功付款
                        new Bundle().putSerializable("share", live_pay_share);
                        if (EnrolmentCourseActivity.mActivity != null) {
                            EnrolmentCourseActivity.mActivity.finish();
                        }
                        if (LiveSeriesOneCourseActivity.mActivity != null) {
                            LiveSeriesOneCourseActivity.mActivity.finish();
                        }
                        GlobalParams.share = live_pay_share;
                        UIUtils.showToastSafe(baseBean.getMsg());
                        finish();
                    }
                }, 1000);
            } else {
                UIUtils.showToastSafe(baseBean.getMsg());
            }
        } else if (type == ChargeTeachingMaterialMiddle.COIN_GOLD) {
            //金币购买零售课
            final BaseBean baseBean = (BaseBean) object;
            if (baseBean.getStatus() == 1) {
                // After two seconds it shows msg, posts share on EventBus when set, closes
                // EnrolmentCourseActivity and finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UIUtils.showToastSafe(baseBean.getMsg());
                        if (share != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("share", share);
                            EventBus.getDefault().post(bundle);
                        }
                        if (EnrolmentCourseActivity.mActivity != null) {
                            EnrolmentCourseActivity.mActivity.finish();
                        }
                        finish();
                    }
                }, 2000);
            } else {
                UIUtils.showToastSafe(baseBean.getMsg());
            }
        } else if (type == ChargeTeachingMaterialMiddle.CASH_ALI_PAY) {
            //零售课程，人民币支付
            if ("2".equals(typeCode + "")) {
                // Here the order string comes from a BaseBean msg. The result reaches mPayHandler
                // as what 666, whose success path posts share instead of opening the result
                // screen.
                final BaseBean baseBean = (BaseBean) object;
                if (baseBean.getStatus() == 1) {
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            String orderInfo = baseBean.getMsg().replace("&amp;", "&");//订单信息
                            PayTask alipay = new PayTask(AllBDPayActivity.this);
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
                    Toast.makeText(this, baseBean.getMsg(), Toast.LENGTH_LONG).show();
                }
            } else if ("1".equals(typeCode + "")) {
                //微信
                try {
                    JSONObject Jsonobject = new JSONObject(object.toString());
                    if (Jsonobject.getInt("status") == 1) {
                        JSONObject data = Jsonobject.getJSONObject("data");
                        //此为获取预支付订单，与后台交互成功，获取订单号
                        PayReq request = new PayReq();
                        request.appId = "your_wx_app_id";
                        request.partnerId = "your_wx_partner_id";
                        request.prepayId = data.getString("prepay_id");
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = data.getString("nonce_str");
                        request.timeStamp = data.getString("timeStamp");
                        request.sign = data.getString("sign");

                        //免费搜题订单
                        if (acSourceName == KYDSPAYLIST) {
                            GlobalParams.payType = 8;
                        } else {
                            GlobalParams.payType = 6;
                        }

                        api.sendReq(request);
                    } else {
                        Toast.makeText(this, Jsonobject.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(this, "网络异常", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        } else if (type == ChargeTeachingMaterialMiddle.KYDSCOINPAY) {
            BaseBean baseBean = (BaseBean) object;
            // Only this branch checks for a null reply. It shows fixed success or failure text and
            // not the server msg.
            if (baseBean != null && baseBean.getStatus() == 1) {
                UIUtils.showToastSafe("支付成功");
                finish();
            } else {
                UIUtils.showToastSafe("支付失败");
            }
        }
    }

    @Override
    public void onFailed(int type) {
        // Only hides the dialog after the base handling. The screen keeps its state, so confirm
        // can be pressed again.
        super.onFailed(type);
        hideMyprogressDialog();
    }

    /**
     * 余额不足,支付按钮无法使用
     */
    private void coinIsAdeqate() {
        //剩余金币小于本次支付金币
        if (!isAdequate) {
            // isAdequate starts false. Choosing coin mode before any price reply arrives therefore
            // disables the confirm view.
            liConfirmpay.setClickable(false);
            liConfirmpay.setBackgroundResource(R.color.gold_insufficient);
            btnTvName.setText("余额不足，无法支付");
        } else {
            //余额充足
            liConfirmpay.setClickable(true);
            if (PreferencesUtils.getUserInfo().getRole() == 1) {
                liConfirmpay.setBackgroundResource(R.drawable.vip_button_blue);
            } else {
                liConfirmpay.setBackgroundResource(R.drawable.vip_button_green);
            }
            btnTvName.setText("确认支付");
        }
    }


    /**
     * 根据支付状态判断是否购买成功
     */
    private Handler mPayHandler = new Handler() {
        // Created in a field initializer while the activity is constructed, so it uses that
        // thread's looper. what 123 carries Alipay results from the textbook and live money paths,
        // and 666 carries those from the retail path.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            //支付宝支付
            if (msg.what == 123) {
                Map<String, String> result = (Map<String, String>) msg.obj;
                // Only resultStatus decides which path runs.
                AliPayResult aliPayResult = new AliPayResult(result);
                String resultInfo = aliPayResult.getResult();
                String resultStatus = aliPayResult.getResultStatus();
                // resultStatus 为"9000"代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    // have_to_pay is set to 1 on success and to 2 on cancel or failure in this
                    // branch.
                    GlobalParams.have_to_pay = 1;
                    // The trailing finish runs on every success path, including the
                    // ExamCatalogActivity branch, which does not finish by itself.
                    if (getIntent().getIntExtra("type", -1) == 1127) {
                        Intent intent = getIntent();
                        intent.setClass(AllBDPayActivity.this, ExamCatalogActivity.class);
                        startActivity(intent);
                    } else {
                        //是直播支付进入
                        if (isLivePay) {
                            //直播界面消失
                            destroyInterFace();
                        } else {
                            Intent intent = new Intent(AllBDPayActivity.this, PurchaseFailedActivity.class);
                            intent.putExtra("state", "2");
                            startActivity(intent);
                            finish();
                        }
                    }
                    finish();
                } else {
                    // "6001"为用户取消支付
                    if (TextUtils.equals(resultStatus, "6001")) {
                        UIUtils.showToastSafe("取消支付");
                        GlobalParams.have_to_pay = 2;
                    } else {
                        GlobalParams.have_to_pay = 2;
                        // 其他值判断为支付失败
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                        // On failure the result screen gets state 3 together with bookId and the
                        // channel as pay_source.
                        Intent intent = new Intent(AllBDPayActivity.this, PurchaseFailedActivity.class);
                        intent.putExtra("state", "3");
                        intent.putExtra("book_id", bookId);
                        intent.putExtra("pay_source", typeCode);
                        startActivity(intent);
                    }
                }
            } else if (msg.what == 666) {
                Map<String, String> result = (Map<String, String>) msg.obj;
                AliPayResult aliPayResult = new AliPayResult(result);
                String resultStatus = aliPayResult.getResultStatus();
                // resultStatus 为"9000"代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    // Orders from the KYDSPAYLIST source close without posting share or closing
                    // other screens.
                    if (acSourceName == KYDSPAYLIST) {
                        finish();
                    } else {
                        if (share != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("share", share);
                            EventBus.getDefault().post(bundle);
                        }
                        if (EnrolmentCourseActivity.mActivity != null) {
                            EnrolmentCourseActivity.mActivity.finish();
                        }
                    }

                    finish();
                } else {
                    // "6001"为用户取消支付
                    if (TextUtils.equals(resultStatus, "6001")) {
                        UIUtils.showToastSafe("取消支付");
                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * 判断需要提交支付类型
     */
    private void payManage() {
        //精品教材
        if (acSourceName == TEACHERMATERIAL) {
            // Maps the list code to a pay code. For example, acSourceName 2001 sends TMGOLDPAY in
            // coin mode and TMRMBPAY with the current typeCode in money mode. A code matching none
            // of the five branches makes confirm do nothing.
            if (isGoldPay) {
                //金币支付
                requestListData(TMGOLDPAY);
            } else {
                isLivePay = false;
                //人民币支付
                requestListData(TMRMBPAY);
            }
        } else if (acSourceName == SERIESPAYLIST) {
            // isLivePay is set after the money request has been sent. That is early enough,
            // because mPayHandler handles its message on the main thread only after this call
            // returns.
            if (isGoldPay) {
                //金币支付
                requestListData(SERIESGOLDPAY);
            } else {
                requestListData(RMBBUYLIVES);
                isLivePay = true;
                //人民币支付

            }
        } else if (acSourceName == LIVEPAYMESSAGE) {//直播
            // Under LIVEPAYMESSAGE, series and single money payments both use RMGBUYMOREVIDEO.
            // Only the coin path differs: COINBUYMOREVIDEO for a series, SERIESGOLDPAY for a
            // single course.
            if (isSeries == 1) {//判断是否有直播套课
                if (isGoldPay) {
                    requestListData(COINBUYMOREVIDEO);
                    //金币支付
                } else {
                    isLivePay = true;
                    //人民币支付
                    requestListData(RMGBUYMOREVIDEO);
                }
            } else {
                //金币支付
                if (isGoldPay) {
                    //单课，数据就一个，请求
                    requestListData(SERIESGOLDPAY);
                } else {
                    isLivePay = true;
                    //人民币
                    requestListData(RMGBUYMOREVIDEO);
                }
            }
        } else if (acSourceName == DEMAND) {//零售课
            // isSeries 1 selects COIN_GOLD or CASH_ALI_PAY, and any other value selects the
            // single-course codes. isLivePay is not changed here.
            if (isSeries == 1) {
                // 金币支付课程
                if (isGoldPay) {
                    requestListData(COIN_GOLD);
                } else {
                    requestListData(CASH_ALI_PAY);
                }
            } else {
                //金币支付
                if (isGoldPay) {
                    requestListData(COIN_GOLD_);
                } else {
                    requestListData(CASH_ALI_PAY_);
                }
            }
        } else if (acSourceName == KYDSPAYLIST) {
            //免费搜题金币支付
            if (isGoldPay) {
                requestListData(KYDSCOINPAY);
            } else {
                requestListData(KYDSRMBPAY);
            }
        }
    }

}
