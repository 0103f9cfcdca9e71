/*
 * Runs the VIP purchase screen: it loads the available plans, lets the user pick a plan and a
 * payment method, asks the server for an order, and hands that order to the Alipay or WeChat SDK.
 * toStart binds the views, sets up the list, registers with WeChat and requests the plan data.
 * Server replies come back through onSuccess, which branches on the request id. Alipay results
 * return from a worker thread through mPayHandler, and a successful payment triggers a login
 * refresh. The chosen plan (pos, pay_num, time) and payment method (pay_source and the two flags)
 * are state shared between the click handlers and onSuccess.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.adapter.VipPayAdapter;
import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.bean.AliPayResult;
import me.dorbevo.talk.android.phone.bean.LiveLoginBean;
import me.dorbevo.talk.android.phone.bean.VipMessageBean;
import me.dorbevo.talk.android.phone.middle.LiveLoginMiddle;
import me.dorbevo.talk.android.phone.middle.VipMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.android.phone.view.MyScrollList;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenServiceActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * WeChat API handle created in regToWx; the WeChat branch of onSuccess sends its PayReq
     * through it, so regToWx has to run first.
     */
    private IWXAPI api;
    @Bind(R.id.vip_type_list)
    MyScrollList vip_type_list;
    @Bind(R.id.pay_num_tx)
    TextView pay_num_tx;
    @Bind(R.id.introduce_tx)
    TextView introduce_tx;
    @Bind(R.id.introduce_detail_tx)
    TextView introduce_detail_tx;
    @Bind(R.id.pay_type1)
    RadioButton pay_type1;
    @Bind(R.id.pay_type2)
    RadioButton pay_type2;
    @Bind(R.id.service_pay_ll)
    LinearLayout service_pay_ll;

    /**
     * mList is the list the adapter was built on; onSuccess clears and refills it in place, so the
     * adapter shows the new items after notifyDataSetChanged.
     */
    VipPayAdapter pay_adapter;
    ArrayList<VipMessageBean.ListEntity.payMessageEntity.ForOrderEntity> mList;
    /**
     * Payment-method flags: exactly one is true after toStart or a method click. pay_source
     * carries the same choice as the string sent to buyVip: "2" for Alipay, "1" for WeChat.
     */
    boolean isSelectWx = false;
    boolean isSelectAl = false;
    String pay_source;

    double pay_num;
    //选择的时间
    int time;
    @Override
    protected int getLayoutId() {
        // Role 1 gets the theme from the other library's resources; every other role gets the
        // app's AppTheme1.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            setTheme(com.jelly.mango.R.style.AppTheme);
        }else {
            setTheme(R.style.AppTheme1);
        }
        return R.layout.activity_open_service;
    }
    @Override
    protected void toStart() {
        ButterKnife.bind(this);
        // The radio buttons only display the choice. Making them unclickable after
        // ButterKnife.bind leaves the rl_pay_ali and rl_pay_wx rows as the way to change method,
        // with Alipay checked by default to match pay_source "2".
        pay_type1.setClickable(false);
        pay_type2.setClickable(false);
        pay_type1.setChecked(true);
        isSelectAl=true;
        pay_source="2";
        title_tv.setText(getIntent().getStringExtra("name"));
        vip_type_list.setFocusable(false);
        setData();
        regToWx();
        // Public static handler: what 1 hides the dialog and refreshes the login data, and what 2
        // only hides the dialog.
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what==1){
                    hideMyprogressDialog();
                    new LiveLoginMiddle(OpenServiceActivity.this,OpenServiceActivity.this) .liveloginV39(PreferencesUtils.getUserInfo().getUid(), Utils.getAPPInfo(OpenServiceActivity.this));
                }else if(msg.what==2){
                    hideMyprogressDialog();
                }
            }
        };
      new VipMiddle(this, this).vipMessage(UserUtil.getUerInfo(this).getUid(),Utils.getAPPInfo(this));
    }

    private void setData() {
        mList = new ArrayList<VipMessageBean.ListEntity.payMessageEntity.ForOrderEntity>();
        pay_adapter = new VipPayAdapter(this,this, mList);
        vip_type_list.setAdapter(pay_adapter);
        vip_type_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              VipMessageBean.ListEntity.payMessageEntity.ForOrderEntity itemData=  (VipMessageBean.ListEntity.payMessageEntity.ForOrderEntity) pay_adapter.getItem(position);
                // Clears every stored selection before marking the tapped row, so only one key in
                // states is true; keys are positions as strings. Tapping position 2, for example,
                // sets key "2" true, shows that item's true price followed by 元, and sets pos to
                // 3, the 1-based plan number passed to buyVip.
                for (String key : pay_adapter.states.keySet()) {
                    pay_adapter.states.put(key, false);
                }
                pay_adapter.states.put(String.valueOf(position), true);
                pay_num=itemData.getTruePrice();
                time=itemData.getTime();
                pay_num_tx.setText(itemData.getTruePrice()+"元");
                pay_adapter.notifyDataSetChanged();
                //选中的套餐序号，从1开始
                pos=position+1;
            }
        });
    }

    @Override
    @OnClick({R.id.service_pay_ll,R.id.rl_pay_ali,R.id.rl_pay_wx,R.id.tv_toWeb,R.id.pay_type1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_pay_ali: {
                isSelectWx = false;
                isSelectAl = true;
                pay_source = "2";
                pay_type1.setChecked(true);
                pay_type2.setChecked(false);
                break;
            }
            case R.id.rl_pay_wx: {
                isSelectWx = true;
                isSelectAl = false;
                pay_source = "1";
                pay_type1.setChecked(false);
                pay_type2.setChecked(true);
                break;
            }
            case R.id.service_pay_ll:
                // Paying needs both a method and a plan. With no method it toasts and stops; with
                // pos at 0 or below it toasts, hides the dialog it just showed, and stops.
                // Otherwise buyVip gets the method string and the plan number.
                if (!isSelectWx && !isSelectAl) {
                    Toast.makeText(this, "请选择支付方式！", Toast.LENGTH_LONG).show();
                    break;
                }
                Log.e("pay_source","onClick: -->"+pay_source+"-->"+pay_num);
                showMyprogressDialog();
                if (pos > 0) {
                    new VipMiddle(this, this).buyVip(pay_source, pos);
                }else {
                    Toast.makeText(this, "请选择开通时间！", Toast.LENGTH_LONG).show();
                    hideMyprogressDialog();
                }
                break;
            case R.id.tv_toWeb:
                startActivity(new Intent(this, AgreementVipActivity.class));
                break;
        }
    }

    /**
     * 注册到微信
     */
    private void regToWx() {
        // Creates the WeChat API with signature checking on and registers the app id; the same id
        // goes into each PayReq later.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }
    /**
     * 1-based number of the chosen plan. It starts at 1, so the first plan, which onSuccess marks
     * selected by default, can be bought without a tap.
     */
    int pos=1;
    @Override
    public void onSuccess(Object data, int id) {
        // Plan data: the list is refilled from the first entry's first payMessage for_order items.
        // The intro text comes from its first for_message item, with literal backslash-n sequences
        // turned into real line breaks.
        if (id==1006) {
            VipMessageBean bean=(VipMessageBean)data;
            mList.clear();
            if(bean.getData().get(0).getPayMessage()!=null&&bean.getData().get(0).getPayMessage().size()>0){
                mList.addAll(bean.getData().get(0).getPayMessage().get(0).getFor_order());
            }
            introduce_tx.setText(bean.getData().get(0).getPayMessage().get(0).getFor_message().get(0).getTitle());
            introduce_detail_tx.setText(bean.getData().get(0).getPayMessage().get(0).getFor_message().get(0).getContent().replace("\\n","\n"));
            // When plans exist, the first is marked selected and its price and time are copied, as
            // a tap on row 0 would do, except that pos keeps its current value.
            if(mList!=null&&mList.size()>0){
                for (String key : pay_adapter.states.keySet()) {
                    pay_adapter.states.put(key, false);
                }
                pay_adapter.states.put(String.valueOf(0), true);
                pay_num=mList.get(0).getTruePrice();
                time=mList.get(0).getTime();
                pay_num_tx.setText(mList.get(0).getTruePrice()+"元");
                pay_adapter.notifyDataSetChanged();
            }


        } else if (id == 1005) {
            Log.e("sc","onSuccess: ---PAY_LIVE-->"+data.toString());
            // Order reply: pay_source at the time of the reply decides how data is read, as an
            // AliPayBean for "2" or as JSON text for anything else.
            if("2".equals(pay_source)){
                final AliPayBean bean=(AliPayBean) data;
                if(bean.getStatus()==1){
                    // The order string arrives with escaped ampersands; they are turned back into
                    // plain & before the SDK receives it.
                    final String orderString1=bean.getMsg().replace("&amp;","&");
                    Log.e("sc","onSuccess:--orderString1--> "+orderString1);
                    // payV2 blocks until the user finishes the Alipay flow, so it runs on a new
                    // thread and sends its result map to mPayHandler with what 123.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(OpenServiceActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderString1, true);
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
                    Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();
                }
            }else {
                try {
                    JSONObject json=new JSONObject(data.toString());
                    // Status 1 carries the prepay fields under data. getString throws
                    // JSONException for any missing field, and that exception is only printed.
                    if(json.getInt("status")==1){
                        JSONObject result=json.getJSONObject("data");
                        PayReq req = new PayReq();
                        req.appId = "YOUR_WX_APP_ID";
                        req.partnerId = "YOUR_WX_PARTNER_ID";
                        req.prepayId = result.getString("prepay_id");
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = result.getString("nonce_str");
                        req.timeStamp = result.getString("timeStamp");
                        req.sign = result.getString("sign");
                        GlobalParams.payType=4;
                        api.sendReq(req);
                    }else {
                        Toast.makeText(this, json.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if(id==1002){
            // Login refresh reply: on status 1, the VIP flag and the first vip_date entry, with
            // its class and ways, are stored in GlobalParams and preferences; with no vip_date
            // entry they are cleared. The screen finishes whatever the status, after a toast on
            // failure.
            LiveLoginBean bean=(LiveLoginBean)data;
            if(bean.getStatus()==1){
                GlobalParams.is_bd_pay = true;
                if(bean.getData()!=null&&bean.getData().size()>0){
                    GlobalParams.isVip = bean.getData().get(0).getIsVip();
                    PreferencesUtils.setVip(bean.getData().get(0).getIsVip());
                    if(bean.getData().get(0).getVip_date().size()>0){
                        GlobalParams.vipDate=bean.getData().get(0).getVip_date().get(0);
                        PreferencesUtils.saveVipInfo(bean.getData().get(0).getVip_date().get(0));
                        PreferencesUtils.setVipClass(bean.getData().get(0).getVip_date().get(0).getVip_class());
                        PreferencesUtils.setVipWays(bean.getData().get(0).getVip_date().get(0).getVip_ways());
                        PreferencesUtils.saveLiveUserInfo(bean);
                    }else {
                        GlobalParams.vipDate=null;
                        PreferencesUtils.saveVipInfo(null);
                        PreferencesUtils.setVipClass("");
                        PreferencesUtils.setVipWays("");
                    }
                }
            }else {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();
            }
            finish();
        }
    }
    /**
     * Created while the activity is constructed, so it handles messages on the main thread. Only
     * what 123 is handled: a success status toasts and refreshes the login data, and any other
     * status toasts failure. Both paths hide the progress dialog.
     */
    private Handler mPayHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==123){
                AliPayResult aliPayResult=new AliPayResult((Map<String,String>)msg.obj);
                aliPayResult.getResult();
                String resultStatus = aliPayResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    hideMyprogressDialog();
                    new LiveLoginMiddle(OpenServiceActivity.this,OpenServiceActivity.this) .liveloginV39(PreferencesUtils.
                            getUserInfo().getUid(), Utils.getAPPInfo(OpenServiceActivity.this));
                } else {
                    Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    hideMyprogressDialog();
                }
            }
        }
    };
    /**
     * Hides the progress dialog each time the screen comes back to the front, such as when the
     * user returns from a payment app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideMyprogressDialog();
    }

    /**
     * Static, so it outlives any single instance; toStart replaces it each time the screen starts.
     */
    public static Handler handler;
}
