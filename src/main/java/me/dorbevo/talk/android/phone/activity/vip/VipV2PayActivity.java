/*
 * Screen for buying one VIP tier. toStart reads the tier, price and intro text from the intent,
 * highlights the chosen payment source, registers the WeChat API and installs a static handler.
 * The user picks Alipay (the default) or WeChat, and the buy button asks VipMiddle for an order. A
 * 1005 reply either runs Alipay's PayTask on a worker thread, whose result comes back through
 * mPayHandler, or sends a WeChat PayReq. After a successful payment, liveloginV39 refreshes the
 * user, and its 1002 reply stores the new VIP state and closes the screen.
 */
package me.dorbevo.talk.android.phone.activity.vip;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity;
import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.bean.AliPayResult;
import me.dorbevo.talk.android.phone.bean.LiveLoginBean;
import me.dorbevo.talk.android.phone.middle.LiveLoginMiddle;
import me.dorbevo.talk.android.phone.middle.VipMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONException;
import org.json.JSONObject;

public class VipV2PayActivity extends BaseAppCompatActivity {

    //支付方式
    private static final String PAYSOUCE_ZFB = "2";
    /**
     * These codes go to buyVipV2 unchanged, and mPaysource always holds one of them.
     */
    private static final String PAYSOUCE_WX = "1";

    @Bind(R.id.title_tv)
    TextView mTextViewTitle;

    @Bind(R.id.text_price)
    TextView mTextPrice;

    @Bind(R.id.image_paysouce_select_zfb)
    ImageView mImageViewPaysourceZfb;

    @Bind(R.id.image_paysouce_select_wx)
    ImageView mImageViewPaysourceWx;

    @Bind(R.id.introduce_title)
    TextView mTextViewIntroduceTitle;

    @Bind(R.id.introduce_content)
    TextView mTextViewIntroduceContent;

    /**
     * Tier read from the "viptype" extra, 0 when it is absent; it is passed unchanged to buyVipV2.
     */
    private int mVipType;
    private String mPrice;

