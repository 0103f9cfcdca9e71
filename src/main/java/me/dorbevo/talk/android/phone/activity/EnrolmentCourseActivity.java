/*
 * Lists courses for enrolment, lets the user select all or none, and opens the payment page with
 * the chosen items. toStart reads an optional video_sid from the Intent, sets up the list through
 * initView, and requests either that video's series or the general course series. onSuccess adds
 * the items from a LIVEBUYSERIES reply and checks them all. The more button toggles the selection
 * through isAll, which holds the action its next press will perform, and includeCourses enables or
 * greys out the pay button to match.
 */
package me.dorbevo.talk.android.phone.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.adapter.CurriculumSeriesAdapter;
import me.dorbevo.talk.android.phone.bean.CurriculumBuySeriesBean;
import me.dorbevo.talk.android.phone.manager.FullyLinearLayoutManager;
import me.dorbevo.talk.android.phone.middle.LiveDetailsMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 课程报名/开通课程
 */

public class EnrolmentCourseActivity extends BaseStudentActivity implements View.OnClickListener {
    @Bind(R.id.rcv_enrolment_list)
    RecyclerView rcvEnrolmentList;
    @Bind(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_right)
    RelativeLayout titleRight;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.tv_course_coin_pay)
    TextView tvCourseCoinPay;
    @Bind(R.id.goback)
    ImageView goBack;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    ArrayList<CurriculumBuySeriesBean.DataBean> list;
    CurriculumSeriesAdapter adapter;
    boolean isAll = true;
    private String video_sid;
    boolean isLive = true;
    public static Activity mActivity;
    private String lives;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enrolment_course;
    }

    @Override
    protected void toStart() {

        video_sid = getIntent().getStringExtra("video_sid");
        mActivity = this;
        showMyprogressDialog();
        initView();
        // When video_sid is given, the page requests that item's series and changes its title.
        // Without it, the general series list is requested.
        if (video_sid != null) {
            new LiveDetailsMiddle(this, this).getBuySeriesListMessge(video_sid);
            titleTv.setText("购买课程");
        } else {
            new LiveDetailsMiddle(this, this).getBuycurriculumSeries();
        }
        // initView has just disabled the pay button, so this call enables it again. The label and
        // isAll = false below match the all-checked state that onSuccess sets.
        includeCourses(true);


        more.setText("取消全选");
        isAll = false;
    }

    @Override
    public void setData() {

    }

    @Override
    public void initView() {
        // Role 1 gets the blue theme and any other role gets green, the same choice includeCourses
        // makes for the pay button.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            tvCourseCoinPay.setBackgroundResource(R.color.title_blue);
            rlTitle.setBackgroundResource(R.color.title_blue);
        } else {
            tvCourseCoinPay.setBackgroundResource(R.color.green);
            rlTitle.setBackgroundResource(R.color.green);
        }
        titleTv.setText("报名课程");
        titleRight.setVisibility(View.VISIBLE);
        more.setOnClickListener(this);
        goBack.setOnClickListener(this);
        tvCourseCoinPay.setOnClickListener(this);
        // The summary reads zero items and zero total until getTotal updates it.
        tvSelectedNum.setText("已选0节￥0.0");

        list = new ArrayList<>();
        FullyLinearLayoutManager managers = new FullyLinearLayoutManager(this);
        // The adapter is given this list, and onSuccess later adds items to it and then calls
        // notifyDataSetChanged.
        adapter = new CurriculumSeriesAdapter(context, list);
        rcvEnrolmentList.setLayoutManager(managers);
        rcvEnrolmentList.setAdapter(adapter);
        includeCourses(false);

    }

    @Override
    public void setListeners() {

    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only if it still points to this instance, so destroying
        // an older instance does not drop a newer one's reference.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Resets the toggle to its select-all state without changing the adapter's checks or the pay
     * button.
     */
    public void setText() {
        more.setText("全选");
        isAll = true;
    }

    /**
     * For example, value "3" and total 59.7 show "已选3节￥59.7". The total uses plain double-to-text
     * conversion, so 60 shows as "60.0".
     */
    public void getTotal(String value, double total) {
        tvSelectedNum.setVisibility(View.VISIBLE);
        tvSelectedNum.setText("已选" + value + "节￥" + total);
    }

    @Override
    public void onSuccess(Object result, int requestCode) {
        super.onSuccess(result, requestCode);
        // Only a LIVEBUYSERIES reply hides the progress dialog and fills the list. With a status
        // other than 1, the list stays empty.
        if (requestCode == LiveDetailsMiddle.LIVEBUYSERIES) {
            hideMyprogressDialog();
            CurriculumBuySeriesBean liveList = (CurriculumBuySeriesBean) result;
            if (liveList.getStatus() == 1) {
                list.addAll(liveList.getData());
                adapter.checkAll(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goback:
                finish();
                break;
            case R.id.more:
                // isAll true means this press selects everything: enable the pay button, check all
                // items, then flip isAll so the next press clears them.
                if (isAll) {
                    includeCourses(true);
                    more.setText("取消全选");
                    adapter.checkAll(isAll);
                    isAll = false;
                } else {
                    includeCourses(false);
                    more.setText("全选");
                    adapter.checkAll(isAll);
                    isAll = true;
                }
                break;
            case R.id.tv_course_coin_pay:
                Intent intent = new Intent(this, AllBDPayActivity.class);
                // The acSourceName value sent to the payment page depends only on whether
                // video_sid was given. The selected items come from adapter.getLives().
                if (video_sid != null) {
                    intent.putExtra("acSourceName", 3001);
                } else {
                    intent.putExtra("acSourceName", 2002);
                }
                intent.putExtra("lives", adapter.getLives());
                startActivity(intent);
                break;
        }
    }

    /**
     * true makes the pay button clickable in the role's colour. false makes it unclickable and
     * grey.
     */
    public void includeCourses(boolean b) {
        if (b) {
            tvCourseCoinPay.setClickable(true);
            if (PreferencesUtils.getUserInfo().getRole() == 1) {
                tvCourseCoinPay.setBackgroundResource(R.color.title_blue);
            } else {
                tvCourseCoinPay.setBackgroundResource(R.color.green);
            }
        } else {
            tvCourseCoinPay.setClickable(false);
            tvCourseCoinPay.setBackgroundResource(R.color.tv_color_see_work_quizname);
        }
    }
}
