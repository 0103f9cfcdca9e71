/*
 * Shows the details of one live course and offers to buy it. toStart prepares the lists and
 * adapters and reads the "pay_state" and "live_cid" intent extras. It then shows a progress dialog
 * and asks LiveDetailsMiddle for the course. The answer comes back through onSuccess, which fills
 * the cover, price, name, tags, teacher list, summary and times, and keeps the bean for the buy
 * click. The static mActivity points at the running instance from toStart until onDestroy.
 */
package me.dorbevo.talk.android.phone.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.adapter.CurriculumListAdapter;
import me.dorbevo.talk.android.phone.adapter.EvaluateAdapter;
import me.dorbevo.talk.android.phone.adapter.TeacherIntroduceAdapter;
import me.dorbevo.talk.android.phone.bean.LiveDetailsBean;
import me.dorbevo.talk.android.phone.manager.FullyLinearLayoutManager;
import me.dorbevo.talk.android.phone.middle.LiveDetailsMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.FlowTagView;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 列表/直播/直播详情页
 */

public class LiveSeriesOneCourseActivity extends BaseStudentActivity implements View.OnClickListener {

    @Bind(R.id.tv_live_course_name)
    TextView tvLiveCourseName;             //一对一课程 名字
    @Bind(R.id.live_container)
    FlowTagView liveContainer;             //标签容器
    @Bind(R.id.rcy_teacher_introduce)
    RecyclerView rcyTeacherIntroduce;      //老师介绍的recyclerView
    @Bind(R.id.rcy_teacher_arrange)
    RecyclerView rcyTeacherArrange;        //课程安排列表
    @Bind(R.id.live_details_summary)
    TextView liveDetailsSummary;               //课程简介
    @Bind(R.id.live_details_time)
    TextView liveDetailsTime;               //直播时间
    @Bind(R.id.li_curriculum_plan)
    LinearLayout liCurriculumPlan;             //课程安排父容器
    @Bind(R.id.tv_buy_course_left)
    TextView tvBuyCourseLeft;                //购买本课程
    @Bind(R.id.tv_choice_course_right)
    TextView tvChoiceCourseRight;              //选购其他课程
    @Bind(R.id.img_not_beginning_live)
    ImageView imgNotBeginningLive;           //课程背景部分
    @Bind(R.id.img_back_icon)
    ImageView imgBackIcon;
    @Bind(R.id.li_live_jump_pay)
    LinearLayout liLiveJumpPay;

    /**
     * Set in toStart and cleared in onDestroy only while it still points at this instance, so an
     * older instance being destroyed does not wipe a newer one's reference.
     */
    public static Activity mActivity;

    TeacherIntroduceAdapter adapter_introduce;       //介绍adapter
    CurriculumListAdapter adapter_curriculum;        //课程安排adapter

    /**
     * These lists are the backing data handed to the adapters; onSuccess appends to them and then
     * notifies, so they must exist before any adapter wraps them.
     */
    ArrayList<String> list;           //标签的list
    ArrayList<LiveDetailsBean.DataBean.TeacherInfoBean> infoBeen;  //介绍集合
    ArrayList<LiveDetailsBean.DataBean.CoursePlanBean> coursePlanBeen;    //课程安排

    private EvaluateAdapter adapter;

