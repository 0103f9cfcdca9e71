/*
 * Shows a contest payment screen, lets the user pick one of two payment channels and, when the pay
 * button is pressed, sends a contest payment request through EnrolSubmitMiddle. The reply arrives
 * in onSuccess. For channel "2" the returned order string is paid through Alipay's PayTask on a
 * worker thread, and the result comes back to mPayHandler. For any other channel, a WeChat PayReq
 * is built from the reply and sent through api. After a successful Alipay payment a live-login
 * request is made, and the 1002 branch of onSuccess takes a LiveLoginBean reply, stores VIP state
 * and moves on to StudentHomeActivity. toStart must run before any click, because it binds the
 * views, creates api and sets the default channel.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.BRIMELOR.utils.UIUtils;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.bean.AliPayResult;
import me.dorbevo.talk.android.phone.bean.LiveLoginBean;
import me.dorbevo.talk.android.phone.fragment.DorbeVoDoctorFragment;
import me.dorbevo.talk.android.phone.middle.EnrolSubmitMiddle;
import me.dorbevo.talk.android.phone.middle.LiveLoginMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONException;
import org.json.JSONObject;

/** 大赛支付页
 */

public  class OralContestPayActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.rl_contest_aili)
    RelativeLayout rl_contest_aili;
    @Bind(R.id.rl_contest_wx)
    RelativeLayout rl_contest_wx;
    @Bind(R.id.pay_type1)
    RadioButton pay_type1;
    @Bind(R.id.pay_type2)
    RadioButton pay_type2;
    @Bind(R.id.btn_contest_pay)
    Button btn_contest_pay;
    @Bind(R.id.tv_contest_explain)
    TextView tv_contest_explain;
    @Bind(R.id.tv_contest_content)
    TextView tv_contest_content;
    @Bind(R.id.tv_pay_price)
    TextView tv_pay_price;
    @Bind(R.id.tv_pat_content)
    TextView tv_pat_content;
    /**
     * This is the channel code sent with the payment request and later used to choose the reply
     * branch: "2" for the Alipay row, "1" for the WeChat row.
     */
    private String pay_source;
    /**
     * Created and registered in regToWx during toStart. The WeChat branch of onSuccess sends the
     * PayReq through it.
     */
    private IWXAPI api;
    @Bind(R.id.title_tv)
    TextView title_tv;
    private String explain;
    private String content;
    /**
     * Read from the intent extra and 0 when the extra is absent. It is sent with the payment
     * request as a decimal string, e.g. 3 becomes "3".
     */
    private int competitor;
    private String contestMsg;
    private String payMsg;
    private String competition_id;
    private String pay_price;
    private String pay_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oral_contest_pay;
    }

    @Override
    protected void toStart() {
        ButterKnife.bind(this);
        // Any message this handler receives starts a live-login request, and the message content
        // is ignored.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //获取Live字段
                new LiveLoginMiddle(OralContestPayActivity.this, OralContestPayActivity.this).liveloginV39(PreferencesUtils.getUserInfo().getUid(),Utils.getAPPInfo(OralContestPayActivity.this));
            }
        };
        title_tv.setText("大赛支付");
        regToWx();
        competitor=getIntent().getIntExtra("competitor",0);
        competition_id = getIntent().getStringExtra("competition_id");
        //两段文字以#分隔
        contestMsg=getIntent().getStringExtra("contestMsg");
        payMsg=getIntent().getStringExtra("payMsg");
        // Both extras must be non-null and contain '#', otherwise substring throws. With
        // "Rules#A\\nB", explain is "Rules" and content is A and B on separate lines, because the
        // two-character backslash-n becomes a real newline. With several '#', explain ends at the
        // last one, while content starts after the first.
        explain = contestMsg.substring(0, contestMsg.lastIndexOf("#"));
        content = contestMsg.substring(contestMsg.indexOf("#") + 1, contestMsg.length()).replace("\\n", "\n");

        // payMsg is split the same way, and the part before '#' is shown as the price with 元
        // appended, e.g. "99#..." shows "99元".
        pay_price = payMsg.substring(0, payMsg.lastIndexOf("#"));
        pay_content= payMsg.substring(payMsg.indexOf("#") + 1, payMsg.length()).replace("\\n", "\n");
        tv_contest_explain.setText(explain);
        tv_contest_content.setText(content);
        tv_pay_price.setText(pay_price+"元");
        tv_pat_content.setText(pay_content);

        // The radio buttons only display the choice. Taps go to the enclosing rows, whose click
        // cases keep exactly one button checked.
        pay_type1.setClickable(false);
        pay_type2.setClickable(false);
        pay_type1.setChecked(true);
        // Alipay is the default, matching pay_type1 being checked.
        pay_source="2";

        rl_contest_aili.setOnClickListener(this);
        rl_contest_wx.setOnClickListener(this);
        btn_contest_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
    case R.id.rl_contest_aili:
        pay_type1.setChecked(true);
        pay_type2.setChecked(false);
        pay_source="2";
        break;
    case R.id.rl_contest_wx:
        pay_type1.setChecked(false);
        pay_type2.setChecked(true);
        pay_source="1";
        break;
    case R.id.btn_contest_pay:
        // The dialog stays up while the payment request is pending, and onSuccess hides it as soon
        // as the payment reply arrives.
        showMyprogressDialog();
        new EnrolSubmitMiddle(this, this).contestPay(pay_source,competitor+"",competition_id);
        break;
}
    }

    @Override
    public void onSuccess(Object data, int url) {
        super.onSuccess(data, url);
        if (EnrolSubmitMiddle.CONTESTPAY==url){
            hideMyprogressDialog();
           Log.e("sc", "onSuccess: ---PAY_LIVE-->" + data.toString());
            // The reply type depends on the channel. For "2", data is cast to AliPayBean;
            // otherwise its string form is parsed as JSON.
            if ("2".equals(pay_source)) {
                AliPayBean bean = (AliPayBean) data;
                if (bean.getStatus() == 1) {//成功
                    // The order string arrives with &amp; escapes in msg, so they are turned back
                    // into & before it is handed to payV2.
                    final String orderString1 = bean.getMsg().replace("&amp;", "&");
                   Log.e("sc", "onSuccess:--orderString1--> " + orderString1);
                    // payV2 runs on a new thread, off the main thread. Its result map is posted to
                    // mPayHandler with what 123, so the outcome is handled on the main thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(OralContestPayActivity.this);
                            Map<String, String> result = alipay.payV2(orderString1, true);
                           Log.e("sc", "run: pay-->" + result.toString());
                            Message msg = new Message();
                            msg.what = 123;
                            msg.obj = result;
                            mPayHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);// 在子线程中调用
                    payThread.start();
                } else {
                    Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();
                }
            } else {//微信支付
                try {
                    // EnrolPageActivity is finished before the reply is checked, so it closes even
                    // when the status is not 1 or parsing fails.
                    EnrolPageActivity.mActivity.finish();
                    JSONObject obj = new JSONObject(data.toString());
                    if (obj.getInt("status") == 1) {
                        GlobalParams.payType=5;
                        JSONObject jsonObject = obj.getJSONObject("data");
                        // The request combines prepay_id, nonce_str, timeStamp and sign from the
                        // reply's data object with a fixed app id, partner id and package value. A
                        // missing key throws JSONException, which is only printed.
                        PayReq request = new PayReq();
                        request.appId = "YOUR_WX_APP_ID";
                        request.partnerId = "YOUR_WX_PARTNER_ID";
                        request.prepayId = jsonObject.getString("prepay_id");
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = jsonObject.getString("nonce_str");
                        request.timeStamp = jsonObject.getString("timeStamp");
                        request.sign = jsonObject.getString("sign");
                        api.sendReq(request);
                    } else {
                        Toast.makeText(this, obj.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }else if (url==1002){
            // Only the first data entry is read. Its VIP flag goes to GlobalParams and
            // preferences, and so does its first vip_date entry if there is one; otherwise the
            // saved VIP info, class and ways are cleared to null and empty strings.
            LiveLoginBean loginBean= (LiveLoginBean) data;
            if(loginBean.getStatus()==1){
                if(loginBean.getData()!=null&&loginBean.getData().size()>0){
                    GlobalParams.isVip=loginBean.getData().get(0).getIsVip();
                    PreferencesUtils.setVip(loginBean.getData().get(0).getIsVip());
                    if(loginBean.getData().get(0).getVip_date().size()>0){
                        GlobalParams.vipDate=loginBean.getData().get(0).getVip_date().get(0);
                        PreferencesUtils.saveVipInfo(loginBean.getData().get(0).getVip_date().get(0));
                        PreferencesUtils.setVipClass(loginBean.getData().get(0).getVip_date().get(0).getVip_class());
                        PreferencesUtils.setVipWays(loginBean.getData().get(0).getVip_date().get(0).getVip_ways());

                    }else {
                        GlobalParams.vipDate=null;
                        PreferencesUtils.saveVipInfo(null);
                        PreferencesUtils.setVipClass("");
                        PreferencesUtils.setVipWays("");
                    }
                }
                // On status 1, even with empty data, the enrolment page closes and
                // StudentHomeActivity opens with flag "6" before this activity finishes. On any
                // other status only the message is shown.
                EnrolPageActivity.mActivity.finish();
                Intent intent =new Intent(OralContestPayActivity.this, StudentHomeActivity.class);
                intent.putExtra("flag","6");
                DorbeVoDoctorFragment.isAlreadySignUp = true;
                startActivity(intent);
                hideMyprogressDialog();
                finish();
            }else {
                UIUtils.showToastSafe(loginBean.getMsg());
            }

        }

    }

    /**
     * Created with the activity, so it handles messages on the main thread. Only what 123 is acted
     * on.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 123: {
                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    aliPayResult.getResult();
                    String resultStatus = aliPayResult.getResultStatus();
                    // A successful payment triggers the live-login request that refreshes VIP
                    // state. TextUtils.equals makes a null status count as failure.
                    if (TextUtils.equals(resultStatus, "9000")) {// 判断resultStatus 为9000则代表支付成功
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        //获取Live字段
                        new LiveLoginMiddle(OralContestPayActivity.this, OralContestPayActivity.this).liveloginV39(PreferencesUtils.getUserInfo().getUid(),Utils.getAPPInfo(OralContestPayActivity.this));
                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                        hideMyprogressDialog();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };
    /**
     * Public and static, so it holds only the handler created by the most recent toStart.
     */
    public static  Handler handler;

    private void regToWx() {
        // Uses the same app id as the PayReq built in onSuccess, registering it with WeChat before
        // any payment request is sent.
        api = WXAPIFactory.createWXAPI(this,
                "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }
}
