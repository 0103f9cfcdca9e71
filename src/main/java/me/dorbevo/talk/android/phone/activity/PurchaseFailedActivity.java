/*
 * Shows the result of an activation or a textbook purchase, chosen by the "state" extra ("0"
 * activation failed, "1" activation succeeded, "2" purchase succeeded, "3" purchase failed), and
 * makes one button act on that result. toStart reads the extras, colours the views by user role,
 * and for the failure states starts a one-second countdown that keeps the button disabled. A
 * payment retry requests an order through ShopCartMiddle, and the reply in onSuccess is passed to
 * a background Alipay PayTask or to the WeChat API. Alipay results return through mPayHandler,
 * which posts 1 or 2 to the static handler so it can redraw the screen as success or failure. On
 * success the book's local record is refreshed or created, and a gift dialog appears when gold
 * info arrives.
 */
package me.dorbevo.talk.android.phone.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.bean.AliPayResult;
import me.dorbevo.talk.android.phone.bean.GoldBean;
import me.dorbevo.talk.android.phone.bean.QueryBookInfoBean;
import me.dorbevo.talk.android.phone.db.bean.BookBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookDao;
import me.dorbevo.talk.android.phone.middle.ExerciseDownloadMiddle;
import me.dorbevo.talk.android.phone.middle.QueryBookInfoMiddle;
import me.dorbevo.talk.android.phone.middle.ShopCartMiddle;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.TimeUtils;
import me.dorbevo.talk.newandroid.phone.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买成功或者失败的界面
 */
public class PurchaseFailedActivity extends BaseAppCompatActivity {
    /**
     * Screen mode from the "state" extra; the handler also sets it to "2" after a confirmed
     * payment, so a later click opens downloads instead of retrying.
     */
    String state;
    int bookids;
    /**
     * Kept as a string and parsed to an int only when the button is clicked in state "1", so it
     * must hold a number by then.
     */
    String book_id;
    @Bind(R.id.fail_back)
    ImageView fail_back;
    @Bind(R.id.title_buy_fail)
    TextView title_buy_fail;
    @Bind(R.id.tv_hint1)
    TextView tv_hint1;
    @Bind(R.id.again_pay_btn)
    Button again_pay_btn;
    @Bind(R.id.tv_count_down)
    TextView tv_count_down;
    @Bind(R.id.face_state)
    ImageView face_state;
    @Bind(R.id.rl_purchase_failed_title)
    RelativeLayout rl_purchase_failed_title;