    /**
     * Only the exact value "1" hides the pay bar; any other value shows it.
     */
    String pay_state="";    //判断购买状态


    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_one_course;
    }

    @Override
    public void setData() {

    }

    /**
     * Lists are created before the adapters that wrap them. Two layout managers are needed because
     * a RecyclerView layout manager can be attached to only one RecyclerView at a time.
     */
    @Override
    public void initView() {
        list = new ArrayList<>();
        infoBeen = new ArrayList<>();
        coursePlanBeen = new ArrayList<>();
        liCurriculumPlan.setVisibility(View.GONE);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        adapter_introduce = new TeacherIntroduceAdapter(this, infoBeen);
        adapter_curriculum = new CurriculumListAdapter(this, coursePlanBeen);

        rcyTeacherIntroduce.setLayoutManager(manager);
        rcyTeacherArrange.setLayoutManager(layoutManager);
        rcyTeacherIntroduce.setAdapter(adapter_introduce);
        rcyTeacherArrange.setAdapter(adapter_curriculum);
    }

    @Override
    public void setListeners() {
        tvBuyCourseLeft.setOnClickListener(this);
        tvChoiceCourseRight.setOnClickListener(this);
        imgBackIcon.setOnClickListener(this);
    }

    @Override
    protected void toStart() {
        // Views and adapters are prepared before the request goes out, so onSuccess always finds
        // the lists and adapters it fills.
        mActivity = this;
        initView();
        setListeners();
        pay_state = getIntent().getStringExtra("pay_state");
        // For example "0" or "" leaves the pay bar visible; only "1" hides it.
        if (pay_state.equals("1")) {
            liLiveJumpPay.setVisibility(View.GONE);
        } else {
            liLiveJumpPay.setVisibility(View.VISIBLE);
        }
        String live_cid = getIntent().getStringExtra("live_cid");     //获取课程cid
        // BaseAppCompatActivity's onSuccess and onFailed hide the dialog when the answer comes.
        showMyprogressDialog();
        // The answer arrives in onSuccess with type LiveDetailsMiddle.LIVEDETAILS1.
        new LiveDetailsMiddle(this, this).getLiveOneCourse(live_cid);
        setColor();
    }

    /**
     * 改变颜色
     */
    private void setColor( ) {
        // Role 1 uses title_blue and every other role uses green. Either way the buy button gets a
        // solid background, and the other button gets a white background with text in the same
        // color.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            tvBuyCourseLeft.setBackgroundResource(R.color.title_blue);
            tvChoiceCourseRight.setTextColor(getResources().getColor(R.color.title_blue));
            tvChoiceCourseRight.setBackgroundResource(R.color.white);
        } else {
            tvBuyCourseLeft.setBackgroundResource(R.color.green);
            tvChoiceCourseRight.setTextColor(getResources().getColor(R.color.green));
            tvChoiceCourseRight.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public void onFailed(int type) {
        super.onFailed(type);
    }

    @Override
    public void onSuccess(Object o, int type) {
        super.onSuccess(o, type);
        // Other types are left to the base class's handling only.
        if (type == LiveDetailsMiddle.LIVEDETAILS1) {
            LiveDetailsBean bean = (LiveDetailsBean) o;
            Log.i("msg==>>", JSON.toJSONString(bean));
            // On any status other than 1, no field is filled and the answer is not kept.
            if (bean.getStatus() == 1) {
                // Kept for onClick; until it is set, the buy intent goes out without the "lives"
                // extra.
                this.bean = bean;
                hideMyprogressDialog();
                // With an empty or null cover, the image keeps whatever the layout gives it.
                if (!TextUtils.isEmpty(bean.getData().getCover())) {
                    Picasso.with(this).load(bean.getData().getCover()).into(imgNotBeginningLive);
                }
                // A price of 99, for example, shows as "购买本课程￥99".
                tvBuyCourseLeft.setText("购买本课程￥" + bean.getData().getPrice());//购买课程的价格
                tvLiveCourseName.setText(bean.getData().getName());   //直播 课程名称
                list.addAll(bean.getData().getLabel());                 //添加标签
                infoBeen.addAll(bean.getData().getTeacher_info());  //老师介绍
                // The tag adapter is created once, on the first successful answer, over the same
                // list, so later appends show up through notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new EvaluateAdapter(this, list);
                    liveContainer.setAdapter(adapter);
                }

                liveDetailsSummary.setText(bean.getData().getDescription());   // 直播课程简介
                String all_time = "";
                // Each time is followed by a newline, so ["10:00", "14:00"] becomes
                // "10:00\n14:00\n", and an empty list gives empty text.
                for (int i = 0; i < bean.getData().getTime().size(); i++) {
                    all_time += bean.getData().getTime().get(i) + "\n";
                }

                liveDetailsTime.setText(all_time);
                //刷新Adapter
                adapter_introduce.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        }
    }

    LiveDetailsBean bean;   //课程bean

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_course_left:   //购买本课程
                Intent intent = new Intent(this, AllBDPayActivity.class);
                // The course id is passed only once the details have loaded; "acSourceName" is
                // sent on every buy click.
                if(bean!=null) {
                    intent.putExtra("lives", bean.getData().getLive_cid());
                }
                intent.putExtra("acSourceName",2002);
                startActivity(intent);
                break;
            case R.id.tv_choice_course_right:  // 选购其他课程
                Intent intent1 = new Intent(this, EnrolmentCourseActivity.class);
                startActivity(intent1);
                break;
            case R.id.img_back_icon:  //返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if no newer instance has replaced it.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }
}