    /**
     * Starts on Alipay, so the first updateUI call highlights the Alipay row.
     */
    private String mPaysource = PAYSOUCE_ZFB;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vipv2_pay;
    }

    /**
     * Uses the bound view fields, so binding must be done before this runs.
     */
    @Override
    protected void toStart() {
        mTextViewTitle.setText("VIP会员购买");

        mVipType = getIntent().getIntExtra("viptype", 0);
        mPrice = getIntent().getStringExtra("price");
        // A missing "price" extra is concatenated as the text "null", giving "null元".
        mTextPrice.setText(mPrice + "元");

        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");

        if (title != null) {
            mTextViewIntroduceTitle.setText(title);
        }

        if (content != null) {
            // The intro text arrives with literal backslash-n pairs, so "a\\nb" is shown as "a"
            // and "b" on two lines.
            mTextViewIntroduceContent.setText(content.replace("\\n", "\n"));
        }

        updateUI();
        regToWx();

        // Replaced on every toStart. A message with what 1 hides the dialog and refreshes the
        // login, whose reply reaches onSuccess as 1002; what 2 only hides the dialog.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    hideMyprogressDialog();
                    LiveLoginMiddle loginMiddle = new LiveLoginMiddle(VipV2PayActivity.this, VipV2PayActivity.this);
                    loginMiddle.liveloginV39(PreferencesUtils.getUserInfo().getUid(), Utils.getAPPInfo(VipV2PayActivity.this));
                } else if (msg.what == 2) {
                    hideMyprogressDialog();
                }
            }
        };
    }

    private IWXAPI api;

    /**
     * Must run before a WeChat order reply arrives, because onSuccess calls sendReq on api.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }
    @SuppressWarnings("unused")
    @OnClick(R.id.goback)
    public void onClickGoback(){
        finish();
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.layout_zfb, R.id.layout_wx})
    public void onClickPaysouce(View view) {
        // An id other than the two rows leaves mPaysource unchanged, but the icons are still
        // redrawn.
        switch (view.getId()) {
            case R.id.layout_zfb:
                mPaysource = PAYSOUCE_ZFB;
                break;
            case R.id.layout_wx:
                mPaysource = PAYSOUCE_WX;
                break;
        }

        updateUI();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_buy)
    public void onClickBuy() {
        // The dialog stays up until onFailed, a rejected order, the Alipay result or the 1002
        // login reply hides it.
        showMyprogressDialog();
        new VipMiddle(this, this).buyVipV2(mPaysource, mVipType);
    }

    /**
     * The selected source gets select1 and the other gets select2; any value other than the Alipay
     * code is drawn as WeChat.
     */
    private void updateUI() {
        if (mPaysource.equals(PAYSOUCE_ZFB)) {
            mImageViewPaysourceZfb.setImageResource(R.mipmap.ic_vipv2_paysource_select1);
            mImageViewPaysourceWx.setImageResource(R.mipmap.ic_vipv2_paysource_select2);
        } else {
            mImageViewPaysourceZfb.setImageResource(R.mipmap.ic_vipv2_paysource_select2);
            mImageViewPaysourceWx.setImageResource(R.mipmap.ic_vipv2_paysource_select1);
        }
    }

    @Override
    public void onSuccess(Object json, int methodName) {
        super.onSuccess(json, methodName);
        if (methodName == 1005) {
            // The branch and the cast of json depend on mPaysource at the time the reply arrives.
            if (PAYSOUCE_ZFB.equals(mPaysource)) {//支付宝支付
                AliPayBean aliPayBean = (AliPayBean) json;
                if (aliPayBean.getStatus() == 1) {
                    // The server sends the signed order string with ampersands escaped. It is
                    // unescaped first, so "a=1&amp;b=2" becomes "a=1&b=2".
                    final String orderString = aliPayBean.getMsg().replace("&amp;", "&");
                    Log.e("sc", "onSuccess:--orderString1--> " + orderString);
                    // payV2 runs on a new thread, and its result map goes to mPayHandler with what
                    // 123 so it is handled on the thread that created that handler.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask aliPay = new PayTask(VipV2PayActivity.this);
                            Map<String, String> result = aliPay.payV2(orderString, true);
                            Log.e("sc", "run: pay-->" + result.toString());
                            Message msg = new Message();
                            msg.what = 123;
                            msg.obj = result;
                            mPayHandler.sendMessage(msg);
                        }
                    };

                    Thread thread = new Thread(payRunnable);
                    thread.start();
                } else {
                    hideMyprogressDialog();
                    Toast.makeText(this, aliPayBean.getMsg(), Toast.LENGTH_LONG).show();
                }

            } else {//微信支付
                try {
                    // A missing status, data or data key throws JSONException, which is only
                    // printed here.
                    JSONObject jsonObject = new JSONObject(json.toString());
                    if (jsonObject.getInt("status") == 1) {
                        JSONObject objData = jsonObject.getJSONObject("data");
                        PayReq request = new PayReq();
                        request.appId = "YOUR_WX_APP_ID";
                        request.partnerId = "YOUR_WX_PARTNER_ID";
                        request.prepayId = objData.getString("prepay_id");
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = objData.getString("nonce_str");
                        request.timeStamp = objData.getString("timeStamp");
                        request.sign = objData.getString("sign");
                        // Global flag set before the request is handed to WeChat.
                        GlobalParams.payType = 20;
                        api.sendReq(request);
                    } else {
                        hideMyprogressDialog();
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (methodName == 1002) {
            // Reply to liveloginV39. On status 1 it sets is_bd_pay and copies the VIP flag from
            // the first data entry. If that entry's vip_date list is not empty, its first element
            // is saved as the VIP date, class and ways, together with the whole bean. An empty
            // list clears the VIP date, class and ways.
            LiveLoginBean bean = (LiveLoginBean) json;
            hideMyprogressDialog();
            if (bean.getStatus() == 1) {
                GlobalParams.is_bd_pay = true;
                if (bean.getData() != null && bean.getData().size() > 0) {
                    GlobalParams.isVip = bean.getData().get(0).getIsVip();
                    PreferencesUtils.setVip(bean.getData().get(0).getIsVip());
                    if (bean.getData().get(0).getVip_date().size() > 0) {
                        GlobalParams.vipDate = bean.getData().get(0).getVip_date().get(0);
                        PreferencesUtils.saveVipInfo(bean.getData().get(0).getVip_date().get(0));
                        PreferencesUtils.setVipClass(bean.getData().get(0).getVip_date().get(0).getVip_class());
                        PreferencesUtils.setVipWays(bean.getData().get(0).getVip_date().get(0).getVip_ways());
                        PreferencesUtils.saveLiveUserInfo(bean);
                    } else {
                        GlobalParams.vipDate = null;
                        PreferencesUtils.saveVipInfo(null);
                        PreferencesUtils.setVipClass("");
                        PreferencesUtils.setVipWays("");
                    }
                }
            } else {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();
            }

            // Closes the screen whatever the login status was.
            finish();
        }
    }

    /**
     * Hides the dialog for any failed method code, so a failed order or login request does not
     * leave it spinning.
     */
    @Override
    public void onFailed(int methodName) {
        super.onFailed(methodName);
        hideMyprogressDialog();
    }

    public static Handler handler;

    /**
     * 支付宝支付处理
     */
    private Handler mPayHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 123) {
                @SuppressWarnings("unchecked")
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为 “9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    hideMyprogressDialog();
                    LiveLoginMiddle loginMiddle = new LiveLoginMiddle(VipV2PayActivity.this, VipV2PayActivity.this);
                    loginMiddle.liveloginV39(PreferencesUtils.getUserInfo().getUid(), Utils.getAPPInfo(VipV2PayActivity.this));
                } else {
                    Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    hideMyprogressDialog();
                }
            }
        }
    };
}
