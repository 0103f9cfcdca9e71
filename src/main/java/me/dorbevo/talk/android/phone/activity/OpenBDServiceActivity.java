/*
 * Lets the user buy a membership plan with coins, Alipay or WeChat Pay. toStart builds the views,
 * wires the listeners and asks VipMiddle for prices, which the 1010 branch of onSuccess turns into
 * the plan list and texts. Tapping a payment row sets isRMB and pay_source; these steer the
 * adapter's display, the balance check and the request sent when the pay button is pressed. Later
 * replies start the Alipay task or a WeChat request, or start a fresh login, and the login reply
 * stores the VIP data and closes the screen.
 */
package me.dorbevo.talk.android.phone.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.adapter.OpenBDServiceAdapter;
import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.bean.AliPayResult;
import me.dorbevo.talk.android.phone.bean.BDBuyVipMessageBean;
import me.dorbevo.talk.android.phone.bean.LiveLoginBean;
import me.dorbevo.talk.android.phone.middle.LiveLoginMiddle;
import me.dorbevo.talk.android.phone.middle.VipMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.android.phone.view.FullyLinearLayoutManager;
import me.dorbevo.talk.android.phone.view.RecyclerViewExt;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开通服务的Activity
 */

public class OpenBDServiceActivity extends BaseStudentActivity implements View.OnClickListener {
    /**
     * Plan list; its adapter reads from list, and the tapped row is recorded with adapter.setPos.
     */
    @Bind(R.id.rv_open_bdvip)
    RecyclerViewExt rvOpenBDVip;
    @Bind(R.id.introduce_tx)
    TextView introduceTx;
    @Bind(R.id.introduce_detail_tx)
    TextView introduceDetailTx;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.goback)
    ImageView goBack;
    @Bind(R.id.pay_type1)
    RadioButton payType1;
    @Bind(R.id.pay_type2)
    RadioButton payType2;
    @Bind(R.id.rl_pay_ali)
    RelativeLayout rlPayAli;
    @Bind(R.id.rl_pay_wx)
    RelativeLayout rlPayWx;
    @Bind(R.id.service_pay_ll)
    LinearLayout servicePayll;
    @Bind(R.id.tv_toWeb)
    TextView tvToWeb;
    @Bind(R.id.li_surplus_coin)
    LinearLayout liSurplusCoin;
    @Bind(R.id.li_rmb_pay)
    LinearLayout liRmbPay;
    @Bind(R.id.tv_bd_surplus_coin)
    TextView tvBdSurplusCoin;
    @Bind(R.id.btn_bd_surplus_coin)
    Button btnBDSurplusCoin;
    @Bind(R.id.pay_type3)
    RadioButton payType3;
    @Bind(R.id.rl_pay_coin)
    RelativeLayout rlPayCoin;
    /**
     * Static, so each initView call replaces the instance held here; a message with what 2 hides
     * the progress dialog and other values are ignored.
     */
    public static Handler handler;
    @Bind(R.id.tv_service_pay_ll)
    TextView tvServicePayLl;

    /**
     * Gets one entry per successful 1010 reply; every price lookup reads list.get(0), so row taps
     * and payment need that reply first, as get(0) throws on an empty list.
     */
    ArrayList<BDBuyVipMessageBean.DataBean.BuyMessageBean.ForOrderBean> list;
    OpenBDServiceAdapter adapter;

    /**
     * Last price reply; its userCoin is the balance that coin prices are compared against.
     */
    BDBuyVipMessageBean bean;
    /**
     * Copied into the adapter on each row tap; payment reads the adapter's position, not this
     * field.
     */
    int pos = 1;
    /**
     * "2" after the Alipay row is chosen and "1" after WeChat; null until then, but the pay button
     * only sends it when isRMB is true, which both of those rows set.
     */
    String pay_source;
    boolean isAdequate;
    /**
     * False means coin payment, the starting mode; set true by either cash row and false again by
     * the coin row.
     */
    boolean isRMB = false;

    @Override
    public void initView() {
        
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 2) {
                    hideMyprogressDialog();
                }
            }
        };
        //设置界面名称
        titleTv.setText(getIntent().getStringExtra("name"));

        list = new ArrayList<>();
        RecyclerView.LayoutManager lm = new FullyLinearLayoutManager(this);
        adapter = new OpenBDServiceAdapter(list, OpenBDServiceActivity.this);

        rvOpenBDVip.setLayoutManager(lm);
        rvOpenBDVip.setAdapter(adapter);

        rlPayCoin.setClickable(true);

        // Coin payment starts selected; the radio buttons ignore touches, so their checked state
        // changes only through the row handlers in onClick.
        payType1.setChecked(false);
        payType2.setChecked(false);
        payType3.setChecked(true);

        payType1.setClickable(false);
        payType2.setClickable(false);
        payType3.setClickable(false);

        // The coin balance row is shown because coin mode is the default.
        liSurplusCoin.setVisibility(View.VISIBLE);
        // api must exist before the WeChat branch of onSuccess calls sendReq on it.
        regToWx();
    }

    @Override
    public void setListeners() {
        goBack.setOnClickListener(this);
        rlPayAli.setOnClickListener(this);
        rlPayWx.setOnClickListener(this);
        servicePayll.setOnClickListener(this);
        tvToWeb.setOnClickListener(this);
        btnBDSurplusCoin.setOnClickListener(this);
        rlPayCoin.setOnClickListener(this);

        rvOpenBDVip.setOnItemClickListener(new RecyclerViewExt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // In coin mode the pay button is enabled only when the plan's coin price fits the
                // balance: with truePrice "300" and userCoin 250 it shows 余额不足 and cannot be
                // clicked, with userCoin 300 it is enabled. Cash modes skip the check.
                if (!isRMB) {
                    if (Integer.parseInt(list.get(0).getCoin().get(position).getTruePrice
                            ()) <= bean.getData().getUserCoin()) {
                        servicePayll.setClickable(true);
                        tvServicePayLl.setText("确认支付");
                        servicePayll.setBackgroundResource(R.drawable.vip_button_green);
                    } else {
                        tvServicePayLl.setText("余额不足");
                        servicePayll.setClickable(false);
                        servicePayll.setBackgroundResource(R.color.gold_insufficient);
                    }
                }

                // The adapter gets the new position and redraws so the highlight moves; onClick
                // later reads this position back through adapter.getPos.
                pos = position;
                adapter.setPos(pos);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {

            }
        });
    }

    /**
     * 选择节点去判断金额
     */
    public void setChick(int position) {
        // Same balance check as a coin-mode row tap, run for a given position; the coin row uses
        // it so a button left enabled by a cash mode is checked again. truePrice must parse as an
        // int or parseInt throws.
        if (Integer.parseInt(list.get(0).getCoin().get(position).getTruePrice
                ()) <= bean.getData().getUserCoin()) {
            servicePayll.setClickable(true);
            tvServicePayLl.setText("确认支付");
            servicePayll.setBackgroundResource(R.drawable.vip_button_green);
        } else {
            tvServicePayLl.setText("余额不足");
            servicePayll.setClickable(false);
            servicePayll.setBackgroundResource(R.color.gold_insufficient);
        }
    }

    @Override
    public void setData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_bd_vip;
    }

    private IWXAPI api;

    /**
     * Creates the WeChat API client and registers the app id with it.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(OpenBDServiceActivity.this, "YOUR_WX_APP_ID", true);

        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");

    }

    @Override
    protected void toStart() {
        // initView must run first: it creates list and adapter, which setListeners and the price
        // reply both use.
        initView();
        setListeners();
        showMyprogressDialog();
        // The 1010 branch of onSuccess, which reads the price data, hides the dialog shown above.
        new VipMiddle(OpenBDServiceActivity.this, this).getPriceMsg();
        // Adapter starts in coin display to match the checked payType3.
        adapter.setType(false);
    }

    @Override
    public void onSuccess(Object msg, int requestCode) {

        super.onSuccess(msg, requestCode);

        // Price reply. With any status other than 1 the list stays empty and the texts keep their
        // layout values.
        if (requestCode == 1010) {
            hideMyprogressDialog();

            bean = (BDBuyVipMessageBean) msg;
            if (bean.getStatus() == 1) {
                introduceTx.setText(bean.getData().getBuyMessage().getFor_message().getTitle());
                introduceDetailTx.setText(bean.getData().getBuyMessage().getFor_message()
                        .getContent().replace("\\n", "\n"));
                list.add(bean.getData().getBuyMessage().getFor_order());
                adapter.notifyDataSetChanged();

                tvBdSurplusCoin.setText("剩余金币:" + bean.getData().getUserCoin() + "个");
                // The list is filled before notifying, so the adapter redraws with the new entry.
                btnBDSurplusCoin.setText(bean.getData().getBuyMessage().getBuy_coin());

                adapter.notifyDataSetChanged();

            }
        } else if (requestCode == 1005) {

            Log.e("sc", "onSuccess: ---PAY_LIVE-->" + msg.toString());

            // pay_source decides how the reply is read: "2" means an AliPayBean holding an order
            // string, any other value a WeChat JSON string.
            if ("2".equals(pay_source)) {

                AliPayBean payBean = (AliPayBean) msg;
                if (payBean.getStatus() == 1) {
                    // The order string arrives HTML-escaped. "&amp;" is turned back into "&"
                    // before it is passed to payV2.
                    final String orderString1 = payBean.getMsg().replace("&amp;", "&");
                    Log.e("sc", "onSuccess:--orderString1--> " + orderString1);
                    // payV2 blocks until the Alipay flow ends, so it runs on a separate thread and
                    // passes the result map to mPayHandler, which handles it on the main thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {

                            PayTask alipay = new PayTask(OpenBDServiceActivity.this);
                            Map<String, String> result = alipay.payV2(orderString1, true);
                            Log.e("sc", "run: pay-->" + result.toString());
                            Message msg = new Message();
                            msg.what = MSG_PAY;
                            msg.obj = result;
                            mPayHandler.sendMessage(msg);
                        }
                    };


                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    Toast.makeText(OpenBDServiceActivity.this, payBean.getMsg(), Toast.LENGTH_LONG).show();
                }

            } else {

                JSONObject jsonObject2;
                try {
                    jsonObject2 = new JSONObject(msg.toString());
                    if (jsonObject2.getInt("status") == 1) {
                        jsonObject2 = jsonObject2.getJSONObject("data");
                        // Combines the fixed app values with the prepay_id, nonce_str, timeStamp
                        // and sign from the server's data object; a missing key throws
                        // JSONException, caught below.
                        PayReq req = new PayReq();
                        req.appId = "YOUR_WX_APP_ID";
                        req.partnerId = "YOUR_WX_PARTNER_ID";
                        req.prepayId = jsonObject2.getString("prepay_id");
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = jsonObject2.getString("nonce_str");
                        req.timeStamp = jsonObject2.getString("timeStamp");
                        req.sign = jsonObject2.getString("sign");
                        // 判断微信支付和支付宝支付成功之后需要判断
                        GlobalParams.payType = 4;
                        api.sendReq(req);
                    } else {
                        Toast.makeText(OpenBDServiceActivity.this, jsonObject2.getString("msg"),
                                Toast
                                        .LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // A malformed response is logged and the user is told.
                    e.printStackTrace();
                    UIUtils.showToastSafe("网络异常");
                }
            }

        } else if (requestCode == 1002) {
            // Login reply; the dialog is hidden whatever the status.
            LiveLoginBean loginBean = (LiveLoginBean) msg;
            hideMyprogressDialog();
            if (loginBean.getStatus() == 1) {
                // 默认支付成功
                GlobalParams.is_bd_pay = true;
                // When data is null or empty only is_bd_pay changes, and stored VIP values are
                // left as they were.
                if (loginBean.getData() != null && loginBean.getData().size() > 0) {
                    // 记录下该用户是否是vip
                    GlobalParams.isVip = loginBean.getData().get(0).getIsVip();
                    PreferencesUtils.setVip(loginBean.getData().get(0).getIsVip());
                    // 将多端vip信息保存到本地
                    if (loginBean.getData().get(0).getVip_date().size() > 0) {
                        // Only the first vip_date entry is kept, in GlobalParams and in
                        // preferences.
                        GlobalParams.vipDate = loginBean.getData().get(0).getVip_date().get(0);
                        PreferencesUtils.saveVipInfo(loginBean.getData().get(0).getVip_date()
                                .get(0));
                        PreferencesUtils.setVipClass(loginBean.getData().get(0).getVip_date().get
                                (0).getVip_class());
                        PreferencesUtils.setVipWays(loginBean.getData().get(0).getVip_date().get
                                (0).getVip_ways());
                        // 存储到sp当中,此步为主要步骤
                        PreferencesUtils.saveLiveUserInfo(loginBean);
                    } else {
                        // 清空sp当中的vip信息
                        GlobalParams.vipDate = null;
                        PreferencesUtils.saveVipInfo(null);
                        PreferencesUtils.setVipClass("");
                        PreferencesUtils.setVipWays("");
                    }
                }
            } else {
                Toast.makeText(OpenBDServiceActivity.this, loginBean.getMsg(), Toast.LENGTH_LONG).show();
            }
            // The screen closes whether or not the login reply succeeded.
            finish();
        } else if (requestCode == 1011) {
            // On status 1 the dialog stays up and a new login starts; its 1002 reply then hides
            // the dialog, saves the VIP data and closes the screen. Otherwise the dialog is hidden
            // and the screen stays.
            BaseBean bean = (BaseBean) msg;
            if (bean.getStatus() == 1) {
                UIUtils.showToastSafe(bean.getMsg());
                new LiveLoginMiddle(this, OpenBDServiceActivity.this).liveloginV39(PreferencesUtils.getUserInfo().getUid(), Utils.getAPPInfo(this));
            } else {
                UIUtils.showToastSafe(bean.getMsg());
                hideMyprogressDialog();
            }
        }
    }

    @Override
    public void onFailed(int requestCode) {
        super.onFailed(requestCode);
        // Any failed request hides the dialog, so a pending payment or login never leaves it
        // showing.
        hideMyprogressDialog();
        UIUtils.showToastSafe("网络异常");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goback:
                finish();
                break;
            case R.id.service_pay_ll:

                // Shown for both paths; hidden later by onFailed or by the branch of onSuccess
                // handling the reply.
                showMyprogressDialog();

                // Cash plans pass their vip_type as an int along with pay_source; coin plans pass
                // vip_type as it is. Both read adapter.getPos(), so the cash and coin lists are
                // indexed by the same position.
                if (isRMB) {
                    new VipMiddle(this, this).buyVip(pay_source, Integer
                            .parseInt(list.get(0).getCash().get(adapter.getPos())
                                    .getVip_type()));
                } else {
                    new VipMiddle(this, this).coinPayBuyVip(list.get(0).getCoin().get(adapter.getPos()).getVip_type());
                }

                break;
            case R.id.rl_pay_ali:

                // Cash payment does no balance check, so the button is always enabled here.
                servicePayll.setClickable(true);
                tvServicePayLl.setText("确认支付");
                servicePayll.setBackgroundResource(R.drawable.vip_button_green);

                adapter.setType(true);
                liSurplusCoin.setVisibility(View.GONE);
                isRMB = true;

                // Read by the 1005 branch of onSuccess to start the Alipay flow.
                pay_source = "2";
                payType1.setChecked(true);
                payType2.setChecked(false);
                payType3.setChecked(false);

                adapter.notifyDataSetChanged();

                break;
            case R.id.rl_pay_wx:

                servicePayll.setClickable(true);
                tvServicePayLl.setText("确认支付");
                servicePayll.setBackgroundResource(R.drawable.vip_button_green);

                isRMB = true;
                liSurplusCoin.setVisibility(View.GONE);
                adapter.setType(true);
                // Any value other than "2" sends the 1005 reply down the WeChat branch.
                pay_source = "1";
                payType1.setChecked(false);
                payType2.setChecked(true);
                payType3.setChecked(false);
                adapter.notifyDataSetChanged();

                break;
            case R.id.rl_pay_coin:
                // Checks the balance again for the current position, since a cash mode may have
                // left the button enabled.
                setChick(adapter.getPos());
                liSurplusCoin.setVisibility(View.VISIBLE);
                isRMB = false;

                adapter.setType(false);

                payType1.setChecked(false);
                payType2.setChecked(false);
                payType3.setChecked(true);
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_bd_surplus_coin:
                // Opens coin top-up; the "my" extra is passed as false.
                Intent intent = new Intent(OpenBDServiceActivity.this, GoldRechargeActivity.class);
                intent.putExtra("my", false);
                startActivity(intent);
                break;
            case R.id.tv_toWeb:
                startActivity(new Intent(OpenBDServiceActivity.this, AgreementVipActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Message code that links the worker thread's message to its case in mPayHandler.
     */
    private static final int MSG_PAY = 123;
    @SuppressLint("HandlerLeak")
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY:
                    AliPayResult pay = new AliPayResult((Map<String, String>) msg
                            .obj);
                    pay.getResult();
                    String resultStatus = pay.getResultStatus();

                    // "9000" is treated as success: the dialog is hidden and a fresh login starts,
                    // whose 1002 reply saves the VIP data and closes the screen. Any other status
                    // only shows the failure toast and hides the dialog.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        hideMyprogressDialog();
                        new LiveLoginMiddle(OpenBDServiceActivity.this, OpenBDServiceActivity.this).liveloginV39(PreferencesUtils.getUserInfo().getUid(), Utils.getAPPInfo(OpenBDServiceActivity.this));
                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                        hideMyprogressDialog();
                    }
                    break;

                default:
                    break;
            }
        }
    };
}
