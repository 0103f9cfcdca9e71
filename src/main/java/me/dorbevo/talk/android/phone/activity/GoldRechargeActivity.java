/*
 * Shows gold-coin purchase options, lets the user pick one option and a payment channel, and
 * starts an Alipay or WeChat payment for it. toStart styles the header by user role, sets up the
 * option list and asks ChargeTeachingMaterialMiddle for the options. onSuccess receives both the
 * options reply and, after the buy button, the order reply, and tells them apart by type. The
 * chosen index pos and the channel code pay_source are set by clicks and read when the order is
 * placed and when its reply arrives. Alipay runs on a worker thread and reports back through
 * mPayHandler.
 */
package me.dorbevo.talk.android.phone.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.BRIMELOR.utils.UIUtils;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.adapter.GoldRechargeAdapter;
import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.bean.AliPayResult;
import me.dorbevo.talk.android.phone.bean.GoldBuyCoinMessageBean;
import me.dorbevo.talk.android.phone.middle.ChargeTeachingMaterialMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.FullyLinearLayoutManager;
import me.dorbevo.talk.android.phone.view.RecyclerViewExt;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldRechargeActivity extends BaseStudentActivity implements View.OnClickListener {

    @Bind(R.id.rv_recharge_option)
    RecyclerViewExt rvRechargeOption;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.goback)
    ImageView goBack;
    @Bind(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @Bind(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @Bind(R.id.rb_wx_recharge)
    RadioButton rbWxRecharge;
    @Bind(R.id.rb_ali_recharge)
    RadioButton rbaliRecharge;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tv_recharge_explain)
    TextView tvRechargeExplain;
    @Bind(R.id.tv_my_money)
    LinearLayout tvMyMoney;
    @Bind(R.id.tv_money_num)
    TextView TvMoneyNum;
    @Bind(R.id.li_buy_coin)
    LinearLayout liBuyCoin;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Channel code sent to buyCoin and checked in onSuccess: "2" takes the Alipay path and "1" the
     * WeChat path. toStart sets "2", and the two pay rows switch it.
     */
    private String pay_source;
    private IWXAPI api;
    /**
     * list is created here and handed to the adapter, so each reply refills it in place with clear
     * and addAll rather than replacing it, and the adapter keeps seeing the same list.
     */
    GoldRechargeAdapter adapter;
    ArrayList<GoldBuyCoinMessageBean.DataBean.BuyMessageBean> list;
    /**
     * Holds the last options reply; the buy button reads option ids from it, so pressing buy
     * before any reply arrives goes to the toast branch.
     */
    GoldBuyCoinMessageBean bean;
    /**
     * Index of the selected option, shared by the price label, the adapter highlight and the id
     * sent to buyCoin; each options reply resets it to 0.
     */
    int pos;
    /**
     * Read from the launching intent's "my" extra, defaulting to false; when true, the
     * remaining-coin row is shown.
     */
    boolean isMy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_recharge;
    }

    @Override
    public void setListeners() {

    }

    /**
     * Called from toStart after the role styling; routes clicks on back, both pay rows and the buy
     * button to onClick.
     */
    @Override
    public void initView() {
        titleTv.setText("金币充值");
        goBack.setOnClickListener(this);
        rlWxPay.setOnClickListener(this);
        liBuyCoin.setOnClickListener(this);
        rlAliPay.setOnClickListener(this);
        isMy=getIntent().getBooleanExtra("my",false);

    }

    @Override
    protected void toStart() {
        regToWx();
        // Role 1 gets the blue header, radio and button drawables; any other role gets the green
        // set.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            rlTitle.setBackgroundResource(R.color.title_blue);
            rbaliRecharge.setBackgroundResource(R.drawable.radiobtn_gold_blue);
            liBuyCoin.setBackgroundResource(R.drawable.vip_button_blue);
            rbWxRecharge.setBackgroundResource(R.drawable.radiobtn_gold_blue);
        } else {
            rlTitle.setBackgroundResource(R.color.green);
            rbaliRecharge.setBackgroundResource(R.drawable.radiobtn_gold);
            liBuyCoin.setBackgroundResource(R.drawable.vip_button_green);
            rbWxRecharge.setBackgroundResource(R.drawable.radiobtn_gold);
        }
        initView();
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        list = new ArrayList<GoldBuyCoinMessageBean.DataBean.BuyMessageBean>();
        adapter = new GoldRechargeAdapter(list, this);

        rvRechargeOption.setLayoutManager(manager);
        rvRechargeOption.setAdapter(adapter);
        // Alipay starts selected. The radios themselves are made unclickable, so the choice
        // changes only through the rl_ali_pay and rl_wx_pay rows in onClick, which keep both
        // radios and pay_source in step.
        rbaliRecharge.setChecked(true);
        rbWxRecharge.setChecked(false);
        rbaliRecharge.setClickable(false);
        rbWxRecharge.setClickable(false);
        pay_source = "2";

        // The dialog is hidden again when the GOLDRECHARGEMSG reply reaches onSuccess.
        showMyprogressDialog();
        new ChargeTeachingMaterialMiddle(this, this).buyCoinMessage();

        //条目点击事件
        rvRechargeOption.setOnItemClickListener(new RecyclerViewExt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int pos) {
                // Moves the highlight, shows the option's price with the yuan suffix and stores
                // pos for the buy button; for example, tapping the third row sets pos to 2, so
                // buyCoin later sends the id of buy-message entry 2.
                adapter.setPos(pos);
                adapter.notifyDataSetChanged();
                tvPayMoney.setText(list.get(pos).getMoney() + "元");
                GoldRechargeActivity.this.pos = pos;
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {

            }
        });
    }


    @Override
    public void setData() {

    }


    @Override
    public void onSuccess(Object data, int type) {
        super.onSuccess(data, type);
        if (type == ChargeTeachingMaterialMiddle.GOLDRECHARGEMSG) {
            hideMyprogressDialog();
            bean = (GoldBuyCoinMessageBean) data;
            // Only status 1 updates the screen; any other status leaves it as it was, with the
            // dialog already hidden.
            if (bean.getStatus() == 1) {
                if (isMy) {
                    tvMyMoney.setVisibility(View.VISIBLE);
                    TvMoneyNum.setText("金币剩余:" + bean.getData().getUserCoin() + "个");
                }else{
                    tvMyMoney.setVisibility(View.GONE);
                }
                // Title and content are joined with the two characters backslash and n. The
                // replace before setText turns that joiner, and any same sequence inside the
                // server text, into real line breaks, so title "A" and content "B" show as two
                // lines.
                String s = bean.getData().getTip().getTitle() + "\\n" + bean.getData().getTip().getContent();
                list.clear();
                list.addAll(bean.getData().getBuyMessage());
                // Each reply resets the selection to the first option, keeping pos, the adapter
                // highlight and the price label in agreement.
                pos = 0;
                adapter.setPos(0);
                tvPayMoney.setText(list.get(0).getMoney() + "元");
                tvRechargeExplain.setText(s.replace("\\n", "\n"));
                adapter.notifyDataSetChanged();
            }
        } else if (type == ChargeTeachingMaterialMiddle.BUYCOIN) {
            hideMyprogressDialog();

                // The branch follows pay_source as it stands when the reply arrives. The Alipay
                // reply is cast to AliPayBean, while the WeChat reply is parsed as JSON from
                // data's string form.
                if ("2".equals("" + pay_source)) {
                    final AliPayBean bean = (AliPayBean) data;
                    if (bean.getStatus() == 1) {
                        // payV2 is run on a new thread, and its result map is handed to
                        // mPayHandler rather than touching views from that thread.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // The order string is HTML-escaped, so "&amp;" is changed back to
                                // "&" before it is signed off to Alipay.
                                String newOrderInfo = bean.getMsg().replace("&amp;", "&");
                                PayTask alipay = new PayTask(GoldRechargeActivity.this);
                                Map<String, String> result = alipay.payV2(newOrderInfo, true);
                                Log.e("sc", "run: pay-->" + result.toString());

                                Message msg = new Message();
                                // handleMessage acts only on this what value.
                                msg.what = 123;
                                msg.obj = result;
                                mPayHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();
                    }
                } else if ("1".equals("" + pay_source)) {
                    try {
                        // The JSON must carry status. With status 1, its data object supplies
                        // prepay_id, nonce_str, timeStamp and sign for the PayReq, and any missing
                        // key ends in the JSONException toast.
                        JSONObject res = new JSONObject(data.toString());
                        if (res.getInt("status") == 1) {
                            JSONObject resultJson = res.getJSONObject("data");
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WECHAT_APP_ID";
                            req.partnerId = "YOUR_WECHAT_PARTNER_ID";
                            req.prepayId = resultJson.getString("prepay_id");
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = resultJson.getString("nonce_str");
                            req.timeStamp = resultJson.getString("timeStamp");
                            req.sign = resultJson.getString("sign");
                            GlobalParams.payType = 7;

                            // Sent through the api that regToWx created and registered in toStart.
                            api.sendReq(req);
                        } else {
                            Toast.makeText(this, res.getString("msg"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(this, "网络异常", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }

        }
    }

    /**
     * Creates and registers the WeChat API object used by sendReq; this must run before any WeChat
     * order reply is handled.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goback:
                finish();
                break;
            case R.id.rl_ali_pay:
                pay_source = "2";
                rbaliRecharge.setChecked(true);
                rbWxRecharge.setChecked(false);
                break;
            case R.id.rl_wx_pay:
                rbaliRecharge.setChecked(false);
                rbWxRecharge.setChecked(true);
                pay_source = "1";
                break;
            case R.id.li_buy_coin:
                showMyprogressDialog();
                // Covers pressing buy before the options reply has arrived. The id is taken at
                // index pos from the bean's own buy-message list, which holds the same entries
                // that were copied into list.
                if (bean != null && bean.getData() != null && bean.getData().getBuyMessage() != null) {
                    new ChargeTeachingMaterialMiddle(this, this).buyCoin(pay_source, "4", bean.getData().getBuyMessage().get(pos).getId());

                } else {
                    hideMyprogressDialog();
                    UIUtils.showToastSafe("无法获取选项ID");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the options on each resume without showing the progress dialog; each reply
        // resets pos to 0.
        new ChargeTeachingMaterialMiddle(GoldRechargeActivity.this, GoldRechargeActivity.this).buyCoinMessage();

    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs there and can show toasts for the worker thread's result.
     */
    private Handler mPayHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 123) {

                // AliPayResult wraps the map returned by payV2 to expose its status code.
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();

                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    if (TextUtils.equals(resultStatus, "6001")) {
                        UIUtils.showToastSafe("取消支付");
                        GlobalParams.have_to_pay = 2;
                    } else {
                        GlobalParams.have_to_pay = 2;
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        }

    };

}
