/*
 * Runs a daily sign-in screen: toStart requests the user's sign-in info, and onSuccess dispatches
 * each server reply by its request code to fill in coins, draws left, seven day icons, the ad and
 * the wheel image. The sign button's reply stores the popup texts and images in fields and opens
 * the popup. The draw button spins the wheel to the server's angle and opens the same popup once
 * the wheel stops. The popup button either closes the popup or, while optRedPack is nonzero,
 * requests a red-pack draw that flips the popup in place. Closing the popup can fly three coins to
 * the current day's icon and then pulse that icon.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.BRIMELOR.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.Random;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.EnvelopeLuckyDrawBean;
import me.dorbevo.talk.android.phone.bean.LiveLoginBean;
import me.dorbevo.talk.android.phone.bean.LuckyDrawBean;
import me.dorbevo.talk.android.phone.bean.UserSignBean;
import me.dorbevo.talk.android.phone.bean.UserSignInfoBean;
import me.dorbevo.talk.android.phone.middle.EnvelopeLuckyDrawMiddle;
import me.dorbevo.talk.android.phone.middle.LiveLoginMiddle;
import me.dorbevo.talk.android.phone.middle.LuckyDrawMiddle;
import me.dorbevo.talk.android.phone.middle.UserSignInfoMiddle;
import me.dorbevo.talk.android.phone.middle.UserSignMiddle;
import me.dorbevo.talk.android.phone.utils.BeselIntepolator;
import me.dorbevo.talk.android.phone.utils.JumpControlUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.RotateXAnimation;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * onClick serves the sign button, recharge button, draw button and ad area, all registered in
 * toStart; the popup's buttons use their own anonymous listeners.
 */
public class StudentHomeworkCheckinActivity extends BaseStudentActivity implements View.OnClickListener {

    @Bind(R.id.title_tv)
    TextView title_tv;

    @Bind(R.id.iv_user_avatar)
    ImageView iv_user_avatar;

    @Bind(R.id.iv_lottery_img)
    ImageView iv_lottery_img;
    /**
     * A new PopupWindow is stored here on every checkinPop call; the popup's listeners read this
     * field when they run, so they act on the most recent popup.
     */
    PopupWindow checkinPop;

    private ImageView iv_pop_check;
    private ImageView iv_pop_header;
    @Bind(R.id.checkin_view_container)
    LinearLayout checkin_view_container;
    private LinearLayout ll_pop_container;
    /**
     * These four fields hold the texts and image URLs for the popup. The sign, lucky-draw and
     * red-pack replies write them, and checkinPop and popwindowAnim read them, so they must be set
     * before either method runs.
     */
    private String iv_pop_check_path;
    private String iv_pop_header_path;
    private String tv_pop_content_text;
    private String tv_pop_title_text;
    private TextView tv_pop_content;
    private TextView tv_pop_title;
    /**
     * Coin and icon animations last 300 ms and start after a 100 ms offset, so each runs from 100
     * to 400 ms after it is started.
     */
    final int  durationTime=300;
    final int startOffSetTime=100;
    @Bind(R.id.tv_lucky_draw_info)
    TextView tv_lucky_draw_info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_homework_checkin;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setData() {

    }

    @Override
    protected void toStart() {
        // Listeners are set before the sign-info request goes out; its reply comes back to
        // onSuccess under UserSignInfoMiddle.USERSIGN.
        title_tv.setText("签到领金币");
        tv_checkin.setText("点击签到");
        tv_checkin.setOnClickListener(this);
        iv_lucky_draw_btn.setOnClickListener(this);
        btn_coin_change.setOnClickListener(this);
        ll_ad_img_container.setOnClickListener(this);
        new UserSignInfoMiddle(this,this).userSign(UserUtil.getUid());
    }

    @Override
    public void setListeners() {

    }

