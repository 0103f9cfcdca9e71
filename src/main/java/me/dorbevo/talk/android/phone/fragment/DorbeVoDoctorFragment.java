/*
 * Builds a home screen for daily practice, staged training, short lesson videos and a trial or
 * subscription header, and fills it from several asynchronous requests. onCreateView binds the
 * views and calls toStart, which picks header layouts from GlobalParams.isVip and vipDate and
 * attaches listeners. onResume sends the requests, and every reply comes back through onSuccess,
 * keyed by reqCode. Some replies start further requests: a successful 1003 asks for the vip
 * message, 1006 starts a live login, and 1002 asks for day and contest data. onSuccess stores ids,
 * scores and percentages in fields that onClick later passes to the activities it starts. The
 * popups send their button clicks to the same onClick.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.DayDayExercise;
import me.dorbevo.talk.android.phone.activity.DayDayTi;
import me.dorbevo.talk.android.phone.activity.DoExamActivity;
import me.dorbevo.talk.android.phone.activity.EnrolPageActivity;
import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.activity.HistoryDrillActivity;
import me.dorbevo.talk.android.phone.activity.OpenBDServiceActivity;
import me.dorbevo.talk.android.phone.activity.SelectClassActivity;
import me.dorbevo.talk.android.phone.activity.vip.VipCenterActivity;
import me.dorbevo.talk.android.phone.adapter.CCVideoAdapter;
import me.dorbevo.talk.android.phone.adapter.LevelChooseAdapter;
import me.dorbevo.talk.android.phone.adapter.VipServiceAdapter;
import me.dorbevo.talk.android.phone.bean.DorbeVoDoctorBean;
import me.dorbevo.talk.android.phone.bean.LiveLoginBean;
import me.dorbevo.talk.android.phone.bean.OralContestBean;
import me.dorbevo.talk.android.phone.bean.VipMessageBean;
import me.dorbevo.talk.android.phone.ccvideo.MoreNetClassActivity;
import me.dorbevo.talk.android.phone.middle.DorbeVoDoctorMiddle;
import me.dorbevo.talk.android.phone.middle.LiveLoginMiddle;
import me.dorbevo.talk.android.phone.middle.VipMiddle;
import me.dorbevo.talk.android.phone.utils.BitmapUtil;
import me.dorbevo.talk.android.phone.utils.DateUtils;
import me.dorbevo.talk.android.phone.utils.ImageLoaderOption;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.TimeUtil;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.android.phone.view.FullyLinearLayoutManager;
import me.dorbevo.talk.android.phone.view.MegagameView;
import me.dorbevo.talk.android.phone.view.MyScrollList;
import me.dorbevo.talk.android.phone.view.smilerefresh.PullToRefreshView;
import me.dorbevo.talk.newandroid.phone.R;

public class  DorbeVoDoctorFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bound to the id bd_tv. A successful 1001 reply sets its text to the class title followed by
     * the grade in brackets.
     */
    @Bind(R.id.bd_tv)
    TextView title_tv;

    @Bind(R.id.refreshView)
    PullToRefreshView refreshView;//下拉刷新控件
    /**
     * Shows the max_score string from the 1001 reply's sentence data. The same string decides
     * whether the share button is visible.
     */
    @Bind(R.id.tv_max_score)
    TextView tv_max_score;

    //累计天数
    @Bind(R.id.tv_total_days)
    TextView tv_total_days;

    //每日一题题目名
    @Bind(R.id.tv_topic_name)
    TextView tv_topic_name;

    //每日一练剩余时间
    @Bind(R.id.tv_time_difference)
    TextView tv_time_difference;

    //阶段训练title
    @Bind(R.id.tv_stage_name)
    TextView tv_stage_name;

    //阶段训课 倒计时
    @Bind(R.id.tv_statg_time)
    TextView tv_statg_time;

    //每日一练布局
    @Bind(R.id.li_day_day_lian)
    LinearLayout li_day_day_lian;

    //每日一题布局
    @Bind(R.id.li_day_day_ti)
    RelativeLayout li_day_day_ti;

    //阶段训练布局
    @Bind(R.id.rl_phase_train)
    RelativeLayout rl_phase_train;

    //强化练习布局
    @Bind(R.id.li_phase_train)
    LinearLayout li_phase_train;

    //阶段训练进度
    @Bind(R.id.pro_do_exercise)
    ProgressBar pro_do_exercise;

    //每日一题 倒计时
    @Bind(R.id.dorbevo_countdowntime)
    CountdownView dorbevo_countdowntime;

    //阶段训练、强化练习 倒计时
    @Bind(R.id.statg_ctdown)
    CountdownView statg_ctdown;
    //bd博士布局
    @Bind(R.id.sv_bd_doctor)
    ScrollView sv_bd_doctor;

    //分享
    @Bind(R.id.btn_bd_share)
    Button btn_bd_share;

    //滚动布局
    @Bind(R.id.myscroll)
    ScrollView myscroll;

    //历史训练
    @Bind(R.id.tv_historical_training)
    TextView tv_historical_training;

    //重新选择分班按钮
    @Bind(R.id.btn_again_select_class)
    Button btn_again_select_class;

    //试用开通按钮
    @Bind(R.id.probation_btn)
    Button probation_btn;

    //年级
    @Bind(R.id.probation_level_rl)
    RelativeLayout probation_level_rl;

    /**
     * Tapping this image hides the staged-training tip block and stores that choice through
     * setOpenFirstBD.
     */
    @Bind(R.id.img_illustration_hide)
    ImageView img_illustration_hide;
    //顶部试用布局
    @Bind(R.id.probation_top_rl)
    RelativeLayout probation_top_rl;
    //权益列表
    @Bind(R.id.vip_service_list)
    MyScrollList vip_service_list;
    //顶部 开通布局
    @Bind(R.id.open_top_rl)
    RelativeLayout open_top_rl;
    //顶部过期布局
    @Bind(R.id.enter_rl)
    RelativeLayout enter_rl;

    //试用提示语
    @Bind(R.id.probation_tip)
    TextView probation_tip;

    //试用年级
    @Bind(R.id.probation_level_tv)
    TextView probation_level_tv;

    //用户名
    @Bind(R.id.open_name_tx)
    TextView open_name_tx;

    //用户头像
    @Bind(R.id.open_head_im)
    ImageView open_head_im;

    //开通状态
    @Bind(R.id.open_status_iv)
    ImageView open_status_iv;

    //开通的类型
    @Bind(R.id.vip_type)
    TextView vip_type;

    //vip是否过期文字提示图像
    @Bind(R.id.img_vip_expire)
    ImageView img_vip_expire;

    //开通通道
    @Bind(R.id.enter_btn)
    LinearLayout enter_btn;

    //开通时间
    @Bind(R.id.open_start_time)
    TextView open_start_time;

    //结束时间
    @Bind(R.id.open_end_time)
    TextView open_end_time;

    //进度
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    //博士头部整体布局
    @Bind(R.id.rl_bd_show)
    RelativeLayout rl_bd_show;
    //当前年级text
    @Bind(R.id.tv_select_nj)
    TextView tv_select_nj;

    //每日一题剩余时间布局
    @Bind(R.id.li_remaining_time)
    LinearLayout li_remaining_time;

    //每日一题提示隐藏按钮
    @Bind(R.id.img_ti_is_hide)
    ImageView img_ti_is_hide;

    //阶段训练布局
    @Bind(R.id.rl_training)
    RelativeLayout rl_training;

    //更换当前年级布局
    @Bind(R.id.li_current_grade)
    LinearLayout li_current_grade;
    //    CCVideo view
    @Bind(R.id.bd_recyclerview_horizontal)//水平滑动视图
    RecyclerView bd_recyclerview_horizontal;

    @Bind(R.id.li_more_micro_lessons)//更多微课
    LinearLayout li_more_micro_lessons;

    @Bind(R.id.layout_new_vip)//newVip
            LinearLayout layout_new_vip;

    @Bind(R.id.btn_vip_center)//Vip中心
            Button btnVipCenter;

    @Bind(R.id.li_cc_video)//cc视频整体
            LinearLayout li_cc_video;

    /**
     * Built over data_bean in toStart. A 1001 reply clears that same list, refills it and then
     * calls notifyDataSetChanged; it never assigns a new list.
     */
    CCVideoAdapter ccadapter;

    /**
     * Used as the container in the vip branch of toStart and in vipTry. Each of these inserts a
     * new MegagameView at index 0.
     */
    @Bind(R.id.ll_all)
    LinearLayout mLlAll;

    /**
     * Used as the container only when the user is not vip and the old vip scheme applies, that is,
     * when GlobalParams.isVipV2() is false.
     */
    @Bind(R.id.ll_no_vip)
    LinearLayout mLlNoVip;


    private View view;
    /**
     * Holds the latest successful-or-not 1001 reply. The share click reads its sentence data again
     * instead of using the copied score fields.
     */
    DorbeVoDoctorBean bean;
    /**
     * Assigned only when a 1006 reply has status 1. probationPop reads the mustKnow texts from it,
     * so the trial popup relies on such a reply having arrived first.
     */
    VipMessageBean vipMessageBean;

    /**
     * A new window is created on every probationPop call. The vip_pro_x and check_btn clicks
     * dismiss whichever window was created last.
     */
    PopupWindow probationPop;
    /**
     * Created by showPop. The share and close buttons in that popup both dismiss it through
     * onClick.
     */
    private PopupWindow sucessPop;

    /**
     * Taken from exercise_big. When it is non-empty, the strengthening-practice click adds the
     * "evaluated" extra to the intent.
     */
    private String comment;
    /**
     * Grade entries from a 1006 reply with canTry 0. chooseLevelPop lists them, and the first
     * entry supplies the default vip_classId.
     */
    ArrayList<VipMessageBean.ListEntity.gradeEntity> lList;
    /**
     * The service adapter's backing list. Every 1006 success clears it and flattens the content of
     * all vipIntroduce entries into it.
     */
    ArrayList<VipMessageBean.ListEntity.vipIntroduceEntity.contentEntity> mList;
    VipServiceAdapter service_adapter;

    private String name;
    /**
     * grade_list and number_list are filled in step from the same competition_detail entries, so
     * index i in one matches index i in the other. Both are cleared before each refill, so
     * repeated 1008 replies do not append duplicates.
     */
    ArrayList<String> grade_list;
    ArrayList<String> number_list;

    LevelChooseAdapter level_adapter;
    ListView level_list;
    PopupWindow levelChoosePop;

    //    每日一练 父类id 用于跳转时传递
    private String daily_id;
    //每日一练最高分
    private String max_score;
    //    每日一练最高分获取时间
    private String max_score_time;
    //    每日一练 句子内容
    private String sentence_content;
    //作业ID
    private String job_id;
    //学生表ID
    private String stu_job_id;
    //报名成功弹窗图片地址
    private String dialog_path;
    //每日一练百分比
    private String percent;

    /**
     * The small and big exercise ids come from exercise_small and exercise_big in a 1001 reply.
     * They keep their old values when a later reply lacks that exercise.
     */
    private String job_id_small;
    private String stu_job_id_small;
    private String percent_small;

    /**
     * Sent to ExamCatalogActivity in a bundle when li_phase_train is clicked. percent_big is
     * converted with Integer.valueOf at that moment.
     */
    private String job_id_big;
    private String stu_job_id_big;
    private String percent_big;
    //vip 班级编号ID
    String vip_classId;
    //试用状态
    int canTry;
    /**
     * Each container insertion replaces this reference. Pull-to-refresh calls initData only on the
     * most recently created MegagameView.
     */
    private MegagameView mMegagameView;
    //口语大赛数据
    private String competition_id;
    private String competition_apply_background;
    private String contestMsg;
    private String payMsg;
    private boolean isSeeNameList;
    private String contestDetail;
    private String nameListUrl;
    OralContestBean contest_bean;
    /**
     * Set to true by pull-to-refresh and never reset. From then on, every onSuccess call also runs
     * setRefreshing(false).
     */
    private boolean isRefresh;
    /**
     * Static and recreated each time toStart calls regToWx. shareWx sends through whichever
     * instance was created last.
     */
    public static IWXAPI API;
    //    是否已报名
    public static boolean isAlreadySignUp = false;
    private boolean isContestEntrance;

    List<DorbeVoDoctorBean.DataBean.WeikeBean> data_bean;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent container. ButterKnife.bind must run before
        // toStart, because toStart reads the bound fields at once.
        View view = View.inflate(getActivity(), R.layout.dorbevo_doctor, null);
        ButterKnife.bind(this, view);

        toStart();
        return view;
    }

    private void toStart() {
        // The dialog opened here is closed by hideMyprogressDialog, which both onSuccess and
        // onFailed call.
        showMyprogressDialog();
        grade_list = new ArrayList<>();
        number_list = new ArrayList<>();

        data_bean = new ArrayList<>();

        probation_btn.setClickable(false);
        probation_level_rl.setClickable(false);

        mList = new ArrayList<>();
        lList = new ArrayList<>();
        service_adapter = new VipServiceAdapter(getActivity(), mList);
        vip_service_list.setAdapter(service_adapter);
        vip_service_list.setFocusable(false);

//            当前不是Vip
        if (GlobalParams.isVip == 0) {
            if (GlobalParams.isVipV2()) {
//                新vip
                layout_new_vip.setVisibility(View.VISIBLE);
                layout_new_vip.addView((mMegagameView = new MegagameView(getActivity())), 0);
            } else {
//                旧vip
                if ((GlobalParams.vipDate == null || GlobalParams.vipDate.getEnd_time() == null)) {//不存在则试用
                    probation_top_rl.setVisibility(View.VISIBLE);
                    open_top_rl.setVisibility(View.GONE);
                    rl_bd_show.setVisibility(View.VISIBLE);
                    enter_rl.setVisibility(View.GONE);
                } else {
                    Log.i("jinl", "kom");
                    probation_top_rl.setVisibility(View.GONE);
                    open_top_rl.setVisibility(View.VISIBLE);
                    rl_bd_show.setVisibility(View.VISIBLE);
                    myscroll.setVisibility(View.VISIBLE);
                    enter_rl.setVisibility(View.VISIBLE);
                }
                mLlNoVip.addView((mMegagameView = new MegagameView(getActivity())), 0);
            }
        } else {
            // On the vip side, a missing vipDate or end time shows the open header. A recorded end
            // time hides only rl_bd_show and leaves the other headers as they are in the layout.
            if (GlobalParams.vipDate == null || GlobalParams.vipDate.getEnd_time() == null ) {
                probation_top_rl.setVisibility(View.GONE);
                myscroll.setVisibility(View.VISIBLE);
                open_top_rl.setVisibility(View.VISIBLE);
                enter_rl.setVisibility(View.VISIBLE);
            }else{
                rl_bd_show.setVisibility(View.GONE);
            }
            mLlAll.addView((mMegagameView = new MegagameView(getActivity())), 0);
        }
            //初始化微信
        regToWx();
        // The main content stays hidden until a successful 1001 reply makes it visible again at
        // the end of that branch.
        sv_bd_doctor.setVisibility(View.GONE);
        refreshView.setColorSchemeColors(Color.RED, Color.BLUE);
        refreshView.setSmileStrokeWidth(8);
        refreshView.setSmileInterpolator(new LinearInterpolator());
        refreshView.setSmileAnimationDuration(2000);
        // On a pull, the fragment asks again for day data and contest data and reloads the
        // MegagameView. Setting isRefresh first is what makes onSuccess stop the spinner when the
        // replies arrive.
        refreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                new DorbeVoDoctorMiddle(DorbeVoDoctorFragment.this, getActivity()).getDayData(PreferencesUtils.getUid(), PreferencesUtils.getVipClass());
                new VipMiddle(getActivity(), DorbeVoDoctorFragment.this).getOralContestData(UserUtil.getUerInfo(getActivity()).getUid(), "1234");
                mMegagameView.initData();
            }
        });
            //每日一练
        li_day_day_lian.setOnClickListener(this);
            //每日一练分享
        btn_bd_share.setOnClickListener(this);
            //每日一题
        li_day_day_ti.setOnClickListener(this);
            //历史训练
        tv_historical_training.setOnClickListener(this);
            //阶段训练/强化练习
        li_phase_train.setOnClickListener(this);
            //重新分班
        btn_again_select_class.setOnClickListener(this);
            //选择  年级
        probation_level_rl.setOnClickListener(this);
            //试用立即开通
        probation_btn.setOnClickListener(this);
            //立即进入开通服务
        enter_btn.setOnClickListener(this);
            //每日一训、阶段训练、强化训练 提示教程隐藏
        img_ti_is_hide.setOnClickListener(this);
        img_illustration_hide.setOnClickListener(this);
        li_more_micro_lessons.setOnClickListener(this);
        btnVipCenter.setOnClickListener(this);
        //水平滚动
        FullyLinearLayoutManager mLinearLayoutManager = new FullyLinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bd_recyclerview_horizontal.setLayoutManager(mLinearLayoutManager);
        ccadapter = new CCVideoAdapter(data_bean, getActivity());
        bd_recyclerview_horizontal.setAdapter(ccadapter);
    }

    //注册微信
    public void regToWx() {
        API = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", true);
        API.registerApp("YOUR_WX_APP_ID");
    }

    //分享微信链接
    public void shareWx(String title, String content, String url, int success_type) {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = title;
        msg.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.dorbevo3);
        // The check is on pixel count, not bytes. A 200×200 image has 40000 pixels, which is more
        // than 32768, so it is scaled to 64×64. A 150×150 image has 22500 pixels and is kept as it
        // is.
        if ((thumb.getWidth() * thumb.getHeight()) > (32 * 1024)) {
            thumb = BitmapUtil.zoomImage(getActivity(), thumb, 64, 64);
        }
        msg.thumbData = Utils.bmpToByteArray(thumb, true);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes each request's transaction string distinct, so
        // the SDK's response can be matched to its request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = success_type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        API.sendReq(req);
    }

    /**
     * One callback serves every request made with this fragment as listener. reqCode picks the
     * reply type: 1001 DorbeVoDoctorBean, 1006 VipMessageBean, 1003 BaseBean, 1002 LiveLoginBean,
     * 1008 OralContestBean. Each branch casts object to that type, so a code paired with another
     * type throws ClassCastException.
     */
    @Override
    public void onSuccess(Object object, int reqCode) {
        // The dialog is hidden here and again at the end of the method, so every reply code closes
        // it, including codes that no branch handles.
        super.onSuccess(object, reqCode);
        hideMyprogressDialog();
        //Bd博士课程
        if (reqCode == 1001) {
            // The popup is shown before the reply is checked. As a result, it appears even when
            // the 1001 status is not 1.
            if (isAlreadySignUp) {
                showPop();
                isAlreadySignUp = false;
            }
            bean = (DorbeVoDoctorBean) object;
            // The code needs status 1 and a non-null data object. Otherwise it only shows the
            // server message, and the content view stays as it was.
            if (bean.getStatus() == 1 && bean.getData() != null) {

                // Any successful day data hides all three header layouts, whichever of them
                // toStart or a 1006 reply had shown.
                rl_bd_show.setVisibility(View.GONE);
                open_top_rl.setVisibility(View.GONE);
                probation_top_rl.setVisibility(View.GONE);

                // When weike is null, the video strip is hidden. When it is present, its items
                // replace the previous list contents.
                if (bean.getData().getWeike()!=null){//cc video

                    //水平滑动
                    data_bean.clear();

                    li_cc_video.setVisibility(View.VISIBLE);
                    data_bean.addAll(bean.getData().getWeike());
                    ccadapter.notifyDataSetChanged();
                }else{
                    li_cc_video.setVisibility(View.GONE);
                }
                if (bean.getData().getModify_grade_status() == 1) {
                    li_current_grade.setVisibility(View.VISIBLE);
                } else {
                    li_current_grade.setVisibility(View.GONE);
                }
                // The small exercise ids are saved here, before any view work, because the
                // daily-question click reads them later.
                if (bean.getData().getExercise_small() != null) {
                    stu_job_id_small = bean.getData().getExercise_small().getStu_job_id();
                    job_id_small = bean.getData().getExercise_small().getJob_id();
                }

                if (bean.getData().getExercise_big() != null) {
                    stu_job_id_big = bean.getData().getExercise_big().getStu_job_id();
                    job_id_big = bean.getData().getExercise_big().getJob_id();
                    percent_big = bean.getData().getExercise_big().getPercent();
                    comment = bean.getData().getExercise_big().getComment();
                }
                tv_select_nj.setText("当前年段:" + bean.getData().getGrade());
                title_tv.setText("B.D.博士班(" + bean.getData().getGrade() + ")");

                if (bean.getData().getSentence() != null) {
                    max_score = bean.getData().getSentence().getMax_score();
                    // The placeholder score text hides the share button. The share click checks
                    // the same text again before building the link.
                    if (max_score.equals("暂无")) {
                        btn_bd_share.setVisibility(View.GONE);
                    } else {
                        btn_bd_share.setVisibility(View.VISIBLE);
                    }
                    max_score_time = bean.getData().getSentence().getMax_score_time();
                    sentence_content = bean.getData().getSentence().getSentence_content();
                    daily_id = bean.getData().getSentence().getDaily_id();
                    percent = bean.getData().getSentence().getPercent();
                    li_day_day_lian.setVisibility(View.VISIBLE);
                    tv_max_score.setText(bean.getData().getSentence().getMax_score());
                    tv_total_days.setText("累计训练" + bean.getData().getSentence().getTotal_days() + "天");
                } else {
                    li_day_day_lian.setVisibility(View.GONE);
                }

                // When exercise_small is present, the card shows its name and a countdown. When it
                // is absent and the getOpenFirstBD1 flag is false, the card shows the update
                // notice and is made unclickable. When the flag is true, the card is hidden.
                if (bean.getData().getExercise_small() != null) {
                    li_day_day_ti.setClickable(true);
                    img_ti_is_hide.setVisibility(View.GONE);
                    li_remaining_time.setVisibility(View.VISIBLE);
                    li_day_day_ti.setVisibility(View.VISIBLE);
                    tv_topic_name.setText(bean.getData().getExercise_small().getName());

                    // The remaining time is the end time minus now, in milliseconds. The two
                    // customTimeShow calls differ only in their first flag, which is turned on
                    // when more than 86400000 ms (one day) remain. For example, 30 hours is
                    // 108000000 ms and turns it on, while 5 hours is 18000000 ms and leaves it
                    // off.
                    Long ms_time = DateUtils.getTime(bean.getData().getExercise_small().getEnd_time()) - System.currentTimeMillis();
                    dorbevo_countdowntime.start(ms_time);
                    if (ms_time > 86400000) {
                        dorbevo_countdowntime.customTimeShow(true, true, true, true, false);
                    } else {
                        dorbevo_countdowntime.customTimeShow(false, true, true, true, false);
                    }
                } else {
                    if (!PreferencesUtils.getOpenFirstBD1()) {
                        li_day_day_ti.setClickable(false);
                        img_ti_is_hide.setVisibility(View.VISIBLE);
                        tv_topic_name.setText("内容明日早6点准时更新，敬请期待！");
                        li_remaining_time.setVisibility(View.GONE);
                    } else {
                        img_ti_is_hide.setVisibility(View.GONE);
                        li_day_day_ti.setVisibility(View.GONE);
                        li_remaining_time.setVisibility(View.GONE);
                    }
                }

                if (bean.getData().getExercise_big() != null) {
                    rl_phase_train.setVisibility(View.VISIBLE);
                    li_phase_train.setVisibility(View.VISIBLE);
                    // The code appends "   新 " and styles the first " 新 " it finds. For the name
                    // "Unit3", the string is "Unit3   新 ": the match starts at index 7 and ends at
                    // index 10, so indices 7 to 9 get the 14dp size, the ceng background and white
                    // text.
                    String str2 = bean.getData().getExercise_big().getName() + "   新 ";
                    int stat2 = str2.indexOf(" 新 ");
                    int end2 = stat2 + " 新 ".length();
                    SpannableStringBuilder builder2 = new SpannableStringBuilder(str2);
                    builder2.setSpan(new AbsoluteSizeSpan(Utils.dip2px(getActivity(), 14)), stat2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder2.setSpan(new BackgroundColorSpan(getActivity().getResources().getColor(R.color.ceng)), stat2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder2.setSpan(new ForegroundColorSpan(Color.WHITE), stat2, end2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_stage_name.setText(builder2);
                    Long ms_stage_time = DateUtils.getTime(bean.getData().getExercise_big().getEnd_time());
                    ms_stage_time = ms_stage_time - System.currentTimeMillis();
                    statg_ctdown.start(ms_stage_time);
                    if (ms_stage_time > 86400000) {
                        statg_ctdown.customTimeShow(true, true, true, true, false);
                    } else {
                        statg_ctdown.customTimeShow(false, true, true, true, false);
                    }
                    // percent must be an integer string, because Integer.parseInt throws
                    // NumberFormatException for anything else, including null.
                    pro_do_exercise.setProgress(Integer.parseInt(bean.getData().getExercise_big().getPercent()));
                } else {
                    // Without exercise_big, the getOpenFirstBD flag decides between two cases. If
                    // it is false, the tip block is shown without the entry row. If it is true,
                    // the whole section is hidden.
                    if (!PreferencesUtils.getOpenFirstBD()) {
                        rl_training.setVisibility(View.VISIBLE);
                        rl_phase_train.setVisibility(View.VISIBLE);
                        li_phase_train.setVisibility(View.GONE);
                    } else {
                        rl_training.setVisibility(View.GONE);
                        rl_phase_train.setVisibility(View.GONE);
                        li_phase_train.setVisibility(View.GONE);
                    }
                }
                if (isRefresh)
                    refreshView.setRefreshing(false);
                sv_bd_doctor.setVisibility(View.VISIBLE);
            } else {
                UIUtils.showToastSafe(bean.getMsg());
            }
        } else if (reqCode == 1006) {
            // The 1006 branch handles the vip message. The scroll area is made visible before the
            // status is checked.
            myscroll.setVisibility(View.VISIBLE);
            VipMessageBean bean = (VipMessageBean) object;
            if (bean.getStatus() == 1) {
                vipMessageBean = bean;
                // A successful vip message starts a live login. Its 1002 reply then requests day
                // and contest data.
                new LiveLoginMiddle(getActivity(), DorbeVoDoctorFragment.this).liveloginV39(PreferencesUtils.getUserInfo().getUid(), Utils.getAPPInfo(getActivity()));
                // The code assumes that data and its vipMessage list each have at least one
                // element. An empty list throws IndexOutOfBoundsException.
                canTry = bean.getData().get(0).getVipMessage().get(0).getCanTry();
                if (canTry == 0) {
                    probation_top_rl.setVisibility(View.VISIBLE);
                    open_top_rl.setVisibility(View.GONE);
                    enter_rl.setVisibility(View.GONE);

                    probation_btn.setClickable(true);
                    probation_level_rl.setClickable(true);
                    probation_tip.setText(bean.getData().get(0).getTip());
                    // The first grade entry becomes the default class id and the label shown in
                    // the trial header. The label is set only when the list is not empty.
                    if (bean.getData().get(0).getGrade() != null && bean.getData().get(0).getGrade().size() > 0) {
                        lList.clear();
                        lList.addAll(bean.getData().get(0).getGrade());
                        vip_classId = lList.get(0).getContent();
                        probation_level_tv.setText(lList.get(0).getTitle());
                    }

                } else {
                    // The name and avatar are shown only when stored user info exists and has a
                    // non-empty name.
                    if (PreferencesUtils.getUserInfo() != null && !TextUtils.isEmpty(PreferencesUtils.getUserInfo().getName())) {
                        open_name_tx.setText(PreferencesUtils.getUserInfo().getName());
                        ImageLoader.getInstance().displayImage(PreferencesUtils.getUserInfo().getAvatar(), open_head_im, ImageLoaderOption.getOptions());
                    }
                    probation_top_rl.setVisibility(View.GONE);
                    myscroll.setVisibility(View.VISIBLE);

                    open_top_rl.setVisibility(View.VISIBLE);
                    enter_rl.setVisibility(View.VISIBLE);
                    // The userMessage string "false" means there is no user record. Any other
                    // value is parsed as JSON, and a null parse result skips the rest of this
                    // block.
                    if (!"false".equals(bean.getData().get(0).getVipMessage().get(0).getUserMessage())) {
                        JSONObject jsonObject = JSONObject.parseObject(bean.getData().get(0).getVipMessage().get(0).getUserMessage());
                        if (jsonObject != null) {
                            if (canTry == 1||canTry == 2) {
                                rl_bd_show.setVisibility(View.GONE);
                            } else {
                                //vip 过期
                                img_vip_expire.setVisibility(View.VISIBLE);
                                open_top_rl.setBackgroundResource(R.mipmap.vip_bg_close);
                                open_status_iv.setImageResource(R.mipmap.info_teacher_status0);
                                // vip_ways 0 selects the trial-card expired label, and any other
                                // value selects the paid-card label. Both cases use the same enter
                                // background.
                                if (jsonObject.getIntValue("vip_ways") == 0) {
                                    vip_type.setText(R.string.vip_probation_card_name_over);
                                    enter_btn.setBackgroundResource(R.mipmap.vip_enter_2);
                                } else {
                                    vip_type.setText(R.string.vip_open_card_name_over);
                                    enter_btn.setBackgroundResource(R.mipmap.vip_enter_2);
                                }
                            }

                            // The class id is saved to preferences, so later getDayData calls send
                            // it through PreferencesUtils.getVipClass().
                            vip_classId = jsonObject.getString("vip_classId");
                            PreferencesUtils.setVipClass(vip_classId);
                            Date data_1 = jsonObject.getDate("create_time");
                            Date data_2 = jsonObject.getDate("end_time");
                            // Progress is elapsed days times 100, divided by total days, and
                            // capped at 100. For example, 12 of 30 days gives 40. When 35 days
                            // have passed out of 30, or when total is 0, the division is skipped
                            // and progress stays 100.
                            int total = TimeUtil.getIntervalDays(data_1, data_2);

                            Date data_3 = new Date();
                            int now_time = TimeUtil.getIntervalDays(data_1, data_3);

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
                            open_start_time.setText(simpleDateFormat.format(data_1));
                            open_end_time.setText(simpleDateFormat.format(data_2));

                            int percent = 100;
                            if (total > now_time) {
                                percent = now_time * 100 / total;
                            }
                            progressBar.setProgress(percent);
                        }
                    }
                }
                // The services list is rebuilt from every vipIntroduce entry, and then
                // set_vip_probation_view notifies the adapter.
                mList.clear();
                if (bean.getData().get(0).getVipIntroduce() != null && bean.getData().get(0).getVipIntroduce().size() > 0) {
                    for (int i = 0; i < bean.getData().get(0).getVipIntroduce().size(); i++) {
                        mList.addAll(bean.getData().get(0).getVipIntroduce().get(i).getContent());
                    }
                }
                set_vip_probation_view();
            } else {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_LONG).show();
            }
        } else if (reqCode == 1003) {
            // On a successful 1003 reply, the dialog is shown again and the vip message is
            // requested. The 1006 reply then redraws the header.
            BaseBean base = (BaseBean) object;
            if (base.getStatus() == 1) {
                showMyprogressDialog();
                new VipMiddle(getActivity(), DorbeVoDoctorFragment.this).vipMessage(UserUtil.getUerInfo(getActivity()).getUid(), Utils.getAPPInfo(getActivity()));
            } else {
                Toast.makeText(getActivity(), base.getMsg(), Toast.LENGTH_LONG).show();
            }
        } else if (reqCode == 1002) {
            // The 1002 branch copies the live login vip state into GlobalParams and preferences.
            // The request at the end of the branch runs after those updates, so it sends the new
            // vip class.
            LiveLoginBean data = (LiveLoginBean) object;
            if (data.getStatus() == 1) {
                if (data.getData() != null && data.getData().size() > 0) {
                    GlobalParams.isVip = data.getData().get(0).getIsVip();
                    PreferencesUtils.setVip(data.getData().get(0).getIsVip());
                    if (data.getData().get(0).getVip_date().size() > 0) {
                        new DorbeVoDoctorMiddle(this, getActivity()).getDayData(PreferencesUtils.getUid(), PreferencesUtils.getVipClass());
                        GlobalParams.vipDate = data.getData().get(0).getVip_date().get(0);
                        PreferencesUtils.saveVipInfo(data.getData().get(0).getVip_date().get(0));
                        PreferencesUtils.setVipWays(data.getData().get(0).getVip_date().get(0).getVip_ways());
                        PreferencesUtils.setVipClass(data.getData().get(0).getVip_date().get(0).getVip_class());
                    } else {
                        // When there are no vip dates, the stored vip info, ways and class are all
                        // cleared, so later requests send an empty class.
                        GlobalParams.vipDate = null;
                        PreferencesUtils.saveVipInfo(null);
                        PreferencesUtils.setVipWays("");
                        PreferencesUtils.setVipClass("");
                    }
                }
                showMyprogressDialog();
                new DorbeVoDoctorMiddle(this, getActivity()).getDayData(GlobalParams.userInfo.getUid(), PreferencesUtils.getVipClass());
                new VipMiddle(getActivity(), this).getOralContestData(UserUtil.getUerInfo(getActivity()).getUid(), "1234");
            } else {
                Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_LONG).show();
            }
        } else if (reqCode == 1008) {
            // In the 1008 branch, before_apply is checked first. If it is null, the stages of
            // alreay_apply are tried in a fixed order, and only the first non-null stage is
            // handled. The code then assumes getAlreay_apply() is non-null.
            contest_bean = (OralContestBean) object;
            if (contest_bean.getStatus() == 1 && contest_bean.getData() != null) {
                if (contest_bean.getData().getCompetition_url() != null)
                    contestDetail = contest_bean.getData().getCompetition_url();
                if (contest_bean.getData().getBefore_apply() != null) {
                    name = contest_bean.getData().getBefore_apply().getTitle();
                    grade_list.clear();
                    number_list.clear();
                    for (int i = 0; i < contest_bean.getData().getBefore_apply().getCompetition_detail().size(); i++) {
                        grade_list.add(contest_bean.getData().getBefore_apply().getCompetition_detail().get(i).getName());
                        number_list.add(contest_bean.getData().getBefore_apply().getCompetition_detail().get(i).getId());
                    }
                    competition_apply_background = contest_bean.getData().getBefore_apply().getCompetition_apply_background();
                    competition_id = contest_bean.getData().getBefore_apply().getCompetition_id();
                    dialog_path = contest_bean.getData().getBefore_apply().getCompetition_apply_success();
                    // contestMsg and payMsg each join two server texts with '#': the title and
                    // content, and the price and content.
                    contestMsg = contest_bean.getData().getBefore_apply().getCompetition_message().getTitle() + "#" + contest_bean.getData().getBefore_apply().getCompetition_message().getContent();
                    payMsg = contest_bean.getData().getBefore_apply().getCompetition_price().getPrice() + "#" + contest_bean.getData().getBefore_apply().getCompetition_price().getContent();
                } else if (contest_bean.getData().getAlreay_apply().getPre_before_competition() != null) {
                    contest_bean.getData().getAlreay_apply().getPre_before_competition().getMsg().replace((contest_bean.getData().getAlreay_apply().getPre_before_competition().getDay() + ""),
                            "<font color='#FC1B3F'>" + contest_bean.getData().getAlreay_apply().getPre_before_competition().getDay() + "</font>");
                } else if (contest_bean.getData().getAlreay_apply().getPre_mokao_competition() != null) {
                    // An empty student homework id leads to a toast with the server message, and
                    // no job ids are stored for this stage.
                    if (TextUtils.isEmpty(contest_bean.getData().getAlreay_apply().getPre_mokao_competition().getCompetion_mokao().getHomework_student_id())) {
                        UIUtils.showToastSafe(contest_bean.getData().getAlreay_apply().getPre_mokao_competition().getCompetion_mokao().getMessage());
                        contest_bean.getData().getAlreay_apply().getPre_mokao_competition().getMsg().replace((contest_bean.getData().getAlreay_apply().getPre_mokao_competition().getDay() + ""),
                                "<font color='#FC1B3F'>" + contest_bean.getData().getAlreay_apply().getPre_mokao_competition().getDay() + "</font>");
                    } else {
                        // job_id and stu_job_id are shared by every contest stage. Whichever stage
                        // the latest reply selects overwrites them.
                        stu_job_id = contest_bean.getData().getAlreay_apply().getPre_mokao_competition().getCompetion_mokao().getHomework_student_id();
                        job_id = contest_bean.getData().getAlreay_apply().getPre_mokao_competition().getCompetion_mokao().getHomework_message().getId();
                        contest_bean.getData().getAlreay_apply().getPre_mokao_competition().getMsg().replace((contest_bean.getData().getAlreay_apply().getPre_mokao_competition().getDay() + ""),
                                "<font color='#FC1B3F'>" + contest_bean.getData().getAlreay_apply().getPre_mokao_competition().getDay() + "</font>");
                        String title = contest_bean.getData().getAlreay_apply().getPre_mokao_competition().getCompetion_mokao().getHomework_message().getTitle().replace("（", "(").replace("）", ")") + "   新 ";
                        int stat = title.indexOf(" 新 ");
                        int end = stat + " 新 ".length();
                        SpannableStringBuilder builder = new SpannableStringBuilder(title);
                        builder.setSpan(new AbsoluteSizeSpan(Utils.dip2px(getActivity(), 14)), stat, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new BackgroundColorSpan(getActivity().getResources().getColor(R.color.ceng)), stat, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(Color.WHITE), stat, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        Long contest_time = DateUtils.getTime(contest_bean.getData().getAlreay_apply().getPre_mokao_competition().getCompetion_mokao().getHomework_message().getEnd_time());
                        contest_time = contest_time - System.currentTimeMillis();
                    }
                } else if (contest_bean.getData().getAlreay_apply().getPre_begin_competition() != null) {
                    // Both the student homework id and the message id must be non-null. Otherwise
                    // the user sees an error toast and the ids keep their earlier values.
                    if (contest_bean.getData().getAlreay_apply().getPre_begin_competition().getCompetion_paper().getHomework_student_id() != null
                            && contest_bean.getData().getAlreay_apply().getPre_begin_competition().getCompetion_paper().getHomework_message().getId() != null) {
                        stu_job_id = contest_bean.getData().getAlreay_apply().getPre_begin_competition().getCompetion_paper().getHomework_student_id();
                        job_id = contest_bean.getData().getAlreay_apply().getPre_begin_competition().getCompetion_paper().getHomework_message().getId();
                        String title = contest_bean.getData().getAlreay_apply().getPre_begin_competition().getCompetion_paper().getHomework_message().getTitle().replace("（", "(").replace("）", ")") + "   新 ";
                        int stat = title.indexOf(" 新 ");
                        int end = stat + " 新 ".length();
                        SpannableStringBuilder builder = new SpannableStringBuilder(title);
                        builder.setSpan(new AbsoluteSizeSpan(Utils.dip2px(getActivity(), 14)), stat, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new BackgroundColorSpan(getActivity().getResources().getColor(R.color.ceng)), stat, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(Color.WHITE), stat, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        long start_time = DateUtils.getTime(contest_bean.getData().getAlreay_apply().getPre_begin_competition().getCompetion_paper().getHomework_message().getEnd_time());
                        Long contest_time = start_time - System.currentTimeMillis();
                    } else {
                        UIUtils.showToastSafe("试题获取错误，请您联系伴读君解决此问题");
                    }
                } else if (contest_bean.getData().getAlreay_apply().getPre_result_competition() != null) {
                    // The result stages keep the check url for the name list and set
                    // isSeeNameList.
                    nameListUrl = contest_bean.getData().getAlreay_apply().getPre_result_competition().getCheck_url();
                    isSeeNameList = true;
                } else if (contest_bean.getData().getAlreay_apply().getFinal_before_competition() != null) {
                    contest_bean.getData().getAlreay_apply().getFinal_before_competition().getMsg().replace((contest_bean.getData().getAlreay_apply().getFinal_before_competition().getDay() + ""),
                            "<font color='#FC1B3F'>" + contest_bean.getData().getAlreay_apply().getFinal_before_competition().getDay() + "</font>");
                    nameListUrl = contest_bean.getData().getAlreay_apply().getFinal_before_competition().getCheck_url();
                    isSeeNameList = true;
                } else if (contest_bean.getData().getAlreay_apply().getFinal_mokao_competition() != null) {
                    stu_job_id = contest_bean.getData().getAlreay_apply().getFinal_mokao_competition().getCompetion_mokao_fin().getHomework_student_id();
                    job_id = contest_bean.getData().getAlreay_apply().getFinal_mokao_competition().getCompetion_mokao_fin().getHomework_message().getId();
                    String title = contest_bean.getData().getAlreay_apply().getFinal_mokao_competition().getCompetion_mokao_fin().getHomework_message().getTitle().replace("（", "(").replace("）", ")") + "   新 ";
                    int stat = title.indexOf(" 新 ");
                    int end = stat + " 新 ".length();
                    SpannableStringBuilder builder = new SpannableStringBuilder(title);
                    builder.setSpan(new AbsoluteSizeSpan(Utils.dip2px(getActivity(), 14)), stat, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new BackgroundColorSpan(getActivity().getResources().getColor(R.color.ceng)), stat, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.WHITE), stat, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    contest_bean.getData().getAlreay_apply().getFinal_mokao_competition().getMsg().replace((contest_bean.getData().getAlreay_apply().getFinal_mokao_competition().getDay() + ""),
                            "<font color='#FC1B3F'>" + contest_bean.getData().getAlreay_apply().getFinal_mokao_competition().getDay() + "</font>");
                    Long contest_time = DateUtils.getTime(contest_bean.getData().getAlreay_apply().getFinal_mokao_competition().getCompetion_mokao_fin().getHomework_message().getEnd_time());
                    contest_time = contest_time - System.currentTimeMillis();
                } else if (contest_bean.getData().getAlreay_apply().getFinal_begin_competition() != null) {
                    job_id = contest_bean.getData().getAlreay_apply().getFinal_begin_competition().getCompetion_paper().getHomework_message().getId();
                    stu_job_id = contest_bean.getData().getAlreay_apply().getFinal_begin_competition().getCompetion_paper().getHomework_student_id();
                    String title = contest_bean.getData().getAlreay_apply().getFinal_begin_competition().getCompetion_paper().getHomework_message().getTitle().replace("（", "(").replace("）", ")") + "   新 ";
                    int stat = title.indexOf(" 新 ");
                    int end = stat + " 新 ".length();
                    SpannableStringBuilder builder = new SpannableStringBuilder(title);
                    builder.setSpan(new AbsoluteSizeSpan(Utils.dip2px(getActivity(), 14)), stat, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new BackgroundColorSpan(getActivity().getResources().getColor(R.color.ceng)), stat, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.WHITE), stat, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    Long contest_time = DateUtils.getTime(contest_bean.getData().getAlreay_apply().getFinal_begin_competition().getCompetion_paper().getHomework_message().getEnd_time()) - System.currentTimeMillis();
                } else if (contest_bean.getData().getAlreay_apply().getFinal_result_competition() != null) {
                    nameListUrl = contest_bean.getData().getAlreay_apply().getFinal_result_competition().getCheck_url();
                    isSeeNameList = true;
                }
            }
        }
        // For every reply code, the dialog is hidden and the pull spinner is stopped once a
        // refresh has happened.
        hideMyprogressDialog();
        if (isRefresh)
            refreshView.setRefreshing(false);
    }

    @Override
    public void onFailed(int reqCode) {
        // A failed request only hides the progress dialog. The pull spinner is not stopped here.
        super.onFailed(reqCode);
        hideMyprogressDialog();
    }

    /**
     * Returns the seconds from time1 to time2, both in "yyyy-MM-dd HH:mm:ss" format. Times one
     * hour apart give 3600, and a time2 earlier than time1 gives a negative result. If either
     * string fails to parse, the method returns null.
     */
    public Long getTimeDifferenceHour(String time1, String time2) {
        Long diff = null;
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            diff = sd.parse(time1).getTime();
            diff = (sd.parse(time2).getTime() - diff) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            diff = null;
        }
        return diff;
    }

    /**
     * 获得当前日期
     *
     * @return 格式：yyyy-MM-dd HH:mm:ss
     */
    public String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }

    /**
     * This runs on every resume. When the sign-up flag is set, it sends an extra pair of requests.
     * A non-vip user gets the vip message request, whose chain leads to day data; a vip user gets
     * day and contest data directly. It also resets is_double_score.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isAlreadySignUp) {
            new DorbeVoDoctorMiddle(this, getActivity()).getDayData(PreferencesUtils.getUid(), PreferencesUtils.getVipClass());
            new VipMiddle(getActivity(), this).getOralContestData(UserUtil.getUerInfo(getActivity()).getUid(), "1234");
        }

        if (GlobalParams.isVip == 0) {
            new VipMiddle(getActivity(), DorbeVoDoctorFragment.this).vipMessage(UserUtil.getUerInfo(getActivity()).getUid(), Utils.getAPPInfo(getActivity()));
        } else {
            new DorbeVoDoctorMiddle(this, getActivity()).getDayData(PreferencesUtils.getUid(), PreferencesUtils.getVipClass());
            new VipMiddle(getActivity(), this).getOralContestData(UserUtil.getUerInfo(getActivity()).getUid(), "1234");
        }
        GlobalParams.is_double_score = false;
    }

    /**
     * This handles clicks on the fragment's own views and on views inside the popups, because
     * probationPop and showPop register this fragment as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.probation_level_rl:
                chooseLevelPop();
                break;
            case R.id.probation_btn:
                probationPop();
                break;
            case R.id.enter_btn:
                // The activity is started with request code 110. onActivityResult acts only on
                // request code 1, so nothing handles this result here.
                Intent intent = new Intent(getActivity(), OpenBDServiceActivity.class);
                intent.putExtra("name", "开通B.D.博士");
                startActivityForResult(intent, 110);
                break;
            case R.id.btn_vip_center:
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                break;
            case R.id.li_day_day_lian://每日一练
                Intent day_day_lian = new Intent(getActivity(), DayDayExercise.class);
                day_day_lian.putExtra("max_score", max_score);
                day_day_lian.putExtra("max_score_time", max_score_time);
                day_day_lian.putExtra("sentence_content", sentence_content);
                day_day_lian.putExtra("daily_id", daily_id);
                startActivity(day_day_lian);
                break;
            case R.id.btn_bd_share://分享成绩
                if (bean.getData().getSentence().getMax_score().equals("暂无")){
                    UIUtils.showToastSafe("你今天还未练习，赶快去练习吧！");
                    return;
                }
                // The day parameter is at least 1: a total_days of "0" sends 1, and "5" sends 5.
                // total_days must parse as an integer.
                String url = "http://share.example/?name=" + UserUtil.getUerInfo(getActivity()).getName() + "&day=" + (Integer.parseInt(bean.getData().getSentence().getTotal_days()) > 0 ? bean.getData().getSentence().getTotal_days() : 1) + "&score=" + bean.getData().getSentence().getMax_score();
                String title = "今天我在伴读每日一练得到了" + bean.getData().getSentence().getMax_score() + "分，来跟我pk吧";
                String content = "伴读App，独有智能评分系统，您口语学习的好帮手";
                shareWx(title, content, url + "&avatar=" + UserUtil.getUerInfo(getActivity()).getAvatar() + "&percent=" + percent, 1);

                break;
            case R.id.li_day_day_ti://每日一题
                // The static selection collections in DoExamActivity and ExamCatalogActivity are
                // cleared, so the started exercise begins with empty shared collections.
                DoExamActivity.choosesThreeItem.clear();
                DoExamActivity.choosesSix.clear();
                DoExamActivity.choosesFive.clear();
                DoExamActivity.choosesSeven.clear();
                DoExamActivity.choosesFourItem.clear();
                DoExamActivity.choosesEight.clear();
                ExamCatalogActivity.submitTask.clear();
                Intent ti_intent = new Intent(getActivity(), DayDayTi.class);
                ti_intent.putExtra("job_id", job_id_small);
                ti_intent.putExtra("stu_job_id", stu_job_id_small);
                startActivity(ti_intent);
                break;
            case R.id.img_ti_is_hide:
                li_day_day_ti.setVisibility(View.GONE);
                // Saves the dismissal in preferences. A later 1001 reply reads the stored flags
                // when the matching exercise is absent.
                PreferencesUtils.setOpenFirstBD(true, "2");
                break;
            case R.id.tv_historical_training://历史训练
                startActivity(new Intent(getActivity(), HistoryDrillActivity.class));
                break;
            case R.id.img_illustration_hide://阶段训练提示隐藏
                rl_phase_train.setVisibility(View.GONE);
                rl_training.setVisibility(View.GONE);
                PreferencesUtils.setOpenFirstBD(true, "1");
                break;
            case R.id.li_phase_train://强化练习
                Intent phase_intent = new Intent(getActivity(), ExamCatalogActivity.class);
                DoExamActivity.choosesThreeItem.clear();
                DoExamActivity.choosesSix.clear();
                DoExamActivity.choosesFive.clear();
                DoExamActivity.choosesSeven.clear();
                DoExamActivity.choosesFourItem.clear();
                DoExamActivity.choosesEight.clear();
                ExamCatalogActivity .submitTask.clear();
                if (!TextUtils.isEmpty(comment)) {
                    phase_intent.putExtra("evaluated", true);
                }
                GlobalParams.isWorkType = 2;
                StudentWorkFragment.job_status = 0;
                Bundle bundle = new Bundle();
                // percent_big must be an integer string. li_phase_train is visible only after a
                // 1001 reply that included exercise_big, which is the reply that sets this value.
                bundle.putInt("percent", Integer.valueOf(percent_big));
                // Concatenating with "" turns a null id into the text "null" instead of storing a
                // null extra.
                bundle.putString("job_id", job_id_big + "");
                bundle.putString("stu_job_id", stu_job_id_big + "");
                bundle.putString("uid", PreferencesUtils.getUid());
                bundle.putBoolean("isvip", true);
                bundle.putBoolean("isdrill", true);
                phase_intent.putExtra("data", bundle);
                startActivity(phase_intent);
                break;
            case R.id.li_more_micro_lessons://更多微课
                startActivity(new Intent(getActivity(), MoreNetClassActivity.class));
                break;
            case R.id.btn_again_select_class://重新分班
                startActivity(new Intent(getActivity(), SelectClassActivity.class));
                break;
            // These next cases are views inside the enrolment popup, which registers this fragment
            // as its click listener in showPop.
            case R.id.btn_share_contest://报名成功pop界面的分享按钮

                String url2 = "http://share.example/spoken/index.php?name=" + UserUtil.getUerInfo(getActivity()).getName();
                String title2 = "我在伴读APP报名参加了英语口语大赛,你也快来吧！";
                String content2 = "伴读App，独有智能评分系统，您口语学习的好帮手";
                shareWx(title2, content2, url2 + "&avatar=" + UserUtil.getUerInfo(getActivity()).getAvatar(), 1);
                sucessPop.dismiss();
                break;
            // Closing the enrolment popup refreshes the contest data and repeats the live login,
            // whose reply requests day data again.
            case R.id.img_popup_fork://关闭pop界面
                new VipMiddle(getActivity(), this).getOralContestData(UserUtil.getUerInfo(getActivity()).getUid(), "1234");
                new LiveLoginMiddle(getActivity(), this).liveloginV39(PreferencesUtils.getUserInfo().getUid(), Utils.getAPPInfo(getActivity()));
                sucessPop.dismiss();
                break;
            //免费体验popupWindows
            case R.id.vip_pro_x:
                probationPop.dismiss();
                break;
            // Sends the trial request with the current vip_classId and then closes the popup.
            case R.id.check_btn:
                vipTry();
                probationPop.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Reads mustKnow from vipMessageBean, so it needs a successful 1006 reply first. The texts
     * contain a literal backslash followed by n, which is turned into a real line break. The
     * window is dimmed to alpha 0.4 and set back to 1 when the popup is dismissed.
     */
    private void probationPop() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_vip_probation, null);
        TextView title_tx = (TextView) view.findViewById(R.id.title_tx);
        TextView content_tx = (TextView) view.findViewById(R.id.content_tx);
        Button check_btn = (Button) view.findViewById(R.id.check_btn);
        ImageView probation_x = (ImageView) view.findViewById(R.id.vip_pro_x);
        probation_x.setOnClickListener(this);
        check_btn.setOnClickListener(this);

        if (vipMessageBean.getData().get(0).getMustKnow() != null && vipMessageBean.getData().get(0).getMustKnow().size() > 0) {
            title_tx.setText(vipMessageBean.getData().get(0).getMustKnow().get(0).getTitle());
            content_tx.setText(vipMessageBean.getData().get(0).getMustKnow().get(0).getContent().replace("\\n", "\n"));
        }
        probationPop = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        probationPop.setFocusable(true);
        // Setting a background drawable together with outside-touchable lets a touch outside the
        // popup dismiss it on older platform versions.
        probationPop.setBackgroundDrawable(new BitmapDrawable());
        probationPop.setOutsideTouchable(true);
        probationPop.setAnimationStyle(R.style.popwin_anim_style);
        probationPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        probationPop.showAtLocation(probation_level_rl, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
        probationPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Sends the trial request, then inserts another MegagameView at index 0 of mLlAll. After this,
     * mMegagameView refers to the new view.
     */
    public void vipTry() {
        new VipMiddle(getActivity(), DorbeVoDoctorFragment.this).tryVip(UserUtil.getUerInfo(getActivity()).getUid(), vip_classId, Utils.getAPPInfo(getActivity()));
        mLlAll.addView((mMegagameView = new MegagameView(getActivity())), 0);
    }


    private void set_vip_probation_view() {
        service_adapter.notifyDataSetChanged();
    }


    //分班PopupWindow
    private void chooseLevelPop() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_choose, null);
        level_list = (ListView) view.findViewById(R.id.list);
        level_adapter = new LevelChooseAdapter(getActivity(), lList);
        level_list.setAdapter(level_adapter);
        level_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VipMessageBean.ListEntity.gradeEntity entity = (VipMessageBean.ListEntity.gradeEntity) level_adapter.getItem(position);
                if (entity != null) {
                    probation_level_tv.setText(entity.getTitle());
                    vip_classId = entity.getContent();
                    levelChoosePop.dismiss();
                }
            }
        });
        level_adapter.notifyDataSetChanged();
        levelChoosePop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        levelChoosePop.setFocusable(true);
        levelChoosePop.setBackgroundDrawable(new BitmapDrawable());
        levelChoosePop.setAnimationStyle(R.style.popwin_anim_style);
        levelChoosePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        levelChoosePop.showAtLocation(probation_level_rl, Gravity.BOTTOM, 0, 0);

    }
    /**
     * Acts only on request code 1, when EnrolPageActivity.isSumbit is true and resultCode is 0. In
     * that case data must have extras. A true isAlreadySignUp extra shows the popup and refreshes
     * the contest data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (EnrolPageActivity.isSumbit && resultCode == 0) {
                if (data.getExtras().getBoolean("isAlreadySignUp", false)) {
                    showPop();
                    new VipMiddle(getActivity(), this).getOralContestData(UserUtil.getUerInfo(getActivity()).getUid(), "1234");
                }
            }
        }
    }
    /**
     * Loads dialog_path with Picasso, using the bundled image as placeholder and as fallback on
     * error. dialog_path is set only by a 1008 reply in the before-apply stage. The full-screen
     * popup is centred over the content scroll view.
     */
    private void showPop() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_enroll_competition, null);
        ImageView view_score_top = (ImageView) view.findViewById(R.id.view_score_top);
        ImageView img_popup_fork = (ImageView) view.findViewById(R.id.img_popup_fork);
        Button btn_share_contest = (Button) view.findViewById(R.id.btn_share_contest);
        img_popup_fork.setOnClickListener(this);
        btn_share_contest.setOnClickListener(this);
        Picasso.with(getActivity()).load(dialog_path).placeholder(R.mipmap.successful_enrollment).error(R.mipmap.successful_enrollment).into(view_score_top);
        sucessPop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        sucessPop.setFocusable(true);
        sucessPop.setBackgroundDrawable(new BitmapDrawable());
        sucessPop.setAnimationStyle(R.style.popwin_anim_style);
        sucessPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        sucessPop.showAtLocation(sv_bd_doctor, Gravity.CENTER, 0, 0);
    }
}
