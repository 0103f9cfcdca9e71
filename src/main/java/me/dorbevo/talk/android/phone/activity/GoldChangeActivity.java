/*
 * Screen where a user gets keys either by spending coins or by paying cash through WeChat or
 * Alipay. toStart styles the page by user role, registers with WeChat and EventBus, attaches two
 * list adapters to lists this class owns and asks the server for the price lists. onSuccess fills
 * those lists when the price reply arrives and then dispatches every later server reply by its
 * result code. The pay button acts on payType: coins go straight to a purchase request, while cash
 * first fetches a pay key from the server and hands it to the Alipay or WeChat SDK. Confirmed
 * payments lead to liveloginV39, and a 1002 reply with status 1 saves the key count and closes the
 * screen.
 */
package me.dorbevo.talk.android.phone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.utils.UIUtils;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.adapter.GoldChangeAdapter;
import me.dorbevo.talk.android.phone.adapter.MoneyChangeAdapter;
import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.bean.AliPayResult;
import me.dorbevo.talk.android.phone.bean.GoldChangeBean;
import me.dorbevo.talk.android.phone.bean.LiveLoginBean;
import me.dorbevo.talk.android.phone.middle.ChargeTeachingMaterialMiddle;
import me.dorbevo.talk.android.phone.middle.CoinPurchaseKeyMiddle;
import me.dorbevo.talk.android.phone.middle.LiveLoginMiddle;
import me.dorbevo.talk.android.phone.middle.PayKeyMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldChangeActivity extends BaseAppCompatActivity {

    @Bind(R.id.tv_gold_change_explain)
    TextView tvGoldChangeExplain;
    @Bind(R.id.tv_gold_change_number)
    TextView tvGoldChangeNumber;
    @Bind(R.id.ll_gold_change)
    LinearLayout llGoldChange;
    @Bind(R.id.rc_goldchange_Gold)
    RecyclerView rcGoldchangeGold;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.rc_goldchange_Number)
    RecyclerView rcGoldchangeNumber;
    @Bind(R.id.rb_gold_change_ali_recharge)
    RadioButton rbGoldChangeAliRecharge;
    @Bind(R.id.rb_gold_change_wx_recharge)
    RadioButton rbGoldChangeWxRecharge;
    @Bind(R.id.rb_gold_recharge)
    RadioButton rbGoldRecharge;
    @Bind(R.id.btn_gold_change_buygold)
    Button btnGoldChangeBuygold;
    /**
     * Declared as a Button although its id reads like a layout. It is the confirm button whose
     * text and background are rewritten by changeBtn and by the payment-method clicks.
     */
    @Bind(R.id.ll_gold_change_pay)
    Button llgoldchangepay;
    @Bind(R.id.rl_gold_change_ali_pay)
    RelativeLayout rlGoldChangeAliPay;
    @Bind(R.id.rl_gold_change_wx_pay)
    RelativeLayout rlGoldChangeWxPay;
    @Bind(R.id.rl_gold_pay)
    RelativeLayout rlGoldPay;

    //所有金额列表
    private List<GoldChangeBean.DataBean.BuyMessageBean.ForOrderBean.CashBean> cashBeanList = new ArrayList<>();
    //金币列表
    private List<GoldChangeBean.DataBean.BuyMessageBean.ForOrderBean.CoinBean> coinBeanList = new ArrayList<>();

    private MoneyChangeAdapter moneyChangeAdapter;
    private GoldChangeAdapter goldChangeAdapter;
    /**
     * Index into cashBeanList and the server's cash list. It stays 0 until the user taps a cash
     * row, so the first row is the default choice.
     */
    private int pos_rmb;
    /**
     * Index of the chosen coin row, read by changeBtn. Like pos_rmb, it defaults to the first row.
     */
    private int pos_gold;
    //充值类型1为微信,2为支付宝,3为金币兑换
    private int payType;
    /**
     * The last price reply from the server. It is null until the GOLDRs reply arrives, and the
     * payment and balance checks read their prices from it.
     */
    private GoldChangeBean goldChangeBean;

    /**
     * Static, so it is shared by every instance; the Alipay worker thread writes the chosen cash
     * row's time here.
     */
    private static String num;

    //微信
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_PARTNER_ID = "YOUR_WX_PARTNER_ID";
    /**
     * Created in regToWx during toStart. The WeChat branch of onSuccess sends its pay request
     * through it.
     */
    private IWXAPI api;

    //支付宝
    private static final int SDK_PAY_FLAG = 123;
    /**
     * Kept as a field so that onDestroy can pass it to removeCallbacks.
     */
    private Runnable payRunnable;

    /**
     * Created along with the activity, so this Handler belongs to that thread's looper, and the
     * Alipay result posted from the worker thread is handled there.
     */
    private HandlerUtils handlerUtils = new HandlerUtils(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_change;
    }

    /**
     * Set only by changeBtn. The coin-exchange branch of the pay click sends nothing while it is
     * false.
     */
    private boolean isAdequate;

    @Override
    protected void toStart() {
        // Role 1 gets blue styling and every other role gets green; the same role check comes back
        // wherever the pay button is restyled.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            rlTitle.setBackgroundResource(R.color.title_blue);
            btnGoldChangeBuygold.setBackgroundResource(R.color.title_blue);
            llgoldchangepay.setBackgroundResource(R.drawable.vip_button_blue);

            rbGoldChangeWxRecharge.setBackgroundResource(R.drawable.radiobtn_gold_blue);
            rbGoldChangeAliRecharge.setBackgroundResource(R.drawable.radiobtn_gold_blue);
            rbGoldRecharge.setBackgroundResource(R.drawable.radiobtn_gold_blue);

        } else {
            btnGoldChangeBuygold.setBackgroundResource(R.color.green);
            rlTitle.setBackgroundResource(R.color.green);
            llgoldchangepay.setBackgroundResource(R.drawable.vip_button_green);

            rbGoldChangeWxRecharge.setBackgroundResource(R.drawable.radiobtn_gold);
            rbGoldChangeAliRecharge.setBackgroundResource(R.drawable.radiobtn_gold);
            rbGoldRecharge.setBackgroundResource(R.drawable.radiobtn_gold);
        }
        // The dialog stays up until onSuccess handles the price reply or onFailed runs.
        showMyprogressDialog();
        regToWx();//注册微信支付
        EventBus.getDefault().register(this);
        titleTv.setText("金钥匙兑换");
        rbGoldChangeAliRecharge.setChecked(false);
        rbGoldChangeWxRecharge.setChecked(false);
        // Coin exchange is the default method, so its radio is checked, the coin list and balance
        // area are shown, and payType is set to 3 to match.
        rbGoldRecharge.setChecked(true);
        rcGoldchangeGold.setVisibility(View.VISIBLE);
        llGoldChange.setVisibility(View.VISIBLE);
        payType = 3;
        rbGoldRecharge.setClickable(false);

        //一进来就请求服务器所有金币列表
        new ChargeTeachingMaterialMiddle(this, this).Goldslist();

        // The adapters are built over the same list objects that onSuccess later fills, so
        // notifyDataSetChanged is enough to show the server data without building new adapters.
        // Both are created here before their listeners are attached.
        setMoneyChangeAdapter();
        setGoldChangeAdapter();
        moneyChangeAdapter.setOnClickItemListener(new MoneyChangeAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(int position) {
                // Remembers the cash row for the later pay-key request and moves the adapter's
                // highlight to that row.
                pos_rmb = position;
                moneyChangeAdapter.setPosi(position);
                moneyChangeAdapter.notifyDataSetChanged();
            }
        });
        goldChangeAdapter.setOnClickItemListener(new GoldChangeAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(int position) {
                // pos_gold has to be updated before changeBtn runs, because changeBtn compares the
                // balance against the price of this row.
                pos_gold = position;
                changeBtn();
                goldChangeAdapter.setPosi(position);
                goldChangeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setGoldChangeAdapter() {
        goldChangeAdapter = new GoldChangeAdapter(coinBeanList, this);
        rcGoldchangeGold.setLayoutManager(new LinearLayoutManager(this));
        rcGoldchangeGold.setAdapter(goldChangeAdapter);
    }

    private void setMoneyChangeAdapter() {
        moneyChangeAdapter = new MoneyChangeAdapter(cashBeanList, this);
        rcGoldchangeNumber.setLayoutManager(new LinearLayoutManager(this));
        rcGoldchangeNumber.setAdapter(moneyChangeAdapter);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to the layout once the base onCreate has returned.
        ButterKnife.bind(this);

    }

    /**
     * 注册微信
     */
    private void regToWx() {
        // The third argument turns on signature checking. Registering the app id with WeChat comes
        // before any sendReq call.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);

    }

    @Override
    public void onSuccess(Object data, int rs) {
        super.onSuccess(data, rs);
        // Replies are told apart by result code, and each branch casts data to the type that code
        // carries.
        if (rs == 1002) {
            hideMyprogressDialog();
            LiveLoginBean liveLoginBean = (LiveLoginBean) data;
            if (liveLoginBean.getStatus() == 1) {

                // The new key count is taken from the first user of the first data entry. The
                // screen closes before the success toast is shown.
                PreferencesUtils.saveKeyNum(liveLoginBean.getData().get(0).getUser().get(0).getKey_num());
                finish();
                UIUtils.showToastSafe("购买成功");
            }
        } else if (rs == ChargeTeachingMaterialMiddle.GOLDRs) {
            hideMyprogressDialog();
            goldChangeBean = (GoldChangeBean) data;
            // Cash rows are cleared before they are refilled, and both adapters are then notified
            // so that both lists redraw.
            if (goldChangeBean.getStatus() == 1) {
                cashBeanList.clear();
                btnGoldChangeBuygold.setText(goldChangeBean.getData().getBuyMessage().getBuy_coin());
                cashBeanList.addAll(goldChangeBean.getData().getBuyMessage().getFor_order().getCash());
                coinBeanList.addAll(goldChangeBean.getData().getBuyMessage().getFor_order().getCoin());
                moneyChangeAdapter.notifyDataSetChanged();
                goldChangeAdapter.notifyDataSetChanged();
                // The "\\n" in the source is a literal backslash followed by n, and the replace
                // turns every such pair into a real line break, including pairs inside the server
                // text. For example, title A and content B\nC become three lines: A, B and C.
                String content = goldChangeBean.getData().getBuyMessage().getFor_message().getTitle() + "\\n" + goldChangeBean.getData().getBuyMessage().getFor_message().getContent();
                String content1 = content.replace("\\n", "\n");
                tvGoldChangeExplain.setText(content1);
                // The balance is shown exactly as the server sends it. changeBtn then rates it
                // against the price of the coin row at pos_gold.
                tvGoldChangeNumber.setText(goldChangeBean.getData().getUserCoin());
                changeBtn();
            }
        } else if (rs == 1012) {
            //成功后刷新用户信息
            BaseBean baseBean = (BaseBean) data;
            // On status 1 the user info is reloaded with liveloginV39; a refusal shows the server's
            // message.
            if (baseBean.getStatus() == 1) {
                new LiveLoginMiddle(this, this).liveloginV39(PreferencesUtils.getUid(), Utils.getAPPInfo(this));
            } else {
                UIUtils.showToastSafe(baseBean.getMsg());
            }
        } else if (rs == PayKeyMiddle.PAY_KEY) {
            // payType is compared as text, which matches the same values a numeric check would.
            // The shape of the reply depends on the method: an AliPayBean for Alipay, and JSON
            // text for WeChat.
            if (("" + payType).equals("2")) {
                final AliPayBean bean = (AliPayBean) data;
                if (bean.getStatus() == 1) {
                    // payV2 blocks until Alipay finishes, so the whole call runs on a new thread,
                    // and the result comes back to handlerUtils as a SDK_PAY_FLAG message.
                    payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // The server returns the order string HTML-escaped, so "&amp;" is
                            // restored to "&" before it goes to Alipay.
                            String pay = bean.getMsg().replace("&amp;", "&");
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(GoldChangeActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(pay, true);
                            Log.e("sc", "run: pay-->" + result.toString());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // This reads the cash row at pos_rmb after payV2 returns, not when the
                            // payment started.
                            num = goldChangeBean.getData().getBuyMessage().getFor_order().getCash().get(pos_rmb).getTime();
                            handlerUtils.sendMessage(msg);
                        }
                    };
                    // 在子线程中调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
            } else if (("" + payType).equals("1")) {
                JSONObject json = null;
                try {
                    // data is parsed from its toString form. A status other than 1 shows the
                    // server's msg, and a malformed reply or a missing key ends up in the catch
                    // with a network-error toast.
                    json = new JSONObject(data.toString());
                    if (json.getInt("status") == 1) {
                        JSONObject datas = json.getJSONObject("data");
                        PayReq req = new PayReq();
                        GlobalParams.payType = 12;
                        req.appId = WX_APP_ID;
                        req.partnerId = WX_PARTNER_ID;
                        req.prepayId = datas.getString("prepay_id");
                        // packageValue is a fixed literal. The prepay id, nonce, timestamp and
                        // sign all come from the server's data object.
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = datas.getString("nonce_str");
                        req.timeStamp = datas.getString("timeStamp");
                        req.sign = datas.getString("sign");
                        api.sendReq(req);
                    } else {
                        Toast.makeText(this, json.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(this, "网络异常", Toast.LENGTH_LONG)
                            .show();
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onFailed(int rs) {
        super.onFailed(rs);
        // Every failure hides the dialog and makes the pay button clickable again.
        hideMyprogressDialog();
        llgoldchangepay.setClickable(true);
    }

    @OnClick({R.id.rl_gold_pay, R.id.rl_gold_change_ali_pay, R.id.btn_gold_change_buygold, R.id.rl_gold_change_wx_pay, R.id.ll_gold_change_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_gold_pay:
                // Switching back to coin exchange re-rates the pay button through changeBtn, then
                // checks only the coin radio and shows the coin list and balance area.
                changeBtn();
                payType = 3;
                rbGoldChangeAliRecharge.setChecked(false);
                rbGoldChangeWxRecharge.setChecked(false);
                rbGoldRecharge.setChecked(true);
                rcGoldchangeGold.setVisibility(View.VISIBLE);
                llGoldChange.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_gold_change_ali_pay:
                // Picking Alipay or WeChat always gives the pay button the confirm look, since
                // cash payment has no balance check here, and it hides the coin list and balance
                // area.
                if (PreferencesUtils.getUserInfo().getRole() == 1) {
                    llgoldchangepay.setBackgroundResource(R.drawable.vip_button_blue);
                } else {
                    llgoldchangepay.setBackgroundResource(R.drawable.btn_green_shap);
                }
                llgoldchangepay.setText("确认支付");
                payType = 2;
                rbGoldChangeWxRecharge.setChecked(false);
                rbGoldRecharge.setChecked(false);
                rbGoldChangeAliRecharge.setChecked(true);
                moneyChangeAdapter.notifyDataSetChanged();
                rcGoldchangeGold.setVisibility(View.GONE);
                llGoldChange.setVisibility(View.GONE);
                break;
            case R.id.rl_gold_change_wx_pay:
                if (PreferencesUtils.getUserInfo().getRole() == 1) {
                    llgoldchangepay.setBackgroundResource(R.drawable.vip_button_blue);
                } else {
                    llgoldchangepay.setBackgroundResource(R.drawable.btn_green_shap);
                }
                llgoldchangepay.setText("确认支付");
                payType = 1;
                rbGoldChangeAliRecharge.setChecked(false);
                rbGoldRecharge.setChecked(false);
                rbGoldChangeWxRecharge.setChecked(true);
                moneyChangeAdapter.notifyDataSetChanged();
                rcGoldchangeGold.setVisibility(View.GONE);
                llGoldChange.setVisibility(View.GONE);
                //微信支付
                break;
            case R.id.btn_gold_change_buygold:
                //购买金钥匙
                startActivity(new Intent(this, GoldRechargeActivity.class));
                break;
            case R.id.ll_gold_change_pay:
                // 1 and 2 both fetch a pay key for the cash row at pos_rmb, and payType tells the
                // server which method to use. For 3, coins are spent only when isAdequate is true;
                // otherwise nothing is sent and no dialog appears.
                switch (payType) {
                    case 1://微信支付
                    case 2://支付宝支付
                        showMyprogressDialog();
                        new PayKeyMiddle(this, this).getPayKeyMsg(payType, goldChangeBean.getData().getBuyMessage().getFor_order().getCash().get(pos_rmb).getVip_type());
                        break;
                    case 3://金币兑换
                        if (isAdequate) {
                            showMyprogressDialog();
                            new CoinPurchaseKeyMiddle(this, this).BuyCoinKey(goldChangeBean.getData().getBuyMessage().getFor_order().getCash().get(pos_gold).getVip_type());
                        }
                        break;
                }
                //确认支付

                break;
        }
    }

    /**
     * 根据所需金钥匙，改变兑换按钮样式
     */
    private void changeBtn() {
        // Both values are strings that get parsed as decimal ints. For example, a balance of 50
        // against a price of 30 sets isAdequate and the confirm text, while against 80 it clears
        // isAdequate and shows the insufficient-balance text on the gold_insufficient color. A
        // non-numeric string makes parseInt throw.
        if (Integer.parseInt(goldChangeBean.getData().getUserCoin()) >= Integer.parseInt(goldChangeBean.getData().getBuyMessage().getFor_order().getCoin().get(pos_gold).getTruePrice())) {
            isAdequate = true;
            if (PreferencesUtils.getUserInfo().getRole() == 1) {
                llgoldchangepay.setBackgroundResource(R.drawable.vip_button_blue);
            } else {
                llgoldchangepay.setBackgroundResource(R.drawable.btn_green_shap);
            }
            llgoldchangepay.setText("确认支付");
        } else {
            isAdequate = false;
            llgoldchangepay.setBackgroundResource(R.color.gold_insufficient);
            llgoldchangepay.setText("余额不足，无法支付");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back makes the pay button clickable again and finishes the screen directly, without
        // passing the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            llgoldchangepay.setClickable(true);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * EventBus delivers Bundle events here on the main thread. Only a bundle that carries a typewx
     * string reloads user info, which is the same call the other payment paths make on success.
     */
    public void onEventMainThread(Bundle bundle) {
        String str = bundle.getString("typewx");
        if (str != null) {
            showMyprogressDialog();
            new LiveLoginMiddle(this, this).liveloginV39(PreferencesUtils.getUid(), Utils.getAPPInfo(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // payRunnable is set only after an Alipay key reply, so the null check covers screens that
        // never paid. Unregistering here pairs with the register call in toStart.
        if (payRunnable != null) {
            handlerUtils.removeCallbacks(payRunnable);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Being static, this handler has no implicit reference to the outer activity. It holds both a
     * direct reference and a weak one, and only the weak one is checked before a message is
     * handled.
     */
    static class HandlerUtils extends Handler {
        private BaseAppCompatActivity activity;
        private WeakReference<Activity> reference;

        private HandlerUtils(BaseAppCompatActivity activity) {
            this.activity = activity;
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the weakly held activity has been collected are dropped.
            if (reference.get() == null) return;
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success shows the progress dialog and reloads user info, the same call
                        // that the other payment paths end with.
                        activity.showMyprogressDialog();
                        new LiveLoginMiddle(activity, activity).liveloginV39(PreferencesUtils.getUid(), Utils.getAPPInfo(activity));
                    } else {
                        // Status 6001 shows a cancel toast; any other status that is not 9000
                        // shows a payment-failure toast.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            UIUtils.showToastSafe("取消支付");
                        } else {
                            UIUtils.showToastSafe("支付失败");
                        }
                    }
                    break;
                }
            }
        }
    }
}