    /**
     * Static, so it refers to whichever instance ran toStart last; message 1 means a successful
     * payment and message 2 a failed one.
     */
    public static Handler handler;
    private IWXAPI api;
    /**
     * Payment channel from the extras: "2" selects Alipay, while the retry accepts "2" or "1" and
     * the reply path treats anything else as WeChat.
     */
    String pay_source;
    /**
     * Filled by the type-1119 reply before showDiag runs, which reads its data without further
     * checks.
     */
    GoldBean goldBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_failed;
    }

    @Override
    protected void toStart() {
        // Role 1 gets the blue theme and every other role the green one; the countdown uses the
        // same rule when it restores the button.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            again_pay_btn.setBackgroundResource(R.drawable.back_login_button_blue);
        } else {
            again_pay_btn.setBackgroundResource(R.drawable.back_login_button_green);
        }
        regToWx();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {//接收支付结果的消息
                super.handleMessage(msg);
                // A success also moves state to "2" before redrawing, which changes what the
                // action button does next.
                if (msg.what == 1) {
                    state = "2";
                    successful();

                } else if (msg.what == 2) {
                    failure();
                }
            }
        };

        // Each comparison below calls equals on this value, so the extra must be present; an
        // unmatched value leaves the layout's defaults and makes the button do nothing.
        state = getIntent().getStringExtra("state");
        bookids = getIntent().getIntExtra("bookids", 0);
        book_id = getIntent().getStringExtra("book_id");
        pay_source = getIntent().getStringExtra("pay_source");

        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            rl_purchase_failed_title.setBackgroundResource(R.color.title_blue);
        } else {
            rl_purchase_failed_title.setBackgroundResource(R.color.green);
        }
        if (state.equals("0")) {
            title_buy_fail.setText("激活失败");
            fail_back.setVisibility(View.VISIBLE);
            tv_hint1.setText(GlobalParams.information);
            face_state.setBackground(getResources().getDrawable(R.mipmap.failed_expression));
            tv_hint1.setTextColor(getResources().getColor(R.color.activation_fail));
            tv_count_down.setVisibility(View.VISIBLE);
            // The first tick runs at once and the rest follow each second. With recLen starting at
            // 4, the text counts 3, 2, 1, 0, and the fifth tick, about four seconds in, reaches -1
            // and re-enables the button.
            mTimer.schedule(task, 0, 1000);
        } else if (state.equals("1")) {
            title_buy_fail.setText("激活成功");
            fail_back.setVisibility(View.GONE);
            again_pay_btn.setText("前往下载教辅");
            tv_hint1.setText(GlobalParams.information);
            tv_hint1.setTextColor(getResources().getColor(R.color.activation_sucess));
            face_state.setBackground(getResources().getDrawable(R.mipmap.successful_face));
            tv_count_down.setVisibility(View.GONE);
            upTimes();
        } else if (state.equals("2")) {
            // Requests gold info for the purchased book; the reply arrives in successFromMid as
            // type 1119, which hides this progress dialog.
            showMyprogressDialog();
            new ExerciseDownloadMiddle(this, this).getGoldInfo(GlobalParams.book_id + "");
            successful();
        } else if (state.equals("3")) {
            // The countdown's first tick, not failure(), gives the button its retry label and
            // disables it.
            mTimer.schedule(task, 0, 1000);
            failure();
        }
        again_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state.equals("0")) {//激活失败-------进入激活界面
                    Intent intent = new Intent(PurchaseFailedActivity.this, ScanningActivationActivity.class);
                    startActivity(intent);
                } else if (state.equals("1")) {//激活成功------进入习题下载---下载已购买的书
                    Intent intent = new Intent(PurchaseFailedActivity.this, StudentExerciseDownloadActivity.class);
                    // Integer.parseInt throws if book_id is missing or not numeric.
                    intent.putExtra("bookid", Integer.parseInt(book_id));
                    intent.putExtra("isSuccess", true);
                    startActivity(intent);
                    finish();
                } else if (state.equals("2")) {//下载教辅
                    Intent intent = new Intent(PurchaseFailedActivity.this, StudentExerciseDownloadActivity.class);
                    intent.putExtra("bookid", Integer.parseInt(GlobalParams.book_id));
                    intent.putExtra("isSuccess", true);
                    intent.putExtra("category", 4);
                    startActivity(intent);
                } else if (state.equals("3")) {//支付失败---重新发起支付
                    // Both channels send the same order request, differing only in the pay_source
                    // passed; the reply comes back to onSuccess as type 1749.
                    showMyprogressDialog();
                    if (pay_source.equals("2")) { //支付宝
                        new ShopCartMiddle(PurchaseFailedActivity.this, PurchaseFailedActivity.this).payReqTextBook(GlobalParams.book_id, pay_source);
                    } else if (pay_source.equals("1")) {
                        new ShopCartMiddle(PurchaseFailedActivity.this, PurchaseFailedActivity.this).payReqTextBook(GlobalParams.book_id, pay_source);
                    }
                }
            }
        });
        fail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 更新已购买习题最后一次使用时间
     **/
    private void upTimes() {
        // The check runs as a task posted to the current thread's looper, so it runs after the
        // present UI work. A stored book gets its time updated; otherwise its info is requested
        // and saved when the 4903 reply reaches onSuccess. An empty GlobalParams.book_id skips
        // both.
        final MBookDao dao = new MBookDao(this);
        if (!TextUtils.isEmpty(GlobalParams.book_id)) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (dao.hasKey(Long.parseLong(GlobalParams.book_id))) {
                        dao.updateBookTime(Long.parseLong(GlobalParams.book_id));
                    } else {
                        new QueryBookInfoMiddle(PurchaseFailedActivity.this, PurchaseFailedActivity.this).getBookInfo(Integer.parseInt(GlobalParams.book_id));
                    }
                }
            });

        }
    }

    @Override
    public void successFromMid(Object... obj) {
        super.successFromMid(obj);
        // obj[1] carries the request type and obj[0] the parsed result. The progress dialog is
        // hidden before the status check, so it also closes when the status is not 1.
        if ((int) obj[1] == 1119) {
            hideMyprogressDialog();
            goldBean = (GoldBean) obj[0];
            // The dialog appears only for status 1 with data present, because showDiag
            // dereferences getData throughout.
            if (goldBean.getStatus() == 1) {
                if (goldBean.getData() != null) {
                    Log.e("goldBean", JSON.toJSONString(goldBean));
                    showDiag();
                }
            }
        }

    }

    @Override
    public void failedFrom(Object... obj) {
        super.failedFrom(obj);
    }

    @Override
    public void onSuccess(Object responseObjectWithoutParse, int netWorkType) {
        super.onSuccess(responseObjectWithoutParse, netWorkType);

        // For type 1749 the reply is an AliPayBean when pay_source is "2"; for any other
        // pay_source its string form is read as JSON for WeChat.
        if (netWorkType == 1749) {//支付
            if ("2".equals(pay_source)) {//支付宝
                final AliPayBean bean = (AliPayBean) responseObjectWithoutParse;
                if (bean.getStatus() == 1) {
                    // payV2 blocks until the Alipay flow ends, so it runs on its own thread, and
                    // the result map is handed back as message 123 to mPayHandler on the main
                    // thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PurchaseFailedActivity.this);
                            // The order string arrives with ampersands escaped as &amp;, and these
                            // are turned back into & before the string is passed to payV2.
                            Map<String, String> result = alipay.payV2(bean.getMsg().replace("&amp;", "&"), true);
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
                    //支付失败()
                    Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();


                }
            } else {//微信
                try {
                    // A missing key or malformed text throws JSONException, which the catch below
                    // prints.
                    JSONObject jsonObject = new JSONObject(responseObjectWithoutParse.toString());
                    if (jsonObject.getInt("status") == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        PayReq request = new PayReq();
                        request.appId = "YOUR_WX_APP_ID";
                        request.partnerId = "YOUR_WX_PARTNER_ID";
                        request.prepayId = data.getString("prepay_id");
                        // prepay id, nonce, timestamp and signature come from the server's data,
                        // while packageValue is the fixed value the WeChat pay request expects.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = data.getString("nonce_str");
                        request.timeStamp = data.getString("timeStamp");
                        request.sign = data.getString("sign");
                        GlobalParams.payType = 3;
                        api.sendReq(request);

                    } else {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if (netWorkType == 4903) {
            // Reply to the book-info request made by upTimes for a book that is not yet stored;
            // only the first entry of getBooks is used to build the record.
            QueryBookInfoBean bean = (QueryBookInfoBean) responseObjectWithoutParse;
            if (bean.getStatus() == 1) {
                if (bean.getData() == null) return;
                MBookDao dao = new MBookDao(this);
                BookBean bookBean = new BookBean();
                bookBean.setGrade_code(bean.getData().getBooks().get(0).getGrade_code() + "");
                bookBean.setBook_name(bean.getData().getBooks().get(0).getName());
                bookBean.setType_code(bean.getData().getBooks().get(0).getType_code() + "");
                bookBean.setBook_id(Long.parseLong(bean.getData().getBooks().get(0).getId() + ""));
                bookBean.setBook_images(bean.getData().getBooks().get(0).getImages());//设置图片
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());
                // Combines the current date (yyyy-MM-dd) and the current time of day (HH:mm:ss)
                // through TimeUtils and stores the result as a string.
                bookBean.setStudy_time(TimeUtils.getSecondsFromDate(dateFormat.format(curDate)) + TimeUtils.formatTurnSecond(dateFormat2.format(curDate)) + "");//本地书类读取缓存时间
                dao.addData(bookBean);
                // Once the record is saved, the purchased id is sent for synchronization as a
                // one-element list.
                if (!TextUtils.isEmpty(GlobalParams.book_id)) {
                    List<String> list = new ArrayList<>();
                    list.add(GlobalParams.book_id);
                    new QueryBookInfoMiddle(this, this).bookSynchronization(list);//同步已购买的书
                }
            }
        }
    }

    /**
     * Sets up the api object that the WeChat branch of onSuccess uses; toStart calls this before
     * any payment request is made.
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        //将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Redraws the screen as a purchase success using the name in GlobalParams.information, then
     * refreshes the book's local record through upTimes; state itself is left to the callers.
     */
    private void successful() {//支付宝支付的时候需要跳到这去更改状态。
        title_buy_fail.setText("购买成功");
        fail_back.setVisibility(View.GONE);
        again_pay_btn.setText("前往下载教辅");
        tv_hint1.setText("恭喜您！教辅“" + GlobalParams.information + "”购买成功。");
        tv_hint1.setTextColor(getResources().getColor(R.color.activation_sucess));
        face_state.setBackground(getResources().getDrawable(R.mipmap.successful_face));
        tv_count_down.setVisibility(View.GONE);
        upTimes();
    }

    /**
     * Redraws the screen as a purchase failure, but the button's label and clickability are left
     * to the countdown task.
     */
    private void failure() {
        title_buy_fail.setText("购买失败");
        fail_back.setVisibility(View.VISIBLE);
        tv_hint1.setText("对不起！教辅“" + GlobalParams.information + "”购买失败。");
        face_state.setBackground(getResources().getDrawable(R.mipmap.failed_expression));
        tv_hint1.setTextColor(getResources().getColor(R.color.activation_fail));
        tv_count_down.setVisibility(View.VISIBLE);
    }

    /**
     * Seconds left, shared by every tick; nothing in this class resets it, so it only ever
     * decreases.
     */
    private int recLen = 4;
    Timer mTimer = new Timer();
    /**
     * Built with the no-argument Handler constructor while the activity's fields are set up, so it
     * runs on the main thread; the Alipay thread posts here to reach the UI.
     */
    private Handler mPayHandler = new Handler() {    //支付宝支付部分

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 123) {
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult();// 同步返回需要验证的信息
                // The codes map to actions: 9000 hides the progress dialog and posts message 1,
                // 6001 only hides it, and any other code hides it and posts message 2.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    hideMyprogressDialog();
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(1);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    /**
                     * 用户中途取消，不做任何操作
                     */
                    hideMyprogressDialog();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    hideMyprogressDialog();
                    Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(2);

                }
            }
        }
    };

    /**
     * Timer runs this on its own background thread, so each tick moves to the UI thread before
     * touching recLen or any view.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    recLen--;
                    // Every tick greys the button and, in states "0" and "3", disables it again,
                    // so it stays unclickable until the last tick.
                    again_pay_btn.setBackgroundResource(R.drawable.activation_failure_gray);
                    if (state.equals("0")) {
                        again_pay_btn.setText("扫码激活");
                        again_pay_btn.setClickable(false);
                        tv_count_down.setText("激活失败，" + recLen + "秒后可以重新激活");
                    } else if (state.equals("3")) {
                        again_pay_btn.setText("重新支付");
                        again_pay_btn.setClickable(false);
                        tv_count_down.setText("支付失败，" + recLen + "秒后可以重新支付");
                    }
                    // On the last tick the timer is cancelled, the text loses its count, the role
                    // colour returns and the button becomes clickable.
                    if (recLen < 0) {
                        mTimer.cancel();
                        if (state.equals("0")) {
                            tv_count_down.setText("激活失败，可以重新激活");
                        } else if (state.equals("3")) {
                            tv_count_down.setText("支付失败，可以重新支付");
                        }
                        if (PreferencesUtils.getUserInfo().getRole() == 1) {
                            again_pay_btn.setBackgroundResource(R.drawable.back_login_button_blue);
                        } else {
                            again_pay_btn.setBackgroundResource(R.drawable.back_login_button_green);
                        }
                        again_pay_btn.setClickable(true);

                    }
                }
            });
        }
    };


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the progress dialog whenever the activity pauses.
        hideMyprogressDialog();
    }

    /****************************************推送的礼券/金币---dialog的显示************************************/
    private void showDiag() {
        // Builds the gift dialog from goldBean's data, so it must only run after successFromMid
        // has stored a bean with status 1 and non-null data.
        final Dialog dlg = new Dialog(this, R.style.dialogStyle);

        final View view = LayoutInflater.from(this).inflate(R.layout.tuisong_dialog, null);
        dlg.setContentView(view);
        dlg.show();
        // Touches outside the dialog do not close it; the two image views wired below call
        // dismiss.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();

            }
        });
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView hint_content = (TextView) view.findViewById(R.id.tv_content_notify);
        TextView tv_notify_know = (TextView) view.findViewById(R.id.bottom_content);
        ImageView img = (ImageView) view.findViewById(R.id.iv_jinb);
        ImageView iv_btn = (ImageView) view.findViewById(R.id.iv_btn);
        ImageView iv_dismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        if (TextUtils.isEmpty(goldBean.getData().getBottom_content())) {
            tv_notify_know.setVisibility(View.GONE);
        } else {
            tv_notify_know.setVisibility(View.VISIBLE);
            tv_notify_know.setText(goldBean.getData().getBottom_content());
        }
        ViewGroup.LayoutParams params = img.getLayoutParams();//得到控件的布局参数
        // The image height follows the display width; for example, a 1080-pixel-wide display gives
        // 1080 / 2.52 ≈ 428.57, cast down to 428.
        params.height = (int) (dlg.getWindow().getWindowManager().getDefaultDisplay().getWidth() / 2.52);//设置当前控件布局的高度
        img.setLayoutParams(params);//将设置好的布局参数应用到控件中

        // The bundled image loads first. A non-empty server URL then starts a second load into the
        // same view, and Picasso drops the earlier request for that view, so the server image is
        // what ends up shown.
        Picasso.with(this)
                .load(R.mipmap.jinpi)
                .transform(new PicassoRoundTransform(20))
                .into(img);
        if (!TextUtils.isEmpty(goldBean.getData().getImg())) {
            Picasso.with(this)
                    .load(goldBean.getData().getImg())
                    .transform(new PicassoRoundTransform(20))
                    .into(img);
        }
        PicassoUtils.show(this, goldBean.getData().getBtn_img(), iv_btn);

        tv_title.setText(goldBean.getData().getTitle());

        hint_content.setText(goldBean.getData().getNotifyContent());


        iv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

    }

    /**
     * Picasso transformation that returns a copy of the loaded bitmap with its corners rounded by
     * the given radius in pixels.
     */
    class PicassoRoundTransform implements Transformation {
        private int radius;

        public PicassoRoundTransform(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int width = source.getWidth();
            int height = source.getHeight();
            //创建一个和原始图片一样大小位图
            Bitmap roundImage = Bitmap.createBitmap(width, height, source.getConfig());
            Paint paint = new Paint();
            //创建位图画布
            Canvas canvas = new Canvas(roundImage);
            //　　android.graphics.PorterDuff.Mode.SRC_IN     取两层绘制交集，显示上层
            //关键代码,使用source位图做shader正好把图片画满整个canvas

            //抗锯齿
            paint.setAntiAlias(true);
            // The clamped shader paints source pixels inside the rounded rectangle only, so the
            // corners outside the radius stay empty in the new bitmap.
            BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(bitmapShader);
            canvas.drawRoundRect(new RectF(new Rect(0, 0, width, height)), radius, radius, paint);

            //设置是否使用图像过滤。如果该项有效，则使用图像过滤处理，如果无效，则不使用处理。使用图像过滤，会使绘图速度变慢
            paint.setFilterBitmap(true);
            //该方法是设置绘制的图像的重叠方式。
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // SRC_IN keeps the source's pixels only where the rounded shape already drew, so this
            // second pass leaves the rounded outline in place.
            canvas.drawBitmap(source, 0, 0, paint);


            //　　　及时回收
            source.recycle();

            return roundImage;
        }

        @Override
        public String key() {
            return "";
        }
    }


}
