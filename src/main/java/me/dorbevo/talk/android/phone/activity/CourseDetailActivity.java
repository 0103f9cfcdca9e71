/*
 * Shows one live course's details and lets the user buy it, add it to a cart, open the cart or
 * join the live stream. Start-up reads course_id, isBuy and url from the launching Intent, then
 * requests the course detail and, for a logged-in user, the cart contents. onSuccess handles the
 * replies by request code: it fills list, keeps the cart badge count addNum and starts the order
 * screen. initData chooses the bottom controls from isBuy and the course's start and end times.
 * onClick puts the buy and cart actions behind login and profile checks.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.bean.GetAddCarInfoBean;
import me.dorbevo.talk.android.phone.bean.GetClassDetailBean;
import me.dorbevo.talk.android.phone.bean.OrderMessage;
import me.dorbevo.talk.android.phone.middle.GetBroadcastAddCarMiddle;
import me.dorbevo.talk.android.phone.middle.GetBroadcastCarInforMiddle;
import me.dorbevo.talk.android.phone.middle.GetBroadcastDetailMiddle;
import me.dorbevo.talk.android.phone.middle.ShopCartMiddle;
import me.dorbevo.talk.android.phone.utils.DialogUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.android.phone.view.CircleImageView;
import me.dorbevo.talk.newandroid.phone.R;

public class CourseDetailActivity extends BaseStudentActivity {


    @Bind(R.id.tv_detail_price)
    TextView tvDetailPrice;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.iv_detail_live_img_path)
    ImageView ivDetailLiveImgPath;
    @Bind(R.id.tv_detail_live_title)
    TextView tvDetailLiveTitle;
    @Bind(R.id.tv_detail_live_course_begin)
    TextView tvDetailLiveCourseBegin;
    @Bind(R.id.tv_detail_live_description)
    TextView tvDetailLiveDescription;
    @Bind(R.id.tv_cource_live_teacher_img)
    CircleImageView tvLiveTeacherImg;
    @Bind(R.id.tv_detail_techer_name)
    TextView tvDetailTecherName;
    @Bind(R.id.tv_detail_live_teacher_descripe)
    TextView tvDetailLiveTeacherDescripe;
    /**
     * Defaults to 0 when the Intent has no course_id extra. It is sent unchanged with the detail,
     * add-to-cart and order requests.
     */
    private int course_id;
    @Bind(R.id.iv_detail_back)
    LinearLayout ivDetailBack;
    @Bind(R.id.tv_jinru)
    TextView tvJinru;
    @Bind(R.id.ll_jinru)
    LinearLayout llJinru;
    @Bind(R.id.ll_add_pay_prise)
    LinearLayout llAddPayPrise;

    private boolean isBuy;
    /**
     * Replaced in toStart by the Intent's url extra, which may be null; initData checks for both
     * null and empty before making the enter button clickable.
     */
    private String url = "";
    @Bind(R.id.activity_course_detail)
    RelativeLayout activityCourseDetail;
    @Bind(R.id.rl_course_detail_car)
    RelativeLayout rlCourseDetailCar;
    @Bind(R.id.tv_course_car)
    TextView tvCourseCar;
    @Bind(R.id.tv_addCar)
    TextView tv_addCar;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.view1)
    View view1;
    /**
     * Filled from detail replies under request code 1. Only the first entry is ever shown or
     * passed on.
     */
    List<GetClassDetailBean.ListEntity> list = new ArrayList<>();
    /**
     * Set by initData to list.get(0) and null until a detail reply with data arrives, which is why
     * the ll_jinru click checks list size first.
     */
    GetClassDetailBean.ListEntity entity;

    @Override
    protected int getLayoutId() {
        // Applies the toast theme for this activity as a side effect of supplying the layout id.
        ToastUtil.setTheme(this);
        return R.layout.activity_course_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setData() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    protected void toStart() {
        showMyprogressDialog();
        // Role 1 gets blue for view1 and view2 and every other role gets green; getUserInfo must
        // return a user here or this line throws.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            view1.setBackgroundColor(Color.parseColor("#3bade5"));
            view2.setBackgroundColor(Color.parseColor("#3bade5"));
        } else {

            view1.setBackgroundColor(Color.parseColor("#9ed04b"));
            view2.setBackgroundColor(Color.parseColor("#9ed04b"));
        }
        //======获取详细数据=======
        course_id = getIntent().getIntExtra("course_id", 0);
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        url = getIntent().getStringExtra("url");
        Log.e("CourseDetailActivity1", course_id + "---" + isBuy + "---" + url);
        // The detail reply is handled in onSuccess, which fills list and calls initData; until
        // then the detail views keep their layout contents.
        new GetBroadcastDetailMiddle(this, this).getDetails(course_id);
        //=======获取购物车数据======
        if (!PreferencesUtils.getLiveUid().equals("")) {
            new GetBroadcastCarInforMiddle(this, this).getCarInfors(PreferencesUtils.getLiveUid());
        }
    }

    /**
     * Cart badge count: set from the filtered cart list on code 6, raised by one on each
     * successful add under code 7, and written into tvCourseCar.
     */
    private int addNum;

    @Override
    public void onSuccess(Object data, int requestCode) {
        super.onSuccess(data, requestCode);
        // Branches on request code: 1 carries course detail, 6 cart contents, 7 an add-to-cart
        // result and 1743 an order. Each branch casts data to that code's bean, and a null bean is
        // skipped with no message.
        if (1 == requestCode) {

            GetClassDetailBean bean = (GetClassDetailBean) data;
            if (bean != null && bean.getStatus() == 1) {
                // addAll appends, so after a second detail reply the earlier entry stays first in
                // list and initData keeps showing it.
                list.addAll(bean.data);
                initData();
            } else if (bean != null) {
                UIUtils.showToastSafe(bean.getMsg());
            }
        } else if (6 == requestCode) {
            GetAddCarInfoBean bean = (GetAddCarInfoBean) data;
            if (bean != null && bean.getStatus() == 1) {
                //==过滤数据

                for (int i = 0; i < bean.data.size(); i++) {
                    if (bean.data.get(i).isBuy == 1) {//==已经购买
                        bean.data.remove(i);
                        i--;
                    }
                }
                addNum = bean.data.size();
                // A zero count hides the badge instead of showing 0.
                if (addNum == 0) {
                    tvCourseCar.setVisibility(View.GONE);
                } else {
                    tvCourseCar.setVisibility(View.VISIBLE);
                    tvCourseCar.setText(addNum + "");
                }
            } else {
                tvCourseCar.setVisibility(View.GONE);
                addNum = 0;
            }
            Log.e("CarInforMiddle", JSON.toJSONString(bean));
        } else if (7 == requestCode) {
            BaseBean bean = (BaseBean) data;
            if (bean != null && bean.getStatus() == 1) {
                // Counts locally instead of fetching the cart again; the fetch in onResume later
                // replaces this with the server's filtered count.
                addNum++;
                tvCourseCar.setVisibility(View.VISIBLE);
                tvCourseCar.setText(addNum + "");

            } else if (bean != null) {
                UIUtils.showToastSafe(bean.getMsg());
            }
        } else if (requestCode == 1743) {
            OrderMessage bean = (OrderMessage) data;
            if (bean != null && bean.getStatus() == 1) {
                Intent intent = new Intent(this, LiveOrderActivity.class);
                intent.putExtra("order", bean);
                // Passes the first detail entry along with the order, so list must be non-empty by
                // the time the order reply arrives.
                intent.putExtra("bean", list.get(0));
                intent.putExtra("flag", "1");
                startActivity(intent);
            } else if (bean != null) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
        // Reached after every request code, unknown ones included, so the progress dialog opened
        // before a request is closed on any successful reply.
        hideMyprogressDialog();
    }

    @Override
    public void onFailed(int requestCode) {
        super.onFailed(requestCode);

    }

    private void initData() {
        if (list.size() != 0) {
            entity = list.get(0);
            tvDetailLiveTitle.setText(entity.live_title);
            // Formats the start time as year-month-day hours:minutes on a 24-hour clock, in the
            // device's default time zone.
            tvDetailLiveCourseBegin.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(entity.live_course_begin));
            tvDetailLiveDescription.setText(entity.live_description);
            tvDetailTecherName.setText(entity.live_teacher_name);
            tvDetailLiveTeacherDescripe.setText(entity.live_teacher_descripe);
            tvDetailPrice.setText(entity.live_price);
            // Refreshes the badge text with whatever count has arrived so far, without changing
            // its visibility.
            tvCourseCar.setText(addNum + "");
            Picasso.with(this)
                    .load(entity.live_img_path)
                    .into(ivDetailLiveImgPath);
            // The teacher photo shows R.mipmap.phtho while loading and on error; the course image
            // has no fallback.
            Picasso.with(this).load(entity.live_teacher_img).placeholder(R.mipmap.phtho).error(R.mipmap.phtho).into(tvLiveTeacherImg);
            // For a bought course, a course that has ended hides the purchase bar. One that starts
            // within 20 minutes (1000 × 60 × 20 = 1,200,000 ms) or is already running shows the
            // enter button. Otherwise a grey "live not started" button appears. An unbought course
            // shows the purchase bar and the cart.
            if (isBuy) {
                if (entity.live_course_end.getTime() < System.currentTimeMillis()) {
                    llAddPayPrise.setVisibility(View.GONE);
                } else if (entity.live_course_begin.getTime() < System.currentTimeMillis() + 1000l * 60 * 20) {
                    // Without a stream url the button stays grey and unclickable, with text saying
                    // the live address is being generated; with one it reads "enter live room".
                    if (url != null && !url.equals("")) {
                        llJinru.setClickable(true);
                        tvJinru.setText("进入直播间");
                        llJinru.setBackgroundResource(R.drawable.back_exit_button_red);

                    } else {
                        llJinru.setClickable(false);
                        tvJinru.setText("直播地址生成中");
                        llJinru.setBackgroundResource(R.drawable.jinru_gray_shape);
                    }
                    llJinru.setVisibility(View.VISIBLE);
                    llAddPayPrise.setVisibility(View.GONE);
                } else {
                    llJinru.setVisibility(View.VISIBLE);
                    llJinru.setBackgroundResource(R.drawable.jinru_gray_shape);
                    tvJinru.setText("直播未开始");
                    llAddPayPrise.setVisibility(View.GONE);
                }
                rlCourseDetailCar.setVisibility(View.GONE);
            } else {
                llJinru.setVisibility(View.GONE);
                llAddPayPrise.setVisibility(View.VISIBLE);
                rlCourseDetailCar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Buy, open cart and add to cart share one gate. An empty live uid opens the login dialog. A
     * school still at the placeholder 请补充 ("please fill in"), or a class at that placeholder for
     * role 2, opens the profile message dialog instead.
     */
    @OnClick({R.id.iv_detail_back, R.id.tv_buy_course_detail, R.id.ll_jinru, R.id.rl_course_detail_car, R.id.tv_addCar})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_detail_back:
                finish();
                break;
            case R.id.tv_buy_course_detail:
                if (!PreferencesUtils.getLiveUid().equals("")) {
                    if ((PreferencesUtils.getTrueClass().equals("请补充") && PreferencesUtils.getUserInfo().getRole() == 2) || PreferencesUtils.getSchool().equals("请补充")) {
                        DialogUtils.showMsgDialog(this);
                    } else {
                        // An OrderMessage reply is handled in onSuccess under request code 1743,
                        // which opens LiveOrderActivity with the order and the course entry.
                        showMyprogressDialog();
                        //直接调入订单页面
                        new ShopCartMiddle(this, this).countLiveOrder(PreferencesUtils.getLiveUid() + "", course_id + "", new OrderMessage());
                    }
                } else {
                    DialogUtils.showLoginDialog(this);
                }
                break;
            case R.id.ll_jinru:
                //直播开始前20分钟内才能进入
                if (list.size() != 0 && entity.live_course_begin.getTime() < System.currentTimeMillis() + 1000l * 60 * 20) {
                    Intent intent = new Intent(this, WebviewVideoActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }

                break;
            case R.id.rl_course_detail_car:
                if (!PreferencesUtils.getLiveUid().equals("")) {
                    if ((PreferencesUtils.getTrueClass().equals("请补充") && PreferencesUtils.getUserInfo().getRole() == 2) || PreferencesUtils.getSchool().equals("请补充")) {

                        DialogUtils.showMsgDialog(this);


                    } else {
                        startActivity(new Intent(CourseDetailActivity.this, ShoppingCartActivity.class));
                    }
                } else {
                    DialogUtils.showLoginDialog(this);
                }
                break;
            case R.id.tv_addCar:
                if (!PreferencesUtils.getLiveUid().equals("")) {
                    if ((PreferencesUtils.getTrueClass().equals("请补充") && PreferencesUtils.getUserInfo().getRole() == 2) || PreferencesUtils.getSchool().equals("请补充")) {

                        DialogUtils.showMsgDialog(this);

                    } else {
                        //==添加到购物车==
                        showMyprogressDialog();
                        // The progress dialog opened here is closed in onSuccess once the reply
                        // arrives.
                        new GetBroadcastAddCarMiddle(this, this).setAddCar(PreferencesUtils.getLiveUid(), course_id);
                    }
                } else {
                    DialogUtils.showLoginDialog(this);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the cart on every resume so the badge catches up after returning from other
        // screens such as the cart; skipped while no live uid is stored.
        if (!PreferencesUtils.getLiveUid().equals("")) {
            new GetBroadcastCarInforMiddle(this, this).getCarInfors(PreferencesUtils.getLiveUid());
        }
    }
}