    /**
     * Builds and shows a new popup from the stored popup fields. It is called after a successful
     * sign reply and one second after the wheel stops.
     */
    private void checkinPop() {
        // The coin row is made visible before the popup opens so the coins are in place when the
        // popup closes and goldenCoinAnim moves them.
        if (coinShouleShow) {
            ll_checkin_coin_co.setVisibility(View.VISIBLE);
        }
        View view = getLayoutInflater().inflate(R.layout.popup_checkin, null);
        ll_pop_container = (LinearLayout) view.findViewById(R.id.ll_pop_container);
        iv_pop_check = (ImageView) view.findViewById(R.id.iv_pop_check);
        ImageView vip_pro_x = (ImageView) view.findViewById(R.id.vip_pro_x);
        iv_pop_header = (ImageView) view.findViewById(R.id.iv_pop_header);
        tv_pop_title = (TextView) view.findViewById(R.id.tv_pop_title);
        tv_pop_content = (TextView) view.findViewById(R.id.tv_pop_content);
        // Picasso loads these images asynchronously, so the popup can first show the placeholder
        // and falls back to the error image if loading fails.
        Picasso.with(context).load(iv_pop_check_path).placeholder(R.mipmap.banner_no).error(R.mipmap.pic_no).into(iv_pop_check);
        Picasso.with(context).load(iv_pop_header_path).placeholder(R.mipmap.banner_no).error(R.mipmap.pic_no).into(iv_pop_header);
        tv_pop_title.setText(tv_pop_title_text);
        tv_pop_content.setText(tv_pop_content_text);
        vip_pro_x.setOnClickListener(this);
        iv_pop_check.setOnClickListener(this);
        vip_pro_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing runs the dismiss listener below, which restores the window and may
                // start the coin flight.
                checkinPop.dismiss();
            }
        });
        iv_pop_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A lucky-draw popup's button only closes it. A sign popup's button starts a
                // red-pack draw while optRedPack is nonzero, and closes the popup once
                // popwindowAnim has reset optRedPack to 0.
                if (isLuckyDraw) {
                    checkinPop.dismiss();
                    isLuckyDraw = false;
                } else {
                    if (optRedPack == 0) {
                        checkinPop.dismiss();
                    } else {
                        redPackDraw();
                    }
                }
            }
        });

        // WRAP_CONTENT lets the inflated layout set the size. Being focusable and
        // outside-touchable with a background drawable lets the back key or a tap outside dismiss
        // the popup, and either way the dismiss listener runs.
        checkinPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        checkinPop.setFocusable(true);
        checkinPop.setAnimationStyle(R.style.popwin_anim_styleInOut);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        dw.setAlpha(8);
        checkinPop.setBackgroundDrawable(dw);
        checkinPop.setBackgroundDrawable(new BitmapDrawable());
        checkinPop.setOutsideTouchable(true);
        checkinPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        checkinPop.showAtLocation(checkin_view_container, Gravity.CENTER, 0, 0);
        // The activity window is faded to alpha 0.1 while the popup shows; the dismiss listener
        // puts it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.1f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        checkinPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the popup by any path runs this. It restores the window, starts the coin
                // flight unless a draw result turned it off, re-enables the draw button that
                // onClick disabled, and clears the lucky-draw flag, so that a later sign-in
                // popup's button can still start its red-pack draw.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                if(coinShouleShow) {
                    goldenCoinAnim();
                }
                iv_lucky_draw_btn.setEnabled(true);
                isLuckyDraw = false;
            }
        });

    }
    /**
     * Refreshes the popup already on screen with the texts and images stored by the red-pack
     * reply, then runs a 300 ms RotateXAnimation from 0 to 180 about the container's centre. It
     * needs a popup built by checkinPop, because it writes into that popup's views.
     */
    public void popwindowAnim(){
        tv_pop_title.setText(tv_pop_title_text);
        tv_pop_content.setText(tv_pop_content_text);
        Picasso.with(context).load(iv_pop_check_path).placeholder(R.mipmap.banner_no).error(R.mipmap.pic_no).into(iv_pop_check);
        Picasso.with(context).load(iv_pop_header_path).placeholder(R.mipmap.banner_no).error(R.mipmap.pic_no).into(iv_pop_header);
        RotateXAnimation rotateXAnimation=new RotateXAnimation(0,180, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateXAnimation.setDuration(300);
        rotateXAnimation.setRepeatCount(0);
        ll_pop_container.startAnimation(rotateXAnimation);
        rotateXAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing optRedPack ends the red-pack chance, so the next tap on the popup
                // button closes the popup instead of drawing again.
                optRedPack=0;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }

    @Bind(R.id.iv_checkin_golden_icon1)
    ImageView iv_checkin_golden_icon1;
    @Bind(R.id.iv_checkin_golden_icon2)
    ImageView iv_checkin_golden_icon2;
    @Bind(R.id.iv_checkin_golden_icon3)
    ImageView iv_checkin_golden_icon3;
    @Bind(R.id.btn_coin_change)
    Button btn_coin_change;
    @Bind(R.id.iv_checkin_icon_1)
    ImageView iv_checkin_icon_1;
    @Bind(R.id.iv_checkin_icon_2)
    ImageView iv_checkin_icon_2;
    @Bind(R.id.iv_checkin_icon_3)
    ImageView iv_checkin_icon_3;
    @Bind(R.id.iv_checkin_icon_4)
    ImageView iv_checkin_icon_4;
    @Bind(R.id.iv_checkin_icon_5)
    ImageView iv_checkin_icon_5;
    @Bind(R.id.iv_checkin_icon_6)
    ImageView iv_checkin_icon_6;
    @Bind(R.id.iv_checkin_icon_7)
    ImageView iv_checkin_icon_7;
    @Bind(R.id.tv_checkin_icon_title)
    TextView tv_checkin_icon_title;

    /**
     * Sends all three coins toward the icon for currentSignDay. Day 0 (no reply yet) and day 1
     * both map to the first icon, and days 2 to 7 map to their own icons. Any other value moves no
     * coin and hides the coin row.
     */
    public void goldenCoinAnim() {
        if (currentSignDay == 1 || currentSignDay == 0) {
            coinAnimSet(iv_checkin_golden_icon1, iv_checkin_icon_1);
            coinAnimSet(iv_checkin_golden_icon2, iv_checkin_icon_1);
            coinAnimSet(iv_checkin_golden_icon3, iv_checkin_icon_1);
        } else if (currentSignDay == 2) {
            coinAnimSet(iv_checkin_golden_icon1, iv_checkin_icon_2);
            coinAnimSet(iv_checkin_golden_icon2, iv_checkin_icon_2);
            coinAnimSet(iv_checkin_golden_icon3, iv_checkin_icon_2);
        } else if (currentSignDay == 3) {
            coinAnimSet(iv_checkin_golden_icon1, iv_checkin_icon_3);
            coinAnimSet(iv_checkin_golden_icon2, iv_checkin_icon_3);
            coinAnimSet(iv_checkin_golden_icon3, iv_checkin_icon_3);
        } else if (currentSignDay == 4) {
            coinAnimSet(iv_checkin_golden_icon1, iv_checkin_icon_4);
            coinAnimSet(iv_checkin_golden_icon2, iv_checkin_icon_4);
            coinAnimSet(iv_checkin_golden_icon3, iv_checkin_icon_4);
        } else if (currentSignDay == 5) {
            coinAnimSet(iv_checkin_golden_icon1, iv_checkin_icon_5);
            coinAnimSet(iv_checkin_golden_icon2, iv_checkin_icon_5);
            coinAnimSet(iv_checkin_golden_icon3, iv_checkin_icon_5);
        } else if (currentSignDay == 6) {
            coinAnimSet(iv_checkin_golden_icon1, iv_checkin_icon_6);
            coinAnimSet(iv_checkin_golden_icon2, iv_checkin_icon_6);
            coinAnimSet(iv_checkin_golden_icon3, iv_checkin_icon_6);
        } else if (currentSignDay == 7) {
            coinAnimSet(iv_checkin_golden_icon1, iv_checkin_icon_7);
            coinAnimSet(iv_checkin_golden_icon2, iv_checkin_icon_7);
            coinAnimSet(iv_checkin_golden_icon3, iv_checkin_icon_7);
        }else{
            ll_checkin_coin_co.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Pulses the same icon that goldenCoinAnim aimed at, using the same day mapping; for values
     * outside 0 to 7 it does nothing.
     */
    public void endCheckinIconAnimSet() {
        if (currentSignDay == 1 || currentSignDay == 0) {
            checkinIconAnim(iv_checkin_icon_1);
        } else if (currentSignDay == 2) {
            checkinIconAnim(iv_checkin_icon_2);
        } else if (currentSignDay == 3) {
            checkinIconAnim(iv_checkin_icon_3);
        } else if (currentSignDay == 4) {
            checkinIconAnim(iv_checkin_icon_4);
        } else if (currentSignDay == 5) {
            checkinIconAnim(iv_checkin_icon_5);
        } else if (currentSignDay == 6) {
            checkinIconAnim(iv_checkin_icon_6);
        } else if (currentSignDay == 7) {
            checkinIconAnim(iv_checkin_icon_7);
        }
    }

    /**
     * Both scales run together and multiply, so at fraction f the size is (1 - 0.5f)(1 + f). At f
     * = 0.5 that is 0.75 × 1.5 = 1.125, and at f = 1 it is 0.5 × 2 = 1. The icon therefore swells
     * by up to 12.5% and settles back at normal size.
     */
    public void checkinIconAnim(ImageView imageView){
        ScaleAnimation scaleAnimation0 = new ScaleAnimation(1, 0.5f, 1, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation0.setInterpolator(new LinearInterpolator());
        scaleAnimation0.setRepeatCount(0);
            ScaleAnimation scaleAnimation1 = new ScaleAnimation(1, 2f, 1, 2f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setInterpolator(new LinearInterpolator());
        scaleAnimation1.setRepeatCount(0);
        AnimationSet animationSet = new AnimationSet(false);//false设置avaliable下来使用的是上面的Interpolator
        // fillAfter keeps the end state, which is scale 1 here, so the icon stays at its normal
        // size after the pulse.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation0);
        animationSet.addAnimation(scaleAnimation1);
        animationSet.setDuration(durationTime);
        animationSet.setStartOffset(startOffSetTime);
        imageView.startAnimation(animationSet);
    }
    @Bind(R.id.ll_checkin_coin_co)
    LinearLayout ll_checkin_coin_co;

    /**
     * The reply arrives in onSuccess under EnvelopeLuckyDrawMiddle.ENVELOPE_LUCKY_DRAW, which
     * updates the open popup through popwindowAnim.
     */
    public void redPackDraw(){
        new EnvelopeLuckyDrawMiddle(this,this).redPackDraw(UserUtil.getUid());
    }
    /**
     * Moves imageView toward imageViewAim while shrinking it to nothing; both parts are linear and
     * take 300 ms after a 100 ms offset.
     */
    public void coinAnimSet(ImageView imageView, ImageView imageViewAim) {
        int[] imageViewPostion = new int[2];
        int[] imageViewAimPostion = new int[2];
        imageView.getLocationOnScreen(imageViewPostion);
        imageViewAim.getLocationOnScreen(imageViewAimPostion);
        // Each offset is the difference in screen position plus 60 px. A coin at (100, 200) and a
        // target at (300, 500) move by (260, 360). Positions are read at call time, so both views
        // must already be laid out.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, imageViewAimPostion[0] - imageViewPostion[0] + 60, 0, imageViewAimPostion[1] - imageViewPostion[1] + 60);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatCount(0);
        translateAnimation.setFillAfter(true);
        // Without pivot arguments the scale shrinks toward the view's top-left corner, from full
        // size to zero.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setRepeatCount(0);
        RotateXAnimation rotateXAnimation=new RotateXAnimation(0,360, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateXAnimation.setDuration(durationTime);
        rotateXAnimation.setRepeatCount(30);

        AnimationSet animationSet = new AnimationSet(false);//false设置avaliable下来使用的是上面的Interpolator
        // fillAfter holds the coin at scale zero at its end point until the end listener hides the
        // whole row.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);

        animationSet.setDuration(durationTime);
        animationSet.setStartOffset(startOffSetTime);
        imageView.startAnimation(animationSet);
        // Each of the three coins fires this listener when it ends, so the row is hidden and the
        // day icon's pulse is started once per coin.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_checkin_coin_co.setVisibility(View.INVISIBLE);
                endCheckinIconAnimSet();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The reply under UserSignMiddle.USERSIGN stores the popup data and opens the popup.
            case R.id.tv_checkin:
                new UserSignMiddle(this,this).sign(UserUtil.getUid());

                break;
            case R.id.btn_coin_change:
                // Opens GoldRechargeActivity with the boolean extra "my" set to true.
                Intent intent=new Intent(this,GoldRechargeActivity.class);
                intent.putExtra("my",true);
                startActivity(intent);
                break;
            case R.id.iv_lucky_draw_btn:
                // The button stays disabled until the draw reply has status 0, onFailed receives
                // code 1335, or the popup closes; until then, further taps send no request.
                iv_lucky_draw_btn.setEnabled(false);
                loadLuckyDrawInfo();
                break;
            case R.id.ll_ad_img_container:
                pushToAdView();
              break;
        }

    }

    /**
     * Type "1" with a non-null URL opens ScreeningHallWebviewActivity with that URL and title.
     * Type "2" passes the ad's class, parameter, title, URL and type to JumpControlUtils. Any
     * other type does nothing.
     */
    public void pushToAdView(){
        // 签到信息未加载时没有广告数据
        if (adBean == null) {
            return;
        }
        if ( (adBean).getType().equals("1") && (adBean).getH5url() != null){
            Intent intent = new Intent(this, ScreeningHallWebviewActivity.class);
            intent.putExtra("h5_url", (adBean).getH5url());
            intent.putExtra("titleName", (adBean).getH5title());
            startActivity(intent);
        } else if ((adBean).getType().equals("2")) {
            JumpControlUtils.getInstance().jumpControl(context, (adBean).getAd_class_android(),(adBean).getAd_parameter_android() , (adBean).getH5title(), (adBean).getH5url(), (adBean).getType());
        }
    }



    @Bind(R.id.iv_lucky_draw_btn)
    ImageView iv_lucky_draw_btn;
    @Bind(R.id.tv_checkin_my_coin)
    TextView tv_checkin_my_coin;

    public void loadLuckyDrawInfo(){
        // The reply arrives in onSuccess under LuckyDrawMiddle.LUCKYDRAW; onClick has already
        // disabled the draw button before this call.
        new LuckyDrawMiddle(this,this).luckyDraw(UserUtil.getUid());
    }
    @Bind(R.id.tv_lucky_draw_left)
    TextView tv_lucky_draw_left;
    int currentTime=1;
    /**
     * Holds the consecutive sign-in day from the server, 0 until a reply sets it, and chooses
     * which of the seven icons the coins fly to.
     */
    int currentSignDay=0;
    /**
     * True from a lucky-draw reply until its popup closes.
     */
    boolean isLuckyDraw=false;
    /**
     * Decides whether closing the popup flies the coins. Each successful sign reply sets it to
     * true, and a draw reply with is_lucky "0" or "2" sets it to false; nothing else changes it.
     */
    private boolean coinShouleShow=true;
    /**
     * Holds the red-pack chances from the sign reply. A nonzero value makes the popup button
     * request a red-pack draw, and popwindowAnim sets it back to 0.
     */
    private   int optRedPack=0;
    public void luckyDraw(int allDegree){
        // nextInt(7) gives 0 to 6, and mod 5 folds that into 0 to 4 with 0 and 1 twice as likely,
        // so round is 3 to 7 full turns.
        int round=((new Random().nextInt(7))%5)+3;
        // The end angle is the server's angle plus whole turns, so the wheel stops at allDegree:
        // allDegree 90 with round 5 ends at 1890 degrees.
        RotateAnimation rotateAnimation=new RotateAnimation(0,allDegree+round*360, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setInterpolator(new BeselIntepolator(0.31f,0.01f,0.18f,0.99f));
        // The duration is 3 seconds per turn, from 9 s for 3 turns up to 21 s for 7; 5 turns take
        // 15000 ms.
        rotateAnimation.setDuration(round*3*1000);
        // fillAfter holds the wheel at its final angle; the next spin starts again from 0 degrees
        // because each RotateAnimation begins at 0.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.i("lucky","start");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.i("lucky","end");

                // The popup opens one second after the wheel stops. The Handler is created inside
                // the animation callback, which runs on the UI thread, so the runnable runs there
                // as well.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        checkinPop();
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv_lottery_img.startAnimation(rotateAnimation);
    }

    @Bind(R.id.tv_checkin)
    TextView tv_checkin;
    /**
     * Holds the ad from the sign-info reply and is null until that reply arrives, which
     * pushToAdView checks before using it.
     */
    private UserSignInfoBean.DataBean.AdvertisementDialogBean adBean;
    @Bind(R.id.iv_ad_img)
    ImageView iv_ad_img;
    @Bind(R.id.ll_ad_img_container)
    LinearLayout ll_ad_img_container;


    @Override
    public void onSuccess(Object object, int what) {
        super.onSuccess(object, what);
        switch (what) {
            case UserSignInfoMiddle.USERSIGN://签到信息
                final UserSignInfoBean signInfo=(UserSignInfoBean)object;
                if(signInfo.getStatus()==0){
                    UIUtils.showToastSafe(signInfo.getMsg());
                }else{
                        // The image list must hold at least seven URLs, one for each day icon in
                        // day order.
                        if(null!=signInfo.getData()){
                            tv_checkin_my_coin.setText("我的金币:"+String.valueOf(signInfo.getData().getCoin()));
                            tv_lucky_draw_left.setText(String.valueOf(signInfo.getData().getLucky_draw_num()));
                            if(!TextUtils.isEmpty(signInfo.getData().getAvatar())){
                            Picasso.with(context).load(signInfo.getData().getAvatar()).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(iv_user_avatar);
                                }
                            Picasso.with(context).load(signInfo.getData().getImage().get(0)).placeholder(R.mipmap.checkin_goldp1_gray).error(R.mipmap.pic_no).into(iv_checkin_icon_1);
                            Picasso.with(context).load(signInfo.getData().getImage().get(1)).placeholder(R.mipmap.checkin_goldp3_gray).error(R.mipmap.pic_no).into(iv_checkin_icon_2);
                            Picasso.with(context).load(signInfo.getData().getImage().get(2)).placeholder(R.mipmap.checkin_redpack_gray).error(R.mipmap.pic_no).into(iv_checkin_icon_3);
                            Picasso.with(context).load(signInfo.getData().getImage().get(3)).placeholder(R.mipmap.checkin_goldp7_gray).error(R.mipmap.pic_no).into(iv_checkin_icon_4);
                            Picasso.with(context).load(signInfo.getData().getImage().get(4)).placeholder(R.mipmap.checkin_redpack_gray).error(R.mipmap.pic_no).into(iv_checkin_icon_5);
                            Picasso.with(context).load(signInfo.getData().getImage().get(5)).placeholder(R.mipmap.checkin_goldp9_gray).error(R.mipmap.pic_no).into(iv_checkin_icon_6);
                            Picasso.with(context).load(signInfo.getData().getImage().get(6)).placeholder(R.mipmap.checkin_redpack_gray).error(R.mipmap.pic_no).into(iv_checkin_icon_7);
                            // Only state "1" switches the sign button to the consecutive-days
                            // label; otherwise it keeps the text set in toStart.
                            if(signInfo.getData().getState().equals("1")){
                                tv_checkin.setText("连续\n签到"+signInfo.getData().getSign_num()+"天");
                            }
                            adBean=(signInfo.getData().getAdvertisement_dialog());

                            tv_lucky_draw_info.setText(signInfo.getData().getLucky_draw_msg());
                            tv_checkin_icon_title.setText(signInfo.getData().getSign_msg());
                            // The day count arrives as a string here and is parsed, so a
                            // non-numeric value throws NumberFormatException.
                            currentSignDay=Integer.parseInt(signInfo.getData().getSign_num());
                            Picasso.with(context).load(signInfo.getData().getConsumption_img()).placeholder(R.mipmap.banner_no).error(R.mipmap.pic_no).into(iv_lucky_draw_btn);
                            Picasso.with(context).load(signInfo.getData().getLucky_draw_img()).placeholder(R.mipmap.banner_no).error(R.mipmap.pic_no).into(iv_lottery_img);
                            Picasso.with(context).load(signInfo.getData().getAdvertisement_dialog().getCourse_image()).placeholder(R.mipmap.banner_no).error(R.mipmap.pic_no).into(iv_ad_img);
                        }
                }
                break;
            case UserSignMiddle.USERSIGN://签到
                final UserSignBean userSignBean=(UserSignBean)object;
                if(userSignBean.getStatus()==0){
                    UIUtils.showToastSafe(userSignBean.getMsg());
                }else{
                        if(null!=userSignBean.getData()){
                            // A successful sign turns the coin flight back on, even if an earlier
                            // draw turned it off.
                            coinShouleShow=true;
                            tv_checkin_my_coin.setText("我的金币:"+String.valueOf(userSignBean.getData().getCoin())); tv_lucky_draw_left.setText(String.valueOf(userSignBean.getData().getLucky_draw_num()));
                            iv_pop_header_path=userSignBean.getData().getWindow().getImg();
                            iv_pop_check_path=userSignBean.getData().getWindow().getBtn_img();
                            tv_pop_title_text=userSignBean.getData().getWindow().getTitle();
                            tv_pop_content_text=userSignBean.getData().getWindow().getNotifyContent();
                            // A nonzero value makes the popup button request a red-pack draw
                            // instead of closing the popup.
                            optRedPack=userSignBean.getData().getOpportunity();
                            currentSignDay=userSignBean.getData().getSign_num();
                            tv_checkin.setText("连续\n签到"+userSignBean.getData().getSign_num()+"天");
                            Picasso.with(context).load(userSignBean.getData().getConsumption_img()).placeholder(R.mipmap.banner_no).error(R.mipmap.pic_no).into(iv_lucky_draw_btn);
                            Picasso.with(context).load(userSignBean.getData().getImage().get(0)).placeholder(R.mipmap.checkin_goldp1_gray).error(R.mipmap.pic_no).into(iv_checkin_icon_1);
                            Picasso.with(context).load(userSignBean.getData().getImage().get(1)).placeholder(R.mipmap.checkin_goldp3_gray).error(R.mipmap.pic_no).into(iv_checkin_icon_2);
                            Picasso.with(context).load(userSignBean.getData().getImage().get(2)).placeholder(R.mipmap.checkin_redpack_gray).error(R.mipmap.pic_no).into(iv_checkin_icon_3);
                            Picasso.with(context).load(userSignBean.getData().getImage().get(3)).placeholder(R.mipmap.checkin_goldp7_gray).error(R.mipmap.pic_no).into(iv_checkin_icon_4);
                            Picasso.with(context).load(userSignBean.getData().getImage().get(4)).placeholder(R.mipmap.checkin_redpack_gray).error(R.mipmap.pic_no).into(iv_checkin_icon_5);
                            Picasso.with(context).load(userSignBean.getData().getImage().get(5)).placeholder(R.mipmap.checkin_goldp9_gray).error(R.mipmap.pic_no).into(iv_checkin_icon_6);
                            Picasso.with(context).load(userSignBean.getData().getImage().get(6)).placeholder(R.mipmap.checkin_redpack_gray).error(R.mipmap.pic_no).into(iv_checkin_icon_7);

                            // All popup fields are set above, so the new popup shows this reply's
                            // texts and images.
                            checkinPop();
                        }
                }
                break;
            case LuckyDrawMiddle.LUCKYDRAW://抽奖
                final LuckyDrawBean luckyDrawBean=(LuckyDrawBean)object;
                if(luckyDrawBean.getStatus()==0){
                    iv_lucky_draw_btn.setEnabled(true);
                    UIUtils.showToastSafe(luckyDrawBean.getMsg());
                }else{
                    if(null!=luckyDrawBean.getData()){
                        tv_lucky_draw_left.setText(String.valueOf(luckyDrawBean.getData().getLucky_draw_num()));
                        // The popup fields are overwritten before the spin so the popup shown
                        // after it stops reflects this draw.
                        iv_pop_header_path=luckyDrawBean.getData().getWindow().getImg();
                        iv_pop_check_path=luckyDrawBean.getData().getWindow().getBtn_img();
                        tv_pop_title_text=luckyDrawBean.getData().getWindow().getTitle();
                        tv_pop_content_text=luckyDrawBean.getData().getWindow().getNotifyContent();
                        tv_checkin_my_coin.setText("我的金币:"+String.valueOf(luckyDrawBean.getData().getCoin()));
                        // Makes the popup button only close the popup; the dismiss listener clears
                        // the flag again.
                        isLuckyDraw=true;
                        Picasso.with(context).load(luckyDrawBean.getData().getConsumption_img()).placeholder(R.mipmap.banner_no).error(R.mipmap.pic_no).into(iv_lucky_draw_btn);

                        // is_lucky "0" or "2" turns off the coin flight, and "2" also requests
                        // fresh login data, whose reply updates the VIP state. Other values leave
                        // coinShouleShow as it was.
                        if (luckyDrawBean.getData().getIs_lucky().equals("0")){
                            coinShouleShow=false;
                        }else if(luckyDrawBean.getData().getIs_lucky().equals("2")){
                            coinShouleShow=false;
                            new LiveLoginMiddle(this,this).liveloginV39(PreferencesUtils.getUserInfo().getUid(), Utils.getAPPInfo(this));
                        }

                        // The popup opens only after the spin ends, from the end listener in
                        // luckyDraw.
                        luckyDraw(luckyDrawBean.getData().getAngle());
                    }
                }
                break;
            case EnvelopeLuckyDrawMiddle.ENVELOPE_LUCKY_DRAW://红包抽奖
                final EnvelopeLuckyDrawBean envelopeLuckyDrawBean=(EnvelopeLuckyDrawBean)object;
                if(envelopeLuckyDrawBean.getStatus()==0){
                    UIUtils.showToastSafe(envelopeLuckyDrawBean.getMsg());
                }else{
                    if(null!=envelopeLuckyDrawBean.getData()){
                        iv_pop_header_path=envelopeLuckyDrawBean.getData().getWindow().getImg();
                        iv_pop_check_path=envelopeLuckyDrawBean.getData().getWindow().getBtn_img();
                        tv_pop_title_text=envelopeLuckyDrawBean.getData().getWindow().getTitle();
                        tv_pop_content_text=envelopeLuckyDrawBean.getData().getWindow().getNotifyContent();
                        tv_checkin_my_coin.setText("我的金币:"+String.valueOf(envelopeLuckyDrawBean.getData().getCoin()));
                        // Updates the popup already open rather than building a new one.
                        popwindowAnim();
                    }
                }
                break;
            case LiveLoginMiddle.LOGIN://登陆统一接口
                LiveLoginBean bean=(LiveLoginBean)object;
                // Only status 1 with data updates VIP state, and the values come from the first
                // list entry.
                if(bean.getStatus()== 1 && bean.getData() != null) {
                    GlobalParams.is_bd_pay=true;
                    if(null!=bean.getData()&&bean.getData().size()>0) {
                        GlobalParams.isVip = bean.getData().get(0).getIsVip();
                        PreferencesUtils.setVip(bean.getData().get(0).getIsVip());
                        // If there is a VIP date, its first entry is stored globally and in
                        // preferences along with its class and ways. If the list is empty, the
                        // stored values are cleared to null and empty strings.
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
                    Toast.makeText(this,bean.getMsg(),Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onFailed(int what) {
        super.onFailed(what);
        // Only failure code 1335 re-enables the draw button; other failures leave its state
        // unchanged.
        if(what==1335){
            iv_lucky_draw_btn.setEnabled(true);
        }
    }
}
