/*
 * Shows one textbook's details and unit list for the book id passed in the launch intent, and
 * takes payment for it. toStart colours the header by user role, registers the WeChat API and asks
 * TeachingAuxiliaryMiddle for the book. That reply, and the payment-order reply from
 * ShopCartMiddle, both come back through onSuccess, told apart by source_id. The pay popup records
 * the chosen channel in pay_source before requesting an order: "2" leads to an Alipay PayTask on a
 * worker thread whose result mPayHandler handles on the main thread, and "1" leads to a WeChat
 * PayReq. Results are also shared through GlobalParams fields.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.BRIMELOR.utils.UIUtils;
import com.alipay.sdk.app.PayTask;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.adapter.TextBookDirectoryAdapter;
import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.bean.AliPayResult;
import me.dorbevo.talk.android.phone.bean.TeachingAuxiliaryBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookDao;
import me.dorbevo.talk.android.phone.middle.ShopCartMiddle;
import me.dorbevo.talk.android.phone.middle.TeachingAuxiliaryMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.NoScrollListView;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教辅
 */
public class TeachingAuxiliaryActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * These view fields are filled by the binder before toStart uses them, and are null again
     * after unbind.
     */
    @Bind(R.id.iv_textbook_detail)
    ImageView iv_textbook_detail;
    @Bind(R.id.tv_name_textbook_details)
    TextView tv_name_textbook_details;
    @Bind(R.id.tv_version_textbook_details)
    TextView tv_version_textbook_details;
    @Bind(R.id.details_back)
    ImageView details_back;
    @Bind(R.id.tv_grade_textbook_details)
    TextView tv_grade_textbook_details;
    @Bind(R.id.rl_textbook_title)
    RelativeLayout rl_textbook_title;
    @Bind(R.id.textbook_details_price)
    TextView textbook_details_price;
    @Bind(R.id.textbook_list)
    NoScrollListView textbook_list;
    @Bind(R.id.tv_helpful_hints)
    TextView tv_helpful_hints;
    @Bind(R.id.online_payment_btn)
    Button online_payment_btn;
    @Bind(R.id.scanning_activation_btn)
    Button scanning_activation_btn;
    @Bind(R.id.layout_details)
    FrameLayout layout_details;

    /**
     * The pay menu and its three buttons are all created together in showPopupPay from a single
     * inflated view.
     */
    PopupWindow payMenuPopu;
    Button alipay_btn;
    Button weChat_btn;
    Button pay_cancel;

    Intent intent;
    /**
     * The id comes from the "bookid" extra, or 0 when that extra is absent. It is used for the
     * detail request, the payment request and the result screens.
     */
    private int book_id;
    /**
     * Set to "2" for Alipay or "1" for WeChat by the popup buttons before the order request.
     * onSuccess reads it to decide how to parse the reply.
     */
    private String pay_source;
    /**
     * The WeChat handle is created in regToWx and used by the WeChat branch of onSuccess.
     */
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_textbook_details;
    }

    @Override
    protected void toStart() {
        // The progress dialog stays up until the detail reply reaches onSuccess, or until onPause.
        showMyprogressDialog();
        // Role 1 gets the blue header and pay button; any other role gets green.
        if (PreferencesUtils.getUserInfo().getRole() == 1){
            rl_textbook_title.setBackgroundResource(R.color.title_blue);
            online_payment_btn.setBackgroundResource(R.color.title_blue);
        }else {
            rl_textbook_title.setBackgroundResource(R.color.green);
            online_payment_btn.setBackgroundResource(R.color.green);
        }

        online_payment_btn.setOnClickListener(this);

        scanning_activation_btn.setOnClickListener(this);
        details_back.setOnClickListener(this);


        intent = getIntent();
        book_id = intent.getIntExtra("bookid", 0);
        // The same id is kept in GlobalParams as a string, so 42 becomes "42".
        GlobalParams.book_id = "" + book_id;
        // Registration happens here, before any payment, so api is ready when a WeChat order reply
        // arrives.
        regToWx();
        textbook_list.setFocusable(false);
        TeachingAuxiliaryMiddle teachingAuxiliaryMiddle = new TeachingAuxiliaryMiddle(this, this);
        // The reply arrives later in onSuccess with source_id TEACHING_AUXILIARY.
        teachingAuxiliaryMiddle.getTeachingAuxiliaryData(book_id);
    }

    /**
     * 注册微信
     */
    private void regToWx() {
        // The third argument turns on the WeChat SDK's signature check.
        api = WXAPIFactory.createWXAPI(TeachingAuxiliaryActivity.this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID"); // 将appid 注册到微信
    }

    @Override
    public void onSuccess(Object bean, int source_id) {
        super.onSuccess(bean, source_id);
        // source_id tells which request this bean answers; any other id does nothing beyond the
        // super call.
        switch (source_id) {
            case TeachingAuxiliaryMiddle.TEACHING_AUXILIARY:
                // The dialog is hidden and the detail layout shown before the status check. The
                // failure branch then hides the layout again.
                hideMyprogressDialog();
                layout_details.setVisibility(View.VISIBLE);
                TeachingAuxiliaryBean data = (TeachingAuxiliaryBean) bean;
                // Status 1 means the book loaded. Only the first data entry and its first book are
                // read, so the reply must hold at least one of each.
                if (data != null && data.getStatus() == 1) {
                    // The book name is also kept in GlobalParams.information.
                    GlobalParams.information = data.getData().get(0).getBook().get(0).getBook_name();
                    //加载图片
                    Picasso.with(context).load(data.getData().get(0).getBook().get(0).getCover()).error(R.mipmap.textbook_default).placeholder(R.mipmap.exercise_loading).into(iv_textbook_detail);
                    //设置教材名
                    tv_name_textbook_details.setText(data.getData().get(0).getBook().get(0).getBook_name());
                    //设置版本
                    tv_version_textbook_details.setText(data.getData().get(0).getBook().get(0).getVersion_name());
                    //设置年级
                    tv_grade_textbook_details.setText("使用年级:" + data.getData().get(0).getBook().get(0).getGrade_code() + "年级");
                    //价格
                    textbook_details_price.setText(data.getData().get(0).getBook().get(0).getPrice() + "元");
                    //listView
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Only the unit names are collected, in reply order, for the directory
                    // adapter. An empty unit_list gives an empty list.
                    for (int i = 0; i < data.getData().get(0).getUnit_list().size(); i++) {
                        arrayList.add(data.getData().get(0).getUnit_list().get(i).getUnit_name());
                    }
                    TextBookDirectoryAdapter adapter = new TextBookDirectoryAdapter(TeachingAuxiliaryActivity.this, arrayList);
                    textbook_list.setAdapter(adapter);
                    //温馨提示
                    tv_helpful_hints.setText(data.getData().get(0).getFriendly_tip());
                } else {
                    hideMyprogressDialog();
                    layout_details.setVisibility(View.GONE);
                    if (data != null) {
                        // A null bean shows no toast; otherwise the server's msg is shown.
                        com.sina.weibo.sdk.utils.UIUtils.showToast(TeachingAuxiliaryActivity.this, data.getMsg(), Toast.LENGTH_SHORT);
                    }
                }
                break;
            case ShopCartMiddle.PAY_TEXTBOOK:
                // The pay popup is closed before either payment branch runs.
                payMenuPopu.dismiss();
                if ("2".equals(pay_source)) {
                    final AliPayBean bean1 = (AliPayBean) bean;
                    // Any status other than 1 shows the server message and starts no payment.
                    if (bean1.getStatus() == 1) {
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // The order string is unescaped before paying, so "a=1&amp;b=2"
                                // becomes "a=1&b=2".
                                String orderInfo = bean1.getMsg().replace("&amp;", "&");
                                PayTask alipay = new PayTask(TeachingAuxiliaryActivity.this);
                                // payV2 runs on payThread and returns the result map once paying
                                // ends. The map is sent as message 123 so that mPayHandler handles
                                // it on the main thread.
                                Map<String, String> map = alipay.payV2(orderInfo, true);
                                Log.e("sc", "run: pay-->" + map.toString());
                                Message msg = new Message();
                                msg.what = 123;
                                msg.obj = map;
                                mPayHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        Toast.makeText(TeachingAuxiliaryActivity.this, bean1.getMsg(), Toast.LENGTH_LONG).show();
                    }
                } else if ("1".equals(pay_source)) {
                    try {
                        // The WeChat reply is read as JSON text from bean.toString(). Malformed
                        // text or a missing key drops into the catch below.
                        JSONObject jsonObject1 = new JSONObject(bean.toString());
                        if (jsonObject1.getInt("status") == 1) {
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WX_APP_ID";
                            req.partnerId = "YOUR_WX_PARTNER_ID";
                            // prepay_id, nonce_str, timeStamp and sign are copied from the
                            // server's data object; packageValue is fixed.
                            req.prepayId = jsonObject.getString("prepay_id");
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = jsonObject.getString("nonce_str");
                            req.timeStamp = jsonObject.getString("timeStamp");
                            req.sign = jsonObject.getString("sign");
                            // payType is set before sendReq hands the request to WeChat; this
                            // method does not wait for the outcome.
                            GlobalParams.payType = 2;
                            api.sendReq(req);
                        } else {
                            Toast.makeText(TeachingAuxiliaryActivity.this, jsonObject1.getString("msg"), Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        Toast.makeText(TeachingAuxiliaryActivity.this, "网络异常", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * The handler is created while the activity is constructed, so it runs on the main thread. It
     * acts only on message 123 from the Alipay worker thread.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 123) {
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    upTimes();             /// 升级数据表,如果课本是已经下载的本地课本
                    // have_to_pay becomes 1 after a success and 2 after a cancel or failure.
                    GlobalParams.have_to_pay = 1;
                    // On success the result screen opens with state "2" and the id under both
                    // "book_id" and "bookids", and this screen finishes.
                    Intent sulIntent = new Intent(TeachingAuxiliaryActivity.this, PurchaseFailedActivity.class);
                    sulIntent.putExtra("state", "2");
                    sulIntent.putExtra("book_id", book_id);
                    sulIntent.putExtra("bookids", book_id);
                    startActivity(sulIntent);
                    finish();
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    if (TextUtils.equals(resultStatus, "6001")) {
                        // A cancel only toasts and records have_to_pay; the user stays on this
                        // screen and can choose again.
                        UIUtils.showToastSafe("取消支付");
                        GlobalParams.have_to_pay = 2;
                    } else {
                        hideMyprogressDialog();
                        // 其他值就判断为支付失败
                        GlobalParams.have_to_pay = 2;
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();

                        // 支付失败，所有code均适用这个页面，不再区分
                        Intent failIntent = new Intent(TeachingAuxiliaryActivity.this, PurchaseFailedActivity.class);
                        // Any other status opens the same result screen with state "3" plus
                        // pay_source. This activity is not finished, so Back returns here.
                        failIntent.putExtra("state", "3");
                        failIntent.putExtra("book_id", book_id);
                        failIntent.putExtra("bookids", book_id);
                        failIntent.putExtra("pay_source", pay_source);
                        startActivity(failIntent);
                    }

                }
            }
        }
    };

    @Override
    public void onFailed(int source_id) {
        // Failures are left wholly to the base class.
        super.onFailed(source_id);
    }

    /**
     * Builds and shows the payment choice sheet at the bottom of the window over
     * online_payment_btn. Each call inflates a new view and replaces payMenuPopu.
     */
    private void showPopupPay() {

        View popupWindow_view = getLayoutInflater().inflate(R.layout.popup_textbook_pay_menu, null);
        //初始化控件
        alipay_btn = (Button) popupWindow_view.findViewById(R.id.alipay_btn);
        weChat_btn = (Button) popupWindow_view.findViewById(R.id.weChat_btn);
        pay_cancel = (Button) popupWindow_view.findViewById(R.id.pay_cancel);
        //支付宝
        alipay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyprogressDialog();
                // pay_source is set before the request because onSuccess reads it to parse the
                // reply. A new ShopCartMiddle is made for each click.
                pay_source = "2";
                ShopCartMiddle shopCartMiddle = new ShopCartMiddle(TeachingAuxiliaryActivity.this, TeachingAuxiliaryActivity.this);
                shopCartMiddle.payReqTextBook(book_id + "", pay_source);
            }
        });
        //微信
        weChat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyprogressDialog();
                pay_source = "1";
                ShopCartMiddle shopCartMiddle = new ShopCartMiddle(TeachingAuxiliaryActivity.this, TeachingAuxiliaryActivity.this);
                shopCartMiddle.payReqTextBook(book_id + "", pay_source);
            }
        });
        //加背景，变暗
        darkenBackground(0.6f);

        // The sheet is full width and as tall as its content.
        payMenuPopu = new PopupWindow(popupWindow_view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        payMenuPopu.setFocusable(true);
        payMenuPopu.setBackgroundDrawable(new BitmapDrawable());//panel效果
        payMenuPopu.setAnimationStyle(R.style.popwin_anim_style);
        payMenuPopu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        payMenuPopu.showAtLocation(online_payment_btn, Gravity.BOTTOM, 0, 0);

        //消失恢复原来的背景
        payMenuPopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Full opacity is restored whenever the popup closes, whether by the cancel
                // button, by onSuccess or otherwise.
                darkenBackground(1f);
            }
        });
        //取消按钮设置监听器
        pay_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMenuPopu.dismiss();
            }
        });
    }

    /**
     * 控制popupwindow是否需要背景变暗,防止popupwindow背景虚化
     */
    private void darkenBackground(Float bgcolor) {
        // lp.alpha sets the whole window's opacity: 0.6f dims the activity behind the popup and 1f
        // restores it. setAttributes applies the change.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.online_payment_btn: {
                // Reuses this activity's own launch intent, so its extras such as "bookid" travel
                // along. It is retargeted to AllBDPayActivity with book_id as a string and
                // acSourceName 2001, and this screen then finishes.
                Intent intent1 = getIntent();
                intent1.setClass(this, AllBDPayActivity.class);
                intent1.putExtra("book_id", "" + book_id);
                intent1.putExtra("acSourceName", 2001);
                startActivity(intent1);
                finish();
                if (intent1.getIntExtra("type", -1) == 1127) {
                    finish();
                }
                break;
            }
            case R.id.scanning_activation_btn:
                //扫码绑定
                GlobalParams.isConformTo = 0;
                // isConformTo is reset to 0 just before the scan screen opens. This activity stays
                // on the back stack.
                startActivity(new Intent(TeachingAuxiliaryActivity.this, ScanningActivationActivity.class));
                break;
            case R.id.details_back:
                finish();
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The progress dialog is hidden whenever the activity leaves the foreground, for example
        // while a payment app is in front.
        hideMyprogressDialog();

    }


    /**
     * 如果该书已下载到本地，更新其在本地数据表中的时间
     */

    private void upTimes() {

        // Only a book already stored locally is updated, and an id of -1 is skipped.
        final MBookDao dao = new MBookDao(TeachingAuxiliaryActivity.this);
        if (book_id == -1) {
            return;
        }
        // Parsing the decimal string widens the int, so 42 becomes 42L.
        boolean hasKey = dao.hasKey(Long.parseLong("" + book_id));
        if (hasKey) {
            // The update is posted to a Handler on the calling thread. It therefore runs after the
            // current message finishes, which here is after the success path has started the
            // result screen and called finish. dao is final so the Runnable can use it.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dao.updateBookTime(Long.parseLong("" + book_id));
                }
            });
        }


    }

}
