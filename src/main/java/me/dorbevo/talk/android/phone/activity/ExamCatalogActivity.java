/*
 * Shows the catalog of a spoken-English exam or exercise and launches the student into answering,
 * previewing or reviewing it in DoExamActivity. A unit id extra selects local exercise mode, where
 * the paper is built from the database through setBaseData then setDetail, or from server exercise
 * details through setNetExerciseDate. Without a unit id it runs homework mode, where the catalog
 * and detail come from the server through WorkCatalogMiddle. Every server response arrives in
 * onSuccess, keyed by a WorkCatalogMiddle code. Scores returned from the answering screen arrive
 * as EventBus Bundle events in onEventMainThread, and a broadcast rebuilds the paper from the
 * database. The texts of tvUpload, tvStartPreview, tvStartAnswer and tv_more double as state that
 * the click handler switches on.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.net.NetworkUtil;
import com.BRIMELOR.utils.UIUtils;
import com.BRIMELOR.voiceengine.OnSpeechEngineLoaded;
import com.alibaba.fastjson.JSON;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.adapter.ExamCatalogAdapter;
import me.dorbevo.talk.android.phone.bean.ChooseengineBean;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.bean.ExerciseDeadlsBean;
import me.dorbevo.talk.android.phone.bean.HomeWorkCatlogBean;
import me.dorbevo.talk.android.phone.bean.HomeWorkCatlogEntity;
import me.dorbevo.talk.android.phone.bean.HomeWorkCatlogQuiz;
import me.dorbevo.talk.android.phone.bean.LoginBean;
import me.dorbevo.talk.android.phone.bean.RanksBean;
import me.dorbevo.talk.android.phone.bean.RecordFristBean;
import me.dorbevo.talk.android.phone.bean.SubmitBean;
import me.dorbevo.talk.android.phone.dao.Quiz;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.db.bean.UnitBean;
import me.dorbevo.talk.android.phone.db.mdao.MBookDao;
import me.dorbevo.talk.android.phone.db.mdao.MCentenceDao;
import me.dorbevo.talk.android.phone.db.mdao.MLessonDao;
import me.dorbevo.talk.android.phone.db.mdao.MPartDao;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.android.phone.middle.WorkCatalogMiddle;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ScreenUtil;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.utils.WorkCatalogUtils;
import me.dorbevo.talk.android.phone.utils.pictrueutil.UserFirstUse;
import me.dorbevo.talk.android.phone.view.GoodScrollview;
import me.dorbevo.talk.android.phone.view.MyScrollList;
import me.dorbevo.talk.android.phone.voiceengine.VoiceEngCreateUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * Extends the project's base activity, whose toStart and getLayoutId hooks drive setup. It
 * receives speech-engine load callbacks through OnSpeechEngineLoaded and first-use guide close
 * callbacks through UserFirstUse.Callback.
 */
public class ExamCatalogActivity extends BaseAppCompatActivity implements OnSpeechEngineLoaded, UserFirstUse.Callback {
    @Bind(R.id.listview)
    MyScrollList listView;

    @Bind(R.id.catalog_result)
    RelativeLayout catalog_result;

    //用时
    @Bind(R.id.spend_time)
    TextView spend_time;
    //判断是否已经批阅
    @Bind(R.id.iv_evaluated)
    ImageView iv_evaluated;
    @Bind(R.id.bigtitle)
    TextView bigtitle;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.description)
    TextView description;
    @Bind(R.id.commit_time)
    TextView commit_time;
    @Bind(R.id.commit_score)
    TextView commit_score;
    @Bind(R.id.linear_commit_time)
    LinearLayout linear_commit_time;
    @Bind(R.id.tv_des)
    TextView tv_des;
    @Bind(R.id.tv_yulan)
    TextView tv_yulan;
    @Bind(R.id.tv_refuel)
    TextView tv_refuel;
    @Bind(R.id.tv_look_answer)
    TextView tv_look_answer;
    @Bind(R.id.catalog_result_scrollView)
    GoodScrollview catalog_result_scrollView;
    @Bind(R.id.title_right)
    RelativeLayout title_right;
    @Bind(R.id.tv_text)
    TextView textView;
    @Bind(R.id.catalog_title)
    View catalog_result_title;
    @Bind(R.id.more)
    TextView tv_more;
    @Bind(R.id.tv_scre_time)
    TextView tvScoreTime;
    @Bind(R.id.tv_upload)
    TextView tvUpload;
    @Bind(R.id.tv_best_socre)
    TextView tvBestScore;
    @Bind(R.id.tv_desc_score)
    TextView tv_desc_score;

    @Bind(R.id.tv_start_answer)
    TextView tvStartAnswer;
    @Bind(R.id.tv_start_preview)
    TextView tvStartPreview;


    /**
     * Log tag built from the runtime class name; used only by the scroll listener in initHead.
     */
    private String TAG = getClass().getSimpleName();

    private static int engine;
    /**
     * Class, stage and group ids of a ranked practice. They are public static, so they outlive
     * this instance. When mCid is non-empty, the activity goes into ranked mode: initHead shows
     * the latest score, goToRankActivity opens the daily rank, and the first-use guides are
     * skipped.
     */
    public static String mCid;
    public static String mSid;
    public static String mGid;
    public String mUrl;
    /**
     * Starts from a comparison of the user's class id with the stored VIP class. It can then be
     * overridden by the "isvip" bundle value and by initHead in ranked mode. VIP users skip the
     * device test and the once-only preview lock.
     */
    public static boolean isVip = false;
    /**
     * The assignments in this file are "1" when answering starts, "0" for preview, "2" for viewing
     * answers and "110" for viewing the paper.
     */
    public static String type = "10";//type = 1 按评测时长答题    type = 0预览"   type 评测总分
    private String book_id;
    /**
     * Quiz type of each part, in part order. It is handed to DoExamActivity and
     * DeviceTestActivity, and is rebuilt by setDetail, setNetExerciseDate and addDirectoryDB.
     */
    private ArrayList<String> quiz_type = new ArrayList<>();
    private List<Quiz> adapterList;
    private ExamCatalogAdapter adapter;
    private DetailNew detail;
    /**
     * Completion percent from the launch bundle. lookAnser shows the view-answer button only when
     * it equals 100 in drill mode, and setHeadLayout uses it for non-VIP homework.
     */
    private int percent;
    private String job_id;//作业ID
    private long stu_job_id;//学生作业id
    private String sumit_time;
    /**
     * Running total of the student's scores. It is filled by setDetail, the DETAIL response,
     * addDirectoryDB or getExreciseDataMap, and shown rounded to one decimal.
     */
    private double taskNum;
    /**
     * Sum of every part's score proportion, which is the full marks of the paper. Each rebuild
     * resets it to zero first, so it is never double counted.
     */
    private double scoreAll;
    private Bundle data;
    private long quiz_id;//视频配音题的ID，在下一级界面使用
    private int subject;
    private String practice_id;
    private boolean evaluated;
    private boolean isDone;
    /**
     * 设置是否是游戏的答题
     */
    private boolean isGame;
    public static boolean mIsDrill;
    private String taskName;
    private int bookid;
    private Long booid;

    private long taskTime;
    private int totalTime;
    private String taskExplain;
    private LoginBean.DataEntity uerInfo;
    private MUnitDao unitDao;
    /**
     * A value of -1 means no "unitid" extra was given, which selects homework mode. Any other
     * value is a local unit id used by the DAOs and the once-only preview flag.
     */
    private Long unitid;
    /**
     * Answer time in minutes. Clicking start answering turns it into a deadline in milliseconds.
     */
    private Long allowTime;
    /**
     * Seconds spent on the last attempt, rounded from the milliseconds in the event bundle.
     */
    private static long spendtime;
    /**
     * Index into unitDao.getAllData(), used to pick the unit when the launch source is not
     * "download".
     */
    private int pos;
    private MCentenceDao centenceDao;
    //选择处理长句录音的引擎
    private int voiceEngineOption = -1;

    /**
     * 预览的时间
     */
    private int previewTime = 10;
    String comment;
    /**
     * Guide images for the homework catalog. This array and the two below are passed to
     * UserFirstUse.showView by the first-use guide methods.
     */
    public static final int[] imageResID = new int[]{R.mipmap.star_da, R.mipmap.star_preview};
    public static final int[] exciseImageResID = new int[]{R.mipmap.star_preview, R.mipmap.star_da, R.mipmap.more_set};

    public static final int[] lookExerciseImageResID = new int[]{R.mipmap.look_exercise};

    /**
     * 10 at start. Set to 0 when a local exercise is resumed, to 2 after server details load, and
     * to whatever "type" value the result event carries.
     */
    int backType = 10;

    /**
     * Becomes 2 only when a result event carries type 2. After that, clicking "查看练习" refetches
     * exercise details, and the EXERCISE_DETAIL response opens review directly.
     */
    int lookExre = 10;
    private WorkCatalogMiddle middle;
    /**
     * 数据库里所有的句子记录
     */
    public static List<BestSentenceBean> submitTask = new ArrayList<>();

    /**
     * 当前章节点和所有的句子
     */
    public static List<CentenceBean> centencesAll = new ArrayList<CentenceBean>();
    /**
     * Sentences of the part currently being read inside setDetail's loop. Each iteration
     * overwrites it.
     */
    private List<CentenceBean> centences = new ArrayList<CentenceBean>();
    /**
     * Registered only in unit mode, so onDestroy checks it for null before unregistering.
     */
    private DetailChangeReceiver detailChangeReceiver;
    /**
     * 当前章节的所有part
     */
    private List<PartBean> listPartBean = new ArrayList<PartBean>();

    /**
     * 设置倒计时时间是否需要连接本地
     */
    public static int timeLimit;
    /**
     * 限制次数是否要连接本地
     */
    public static int numLimit;
    /**
     * 听力播放次数
     */
    private int linsNun;
    private List<DetailNew.DataEntity.ListEntity> listEntity;
    /**
     * Absolute deadline in epoch milliseconds, set just before DoExamActivity starts. It is the
     * current time plus the answer or preview minutes.
     */
    public static Long daojishi = 0L;

    /**
     * Placeholder header images. The promoted values "0" and "1" select indexes 0 and 1, and ranks
     * 1, 2 and 3 select indexes 2, 3 and 4.
     */
    public static final int[] defHeadImages = new int[]{R.mipmap.bgdt, R.mipmap.bdjj, R.mipmap.no1, R.mipmap.no2, R.mipmap.exam_third};

    @Bind(R.id.iv_head)
    ImageView mIvHead;
    @Bind(R.id.tv_gx)
    TextView mTvGx;
    @Bind(R.id.tv_deail)
    TextView mTvDeail;
    @Bind(R.id.ll_head)
    RelativeLayout mLlHead;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.ll_shuoming)
    LinearLayout llShuoming;
    @Bind(R.id.tv_buy_couse)
    TextView tv_buy_couse;


    @Bind(R.id.ll_baok)
    LinearLayout ll_baok;

    /**
     * From the "details" extra. It turns on the fullscreen header with a fading title bar, the
     * ranks request, and web-page ranking.
     */
    private boolean mDetailsBoolen;
    /**
     * Height of the header image, measured only after layout. The scroll listener does nothing
     * while it is still 0.
     */
    private int mImageViewHeight;


    /**
     * Setup runs in this order: theme by role, event registration, reading the intent, then either
     * unit-mode or homework-mode loading. The first-use guides and the book-time update come last.
     * Most network results finish the work later in onSuccess.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void toStart() {
        Log.i("dsy", "toStart: 当前启动页是" + this);

        // Role 1 gets the blue drawables and text color, and every other role gets the green ones.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            catalog_result_title.setBackgroundResource(R.color.title_blue);
            tvUpload.setBackgroundResource(R.drawable.btn_blue_shap);
            tvStartAnswer.setBackgroundResource(R.drawable.bg_exam_catalog_start_teacher);
            tvStartAnswer.setTextColor(getResources().getColor(R.color.title_blue));
            tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_teacher);
        } else {
            tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_shap);
            tvStartAnswer.setBackgroundResource(R.drawable.bg_exam_catalog_start_shap);
            tvStartAnswer.setTextColor(getResources().getColor(R.color.green));
            catalog_result_title.setBackgroundResource(R.color.green);
            tvUpload.setBackgroundResource(R.drawable.btn_green_shap);
            tvUpload.setBackgroundResource(R.drawable.btn_green_shap);
        }
        // Lets onEventMainThread receive Bundle events. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if (PreferencesUtils.getUserInfo().getCid().trim().equals(PreferencesUtils.getVipClass().trim())) {
            isVip = true;
        } else {
            isVip = false;
        }
        // All requests go through this object, and each result comes back to onSuccess with a
        // WorkCatalogMiddle code.
        middle = new WorkCatalogMiddle(this, this);
        unitDao = new MUnitDao(this);
        adapterList = new ArrayList<>();
        // The adapter gets the two lists that later steps fill in place, so they must not be
        // replaced after this point.
        adapter = new ExamCatalogAdapter(this, adapterList, listPartBean);

        uerInfo = UserUtil.getUerInfo(this);

        data = getIntent().getBundleExtra("data");
        unitid = getIntent().getLongExtra("unitid", -1);
        pos = getIntent().getIntExtra("pos", -1);
        //课本类型
        subject = getIntent().getIntExtra("subject", -1);
        // Normalized to an empty string so that request and intent code never receives null.
        practice_id = getIntent().getStringExtra("practice_id") == null ? "" : getIntent().getStringExtra("practice_id");
        evaluated = getIntent().getBooleanExtra("evaluated", false);
        isGame = getIntent().getBooleanExtra("isgame", false);

        mCid = getIntent().getStringExtra("cid");
        mSid = getIntent().getStringExtra("sid");
        mGid = getIntent().getStringExtra("gid");
        mUrl = getIntent().getStringExtra("url");
        mDetailsBoolen = getIntent().getBooleanExtra("details", false);

        // Draws under the status bar and makes it transparent. The title bar is padded and grown
        // by the status bar height, for example 50dp plus 24px, so its content stays below the
        // status bar. Its background alpha starts at 0 and is later faded in by the scroll
        // listener in initHead.
        if (mDetailsBoolen) {
            middle.getRanks(mCid, mSid, mGid);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            catalog_result_title.setPadding(0, getStatusBarHeight(), 0, 0);
            ViewGroup.LayoutParams layoutParams = catalog_result_title.getLayoutParams();
            layoutParams.height = ScreenUtil.dp2px(50, this) + getStatusBarHeight();
            catalog_result_title.setLayoutParams(layoutParams);
            catalog_result_title.getBackground().setAlpha(0);

        }

        // When the launch bundle is present, stu_job_id must be a numeric string, because
        // Long.valueOf throws NumberFormatException otherwise.
        if (null != data) {
            tvUpload.setText("查看排名");
            isDone = data.getBoolean("isdone");
            job_id = data.getString("job_id");
            stu_job_id = Long.valueOf(data.getString("stu_job_id"));
            percent = data.getInt("percent");
            isVip = data.getBoolean("isvip", false);
            mIsDrill = data.getBoolean("isdrill", false);
        }

        // Unit mode. The title reads "练习目录", the right button reads "更多设置", and the speech engine
        // is set up before any data loads.
        if (unitid != -1) {

            title_tv.setText("练习目录");
            tv_more.setText("更多设置");
            title_right.setVisibility(View.VISIBLE);

            // When an engine was already chosen it is built immediately. Otherwise the server is
            // asked for the engine type, with 2 for game answering and 4 for the rest, and the
            // reply reaches onSuccess as ENGINE.
            if (VoiceEngCreateUtils.ENGINE_CHOOSE != 0) {
                creatEngine();
            } else {
                if (isGame) {
                    middle.sendEngCreate(2);
                } else {
                    middle.sendEngCreate(4);
                }
            }

            // A "dorbevo.detail.chang" broadcast makes DetailChangeReceiver rebuild the paper from
            // the database.
            detailChangeReceiver = new DetailChangeReceiver();
            IntentFilter intentFilter = new IntentFilter("dorbevo.detail.chang");
            registerReceiver(detailChangeReceiver, intentFilter);
            centenceDao = new MCentenceDao(this);
            // An isDone value of 0 means no local attempt is in progress, so fresh details are
            // fetched. Offline, it falls back to the database and returns early, which skips
            // lookAnser and the book-time update.
            if (unitDao.getIsDone(unitid) == 0) {
                if (!NetworkUtil.checkNetwork(this)) {
                    Toast.makeText(this, "网络异常", Toast.LENGTH_LONG).show();
                    initData();
                    return;
                }
                showMyprogressDialog();
                middle.getExerciseDeadls(uerInfo.getUid(), practice_id);
            } else {
                backType = 0;
                tvUpload.setText("上传提交");
                setHeadLayoutGone(true);
                tvStartAnswer.setText("继续答题");
                tv_more.setText("该教辅目录");
                llShuoming.setVisibility(View.VISIBLE);
                tvStartAnswer.setVisibility(View.VISIBLE);
                tvStartPreview.setVisibility(View.INVISIBLE);
                // initData must come before the rounding below, because setDetail inside it is
                // what fills taskNum and scoreAll.
                initData();
                // Rounds to one decimal: 87.46 becomes 874.6, which rounds to 875, which becomes
                // 87.5.
                double v = Math.round(taskNum * 10d) / 10d;
                commit_score.setText("" + v);
                //耗时
                String speendTimeStr = WorkCatalogUtils.getSpeendTimeStr(String.valueOf(unitDao.getTotalTime(unitid) / 1000));
                tvBestScore.setText("耗时：" + speendTimeStr);
                tvScoreTime.setText("测评题总分：" + scoreAll);
                tv_desc_score.setText("该测评总分为" + scoreAll + "分。");
            }
        } else {
            // Homework mode. The catalog request chains into the detail request in onSuccess, so
            // the progress dialog stays up until DETAIL arrives.
            showMyprogressDialog();
            if (isGame) {
                middle.getWorkCatalog(uerInfo.getUid(), job_id, stu_job_id, 2);
            } else {
                middle.getWorkCatalog(uerInfo.getUid(), job_id, stu_job_id, 4);
            }

            // A job_status of 1, set elsewhere when viewing answers, shows the results title
            // instead of the test catalog title.
            if (StudentWorkFragment.job_status == 1) {
                title_tv.setText("作业结果");
            } else {
                title_tv.setText("测试题目录");
            }
        }
        lookAnser();
        // The DAO update is posted to a Handler on the main looper, so it runs after toStart
        // returns, and only for a book id that exists.
        booid = getIntent().getLongExtra("bookid", -1);
        final MBookDao mBookDao = new MBookDao(this);
        if (booid != -1 && mBookDao.hasKey(booid)) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mBookDao.updateBookTime(booid);
                }
            });
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns it in pixels.
     */
    private int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");

        return resources.getDimensionPixelOffset(resourceId);
    }

    /**
     * Drill mode only. At 100 percent it offers viewing answers, which reopens DoExamActivity with
     * job_status 1 and type "2". Below 100 percent it shows the description instead. In both cases
     * the commit-time row is hidden.
     */
    private void lookAnser() {
        if (percent == 100 && mIsDrill) {
            tv_refuel.setVisibility(View.VISIBLE);
            tv_look_answer.setVisibility(View.VISIBLE);
            linear_commit_time.setVisibility(View.GONE);
            tv_look_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StudentWorkFragment.job_status = 1; //查看答案
                    type = "2";//type = 1 按评测时长答题    type = 0预览"   type 评测总分
                    goToDoWorkActivity(detail);
                }
            });
        } else if (mIsDrill) {
            tv_refuel.setVisibility(View.VISIBLE);
            tv_des.setVisibility(View.VISIBLE);
            linear_commit_time.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the view-exercise guide once. This happens only for normal answering outside drill and
     * ranked modes, and only while tvUpload reads "查看练习" 300 ms later. Separate persisted flags
     * track unit mode and homework mode. Each flag is saved right after the guide is shown, so the
     * guide never repeats.
     */
    private void showLook() {
        if (StudentWorkFragment.job_status == 0) {
            if (!mIsDrill && TextUtils.isEmpty(mCid)) {
                catalog_result_scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tvUpload.getText().equals("查看练习")) {
                            RecordFristBean recordFristInfo = PreferencesUtils.getRecordFristInfo();
                            catalog_result_scrollView.scrollTo(0, 0);
                            if (unitid != -1) {
                                if (!recordFristInfo.isLook_exercise()) {
                                    UserFirstUse.showView(ExamCatalogActivity.this, lookExerciseImageResID);
                                    recordFristInfo.setLook_exercise(true);
                                    PreferencesUtils.setRecordFristInfo(recordFristInfo);
                                }
                            } else {
                                if (!recordFristInfo.isLook_job()) {
                                    UserFirstUse.showView(ExamCatalogActivity.this, lookExerciseImageResID);
                                    recordFristInfo.setLook_job(true);
                                    PreferencesUtils.setRecordFristInfo(recordFristInfo);
                                }
                            }
                        }
                    }
                }, 300);
            }
        }
    }

    /**
     * Runs a second after every server response. It requires normal answering, no drill, no buy
     * button, a role other than 1 and no ranked mode. In unit mode the activity is passed as the
     * close callback, so onClose chains into showLook. The homework guide passes no callback.
     */
    private void showFirstUseGuides() {
        catalog_result_scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (StudentWorkFragment.job_status == 0) {
                    if (!mIsDrill) {
                        if (tv_buy_couse.getVisibility() == View.GONE) {
                            if (PreferencesUtils.getUserInfo().getRole() != 1) {
                                if (TextUtils.isEmpty(mCid)) {
                                    if (unitid != -1) {
                                        RecordFristBean recordFristInfo = PreferencesUtils.getRecordFristInfo();
                                        if (!recordFristInfo.isExercise_catalogue()) {
                                            catalog_result_scrollView.fullScroll(View.FOCUS_DOWN);
                                            UserFirstUse.showView(ExamCatalogActivity.this, exciseImageResID, ExamCatalogActivity.this);
                                            recordFristInfo.setExercise_catalogue(true);
                                            PreferencesUtils.setRecordFristInfo(recordFristInfo);
                                        }
                                    } else {
                                        RecordFristBean recordFristInfo = PreferencesUtils.getRecordFristInfo();

                                        if (!recordFristInfo.isJob_catalogue()) {
                                            catalog_result_scrollView.fullScroll(View.FOCUS_DOWN);
                                            UserFirstUse.showView(ExamCatalogActivity.this, imageResID);
                                            recordFristInfo.setJob_catalogue(true);
                                            PreferencesUtils.setRecordFristInfo(recordFristInfo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, 1000);


    }

    /**
     * Fills listPartBean for the unit at pos, attaches the adapter and takes the task name from
     * the first part's unit. The unit must have at least one part, or get(0) throws. It then
     * builds detail from the database.
     */
    private void initData() {
        setBaseData(pos);
        listView.setAdapter(adapter);
        taskName = listPartBean.get(0).getLessonBean().getUnitBean().getUnit_name();
        setTitleName();
        setDetail();
    }

    /**
     * Called when the unit-mode catalog guide closes, so the view-exercise guide can follow it.
     */
    @Override
    public void onClose() {
        showLook();
    }

    //开始状态下用那种引擎
    private void creatEngine() {
        if (isGame) {

            int enginChoose = voiceEngineOption == 1 ? 1 : 2;

            if (enginChoose == 1) {
                VoiceEngCreateUtils.ENGINE_CHOOSE = 1;
            } else {
                VoiceEngCreateUtils.ENGINE_CHOOSE = 2;
            }

            VoiceEngCreateUtils.setContexts(this);
            VoiceEngCreateUtils.createEnginAndAIRecorder(this, enginChoose);
        } else {

            int enginChoose = 0;

            if (VoiceEngCreateUtils.ENGINE_CHOOSE == 0) {
                enginChoose = voiceEngineOption == 1 ? 1 : 2;

                if (enginChoose == 1) {
                    VoiceEngCreateUtils.ENGINE_CHOOSE = 1;
                } else {
                    VoiceEngCreateUtils.ENGINE_CHOOSE = 2;
                }
            } else {
                if (VoiceEngCreateUtils.ENGINE_CHOOSE == 1) {
                    enginChoose = 1;
                } else if (VoiceEngCreateUtils.ENGINE_CHOOSE == 2) {
                    enginChoose = 2;
                }
            }

            VoiceEngCreateUtils.setContexts(this);
            VoiceEngCreateUtils.createEnginAndAIRecorder(this, enginChoose);
        }
    }

    /**
     * Rebuilds detail, submitTask and centencesAll from the local sentence table, one DataEntity
     * per part in listPartBean order. scoreAll and the lists are reset first, so repeated calls do
     * not pile up parts.
     */
    private void setDetail() {
        scoreAll = 0;
        quiz_type.clear();
        centencesAll.clear();
        submitTask.clear();
        List<DetailNew.DataEntity> list = new ArrayList<>();
        detail = new DetailNew();
        for (int i = 0; i < listPartBean.size(); i++) {
            // Every part must have at least one sentence, because the part-level fields below all
            // read centences.get(0).
            centences = centenceDao.getCentencesByPartId(listPartBean.get(i).getPart_id());
            centencesAll.addAll(centences);
            DetailNew.DataEntity dataEntity = new DetailNew.DataEntity();
            List<DetailNew.DataEntity.ListEntity> list1 = new ArrayList<>();
            for (int k = 0; k < centences.size(); k++) {
                // One upload record per sentence, read later by getExreciseDataMap. A null score
                // becomes 0 and a null done flag becomes false.
                BestSentenceBean bestSentenceBean = new BestSentenceBean();
                bestSentenceBean.setHw_quiz_id(centences.get(k).getPart_id());
                bestSentenceBean.setSentenceID(centences.get(k).getCentence_id());
                bestSentenceBean.setMyNumDouble(centences.get(k).getStu_score() == null ? 0 : centences.get(k).getStu_score());
                bestSentenceBean.setTextColor(centences.get(k).getStu_answer() + "");
                bestSentenceBean.setChishengNetAddress(centences.get(k).getUrl_current());
                bestSentenceBean.setMyVoiceTime(centences.get(k).getSeconds().intValue());
                bestSentenceBean.setMyAddress(centences.get(k).getMp3_url());
                bestSentenceBean.setPartID(centences.get(k).getPart_id());
                bestSentenceBean.setKeyword(centences.get(k).getKeyword());
                bestSentenceBean.setDone(centences.get(k).getDone() == null ? false : centences.get(k).getDone());
                DetailNew.DataEntity.ListEntity listEntity = new DetailNew.DataEntity.ListEntity();
                listEntity.setAnswer(centences.get(k).getAnswer());
                listEntity.setEn(centences.get(k).getEnglish());
                // Image paths are stored joined by "#", so "a.png#b.png" becomes the two entries
                // "a.png" and "b.png".
                listEntity.setImages(centences.get(k).getImg_path().split("#"));
                listEntity.setSentence_id(centences.get(k).getCentence_id());
                listEntity.setMp3(centences.get(k).getUrl_exemple());
                listEntity.setQuiz_id(centences.get(k).getPart_id());
                listEntity.setWords_score(centences.get(k).getStu_answer() + "");
                listEntity.setSeconds(centences.get(k).getSeconds());
                listEntity.setCurrent_stu_seconds(centences.get(k).getSeconds());
                listEntity.setStu_mp3(centences.get(k).getMp3_url());
                listEntity.setCurrent_mp3(centences.get(k).getMp3_url());
                listEntity.setStu_score(centences.get(k).getStu_score() == null ? 0 : centences.get(k).getStu_score());
                listEntity.setKeyword(centences.get(k).getKeyword());
                listEntity.setDone(centences.get(k).getDone() == null ? false : centences.get(k).getDone());
                taskNum += centences.get(k).getStu_score() == null ? 0 : centences.get(k).getStu_score();
                list1.add(listEntity);
                submitTask.add(bestSentenceBean);
                //增加视频起始点和终止点到文章
                listEntity.setVideo_end(centences.get(k).getVideo_end());
                listEntity.setVideo_start(centences.get(k).getVideo_start());
            }
            dataEntity.setList(list1);
            // The first call takes each part's own listening count, and the last part's count is
            // saved into linsNun. Later calls apply that single value to every part. For example,
            // with linsNun 0 and parts of 3 and 5, the first call gives "3" and "5", and later
            // calls give "5" and "5".
            if (linsNun == 0) {
                dataEntity.setClick_number(centences.get(0).getPartBean().getClick_number() + "");

                if (i == listPartBean.size() - 1) {
                    linsNun = centences.get(0).getPartBean().getClick_number();
                }
            } else {
                dataEntity.setClick_number(linsNun + "");
            }

            dataEntity.setDescription(centences.get(0).getPartBean().getDescription());
            dataEntity.setName(centences.get(0).getPartBean().getPart_name());

            // The fractions proportion takes precedence over the score proportion. For example,
            // parts with 30.0 and 70 add up to a scoreAll of 100.
            double d = centences.get(0).getPartBean().getFractions_proportion() != null ? Double.valueOf(centences.get(0).getPartBean().getFractions_proportion()) : Double.valueOf(centences.get(0).getPartBean().getScore_proportion());
            scoreAll += d;
            if (centences.get(0).getPartBean().getFractions_proportion() != null) {
                dataEntity.setScore_proportion(centences.get(0).getPartBean().getFractions_proportion() + "");
            } else {
                dataEntity.setScore_proportion(centences.get(0).getPartBean().getScore_proportion() + "");
            }

            // The long part id goes through a string to Integer.valueOf, so ids beyond the int
            // range throw NumberFormatException.
            dataEntity.setHomework_quiz_id(Integer.valueOf(centences.get(0).getPartBean().getPart_id() + ""));
            quiz_type.add(centences.get(0).getPartBean().getQuiz_type());

            // The quiz_id of a video dubbing part is forwarded to DoExamActivity. If several parts
            // are video dubbing, the last one wins.
            if (centences.get(0).getPartBean().getQuiz_type().equals("video dubbing")) {
                quiz_id = centences.get(0).getPartBean().getPart_id();
                dataEntity.setVideoPath(centences.get(0).getPartBean().getVideo_path());
                centenceDao.getCentencesByPartId(centences.get(0).getPartBean().getPart_id());
            }

            bookid = centences.get(0).getPartBean().getLessonBean().getUnitBean().getTextbook_id();
            list.add(dataEntity);
        }
        detail.setData(list);
        Log.e("detail", JSON.toJSONString(detail));
    }


    /**
     * In details mode it opens the stage ranking web page at mUrl. In ranked practice it opens the
     * daily rank with type 1. Otherwise it opens the job's rank list.
     */
    private void goToRankActivity() {
        if (mDetailsBoolen) {
            Intent intent = new Intent(this, SkipWebView.class);
            intent.putExtra("url", mUrl);
            intent.putExtra("title", "本阶段排名");
            startActivity(intent);
        } else {
            if (!TextUtils.isEmpty(mCid)) {
                Intent intent = new Intent(this, RankDailyActivity.class);
                intent.putExtra("cid", mCid);
                intent.putExtra("sid", mSid);
                intent.putExtra("gid", mGid);
                intent.putExtra("type", 1);
                startActivity(intent);

            } else {
                Intent intent = new Intent(this, RankActivity.class);
                intent.putExtra("job_id", job_id);
                startActivity(intent);
            }
        }
    }

    /**
     * 从列表中找出当前单元的所有信息
     *
     * @param i 单元在列表中的位置
     */
    private void setBaseData(int i) {
        // Cleared in place because the adapter holds this same list.
        listPartBean.clear();
        List<UnitBean> list = new ArrayList<UnitBean>();
        List<LessonBean> list1 = new ArrayList<>();
        list.addAll(unitDao.getAllData());
        UnitBean unitBean;
        // A "source" extra must be present, since equals is called on it. Units opened from
        // downloads are found by id, and all others by their position in the full unit list.
        if (getIntent().getStringExtra("source").equals("download")) {
            unitBean = (UnitBean) unitDao.getDataById(unitid);
        } else {
            //  根据位置在本地找到 对应的uint的 所有数据
            unitBean = list.get(i);
        }

        allowTime = Long.valueOf(unitBean.getAllow_time());
        //预览时间
        if (unitBean.getPreview_time_user() != null) {
            previewTime = unitBean.getPreview_time_user();
        }
        // A stored preview time of 0 falls back to the default of 10 minutes.
        if (previewTime == 0) {
            previewTime = 10;
        }
        //听力次数
        if (unitBean.getListening_num() != null) {
            linsNun = unitBean.getListening_num();
        }
        //时间限制
        if (unitBean.getTime_unlimited() != null) {
            timeLimit = unitBean.getTime_unlimited();
        }
        //次数限制
        if (unitBean.getNum_unlimited() != null) {
            numLimit = unitBean.getNum_unlimited();
        }
        //总时间
        if (unitBean.getTotal_time() != null) {
            totalTime = unitBean.getTotal_time();
        }
        //获得单元下的lesson列表
        MLessonDao mLessonDao = new MLessonDao(this);
        list1.addAll(mLessonDao.getLessonsByUnitid(unitBean.getUnit_id()));
        MPartDao mPartDao = new MPartDao(this);
        //根据uint对应得lesson的id找到lesson下面的所有part
        LessonBean lessonBean = list1.get(0);
        List<PartBean> partlist = mPartDao.getPartsByLessonid(lessonBean.getLesson_id());
        //把part的数据分别放入 PartBean类之中
        listPartBean.addAll(partlist);
    }

    /**
     * 请求数据成功后的回调
     *
     * @param data
     * @param code
     */
    @Override
    public void onSuccess(Object data, int code) {
        //得到BaseBean对象
        BaseBean baseBean = (BaseBean) data;
        showFirstUseGuides();
        catalog_result_scrollView.scrollTo(0, 0);
        switch (code) {
            default:
                break;
            case WorkCatalogMiddle.EXERCISE_DETAIL:
                hideMyprogressDialog();
                ExerciseDeadlsBean deadlsBean = (ExerciseDeadlsBean) data;
                // Status 1 builds the paper from the server data. If lookExre was set to 2 by a
                // result event, review opens at once. Any other status falls back to the local
                // database and shows the answer buttons.
                if (deadlsBean.getStatus() == 1) {
                    setNetExerciseDate(deadlsBean);
                    if (lookExre == 2) {
                        goToDoWorkActivity(detail);
                    }
                } else {
                    initData();
                    setHeadLayoutGone(false);
                    tv_desc_score.setText("该测评总分为" + scoreAll + "分。");

                }
                break;
            case WorkCatalogMiddle.RANKS:
                RanksBean ranksBean = (RanksBean) data;

                // Only used in details mode. The header shows the title and message, and the
                // view-answer button is rewired to open review with type "2".
                if (ranksBean.getStatus() == 1 && mDetailsBoolen) {
                    mTvGx.setText(ranksBean.getData().getTitle());
                    mTvDeail.setText(ranksBean.getData().getMessage());

                    tv_look_answer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StudentWorkFragment.job_status = 1; //查看答案
                            type = "2";//type = 1 按评测时长答题    type = 0预览"   type 评测总分
                            goToDoWorkActivity(detail);
                        }
                    });

                    mLlHead.setVisibility(View.VISIBLE);
                    ll_baok.setVisibility(View.GONE);
                    // With no image URL, the placeholder alone decides the picture. Promoted "0"
                    // and "1" pick indexes 0 and 1, and otherwise ranks "1" to "3" pick indexes 2
                    // to 4. Any other rank leaves the header unchanged.
                    if (TextUtils.isEmpty(ranksBean.getData().getImage())) {
                        String promoted = ranksBean.getData().getPromoted();
                        if (promoted.equals("0") || promoted.equals("1")) {
                            PicassoUtils.show(this, "http://xxx",
                                    mIvHead, defHeadImages[Integer.parseInt(ranksBean.getData().getPromoted())]);

                        } else {
                            String rank = ranksBean.getData().getUserInfo().getRank();
                            if (!TextUtils.isEmpty(rank)) {
                                if (rank.equals("1")) {
                                    PicassoUtils.show(this, "http://xxx",
                                            mIvHead, defHeadImages[2]);
                                } else if (rank.equals("2")) {
                                    PicassoUtils.show(this, "http://xxx",
                                            mIvHead, defHeadImages[3]);
                                } else if (rank.equals("3")) {
                                    PicassoUtils.show(this, "http://xxx",
                                            mIvHead, defHeadImages[4]);
                                }
                            }
                        }
                    } else {
                        // promoted must parse to an index from 0 to 4 here, since it selects the
                        // placeholder shown for the image URL.
                        PicassoUtils.show(this, ranksBean.getData().getImage(), mIvHead,
                                defHeadImages[Integer.parseInt(ranksBean.getData().getPromoted())]);
                    }
                }
                break;
            // Recomputes both totals from the server detail. For example, parts with proportions
            // "40" and "60" give a scoreAll of 100.0, and their sentence scores add up into
            // taskNum. A status of 0 shows the server message.
            case WorkCatalogMiddle.DETAIL://刷新目录数据
                taskNum = 0;
                scoreAll = 0;
                detail = (DetailNew) data;
                if (detail.getStatus() == 1) {
                    for (int j = 0; j < detail.getData().size(); j++) {
                        scoreAll += Double.valueOf(detail.getData().get(j).getScore_proportion());
                        for (int i = 0; i < detail.getData().get(j).getList().size(); i++) {
                            taskNum += detail.getData().get(j).getList().get(i).getStu_score();
                        }
                    }
                    commit_time.setText(scoreAll + "");
                    tv_desc_score.setText("2.本次测评总分为" + scoreAll + "分。\n3.开始答题前有10分钟时间分别预览各个题型，也可以直接选择开始答题。");
                } else if (detail.getStatus() == 0) {
                    UIUtils.showToastSafe(detail.getMsg());
                }
                hideMyprogressDialog();
                break;
            // In homework mode the catalog is followed by the detail request, so the dialog stays
            // up. In unit mode the dialog is hidden here.
            case WorkCatalogMiddle.CATALOG:
                //获取到目录数据后填充列表
                if (unitid == -1) {
                    showMyprogressDialog();
                    middle.getTaskNewDetail(uerInfo.getUid(), stu_job_id, job_id);
                } else {
                    hideMyprogressDialog();
                }
                addDirectoryDB(data);
                listView.setAdapter(adapter);
                if (!isGame) {
                    //初始化长句子引擎
                    if (VoiceEngCreateUtils.ENGINE_CHOOSE != 0) {
                        creatEngine();
                    }
                }
                break;
            // The engine choice is accepted only for status 1 or 2. creatEngine runs regardless,
            // so a failed reply still builds engine 2 from the default option.
            case WorkCatalogMiddle.ENGINE://服务器返回引擎类型

                Log.e("CHOOSEENGINE", JSON.toJSONString(data));
                ChooseengineBean chooseengineBean = (ChooseengineBean) data;
                if (chooseengineBean.getStatus() == 1 || chooseengineBean.getStatus() == 2) {
                    voiceEngineOption = chooseengineBean.getData().getEngine();
                }
                creatEngine();
                break;
            // After a successful upload, the activity switches to "查看练习" with the best score and
            // commit time. It clears the local answers and resets isDone and total time to 0, so
            // the next visit fetches from the network. The once-only preview flag for the unit is
            // also cleared.
            case WorkCatalogMiddle.EXERCISE_UPLOAD:
                if (baseBean.getStatus() == 1) { //上传成功
                    SubmitBean submitBean = (SubmitBean) data;
                    setHeadLayoutGone(false);
                    catalog_result.setVisibility(View.VISIBLE);

                    tvStartAnswer.setText("开始答题");
                    PreferencesUtils.setIsOne(unitid + "", 0);
                    tvStartPreview.setText("开始预览");

                    if (PreferencesUtils.getUserInfo().getRole() == 1) {
                        tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_teacher);
                    } else {
                        tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_shap);
                    }

                    tv_more.setText("更多设置");
                    tvUpload.setText("查看练习");
                    tvBestScore.setText("历史最高分:");

                    // max_score arrives as a string and is rounded to one decimal, so "92.34"
                    // becomes 92.3.
                    double v = Math.round(Double.valueOf(submitBean.getData().getMax_score()) * 10d) / 10d;

                    spend_time.setText(v + "");
                    tvScoreTime.setText("最近提交时间:");
                    commit_time.setText(submitBean.getData().getCommit_time());
                    centenceDao.clearSentenceData(centencesAll);
                    unitDao.setIsDone(unitid, 0);
                    unitDao.setTotalTime(unitid, 0);
                    showLook();
                } else {
                    Toast.makeText(this, baseBean.getMsg(), Toast.LENGTH_LONG).show();
                }
                hideMyprogressDialog();
                break;
        }
        super.onSuccess(data, code);
    }

    /**
     * Builds detail, quiz_type and listPartBean from the server's exercise details. Each quiz
     * becomes one part, and each quiz's sentence list becomes its entries. The activity then
     * switches to the reviewed-exercise layout and reloads the limits from the local unit bean.
     */
    private void setNetExerciseDate(ExerciseDeadlsBean data) {
        listPartBean.clear();
        quiz_type.clear();
        scoreAll = 0;
        List<DetailNew.DataEntity> list = new ArrayList<>();
        detail = new DetailNew();
        double numTotal = 0;
        for (int q = 0; q < data.data.quizs.size(); q++) {
            DetailNew.DataEntity dataEntity = new DetailNew.DataEntity();
            List<DetailNew.DataEntity.ListEntity> list1 = new ArrayList<>();
            List<ExerciseDeadlsBean.DataBean.QuizListBean.SentenceListBean> sentence_list = data.data.quizs.get(q).sentence_list;
            for (int k = 0; k < sentence_list.size(); k++) {
                DetailNew.DataEntity.ListEntity listEntity = new DetailNew.DataEntity.ListEntity();
                listEntity.setAnswer(sentence_list.get(k).answer);
                listEntity.setEn(sentence_list.get(k).en);
                CentenceBean centenceBean = new CentenceBean();
                centenceBean.setCentence_id(sentence_list.get(k).sentence_id);
                // Only the sentence id is copied into these beans. They are added to the shared
                // centencesAll list, which an upload later passes to clearSentenceData.
                centencesAll.add(centenceBean);
                // Images arrive as a list-like value. Its string form has the square brackets
                // removed and is split on commas, so "[x,y]" becomes "x" and "y".
                listEntity.setImages(sentence_list.get(k).img_path.toString().replace("[", "").replace("]", "").split(","));
                listEntity.setSentence_id(sentence_list.get(k).sentence_id);
                listEntity.setMp3(sentence_list.get(k).mp3);
                listEntity.setQuiz_id(Long.valueOf(sentence_list.get(k).quiz_id));
                listEntity.setWords_score(sentence_list.get(k).words_score + "");
                listEntity.setSeconds(sentence_list.get(k).seconds);
                listEntity.setCurrent_stu_seconds(sentence_list.get(k).seconds);
                listEntity.setStu_mp3(sentence_list.get(k).stu_mp3);
                listEntity.setCurrent_mp3(sentence_list.get(k).stu_mp3);
                // A null score counts as "0". Other values must be numeric strings, and they add
                // into numTotal, which is shown rounded below.
                double stu_score = Double.valueOf(sentence_list.get(k).stu_score == null ? "0" : sentence_list.get(k).stu_score);
                listEntity.setStu_score(stu_score);
                numTotal += stu_score;
                list1.add(listEntity);
            }
            dataEntity.setList(list1);
            dataEntity.setClick_number(data.data.quizs.get(q).click_number + "");
            dataEntity.setDescription(data.data.quizs.get(q).description);
            dataEntity.setName(data.data.quizs.get(q).quiz_name);
            double proportion = Double.valueOf(data.data.quizs.get(q).score_proportion);
            scoreAll += proportion;
            dataEntity.setScore_proportion(data.data.quizs.get(q).score_proportion + "");
            dataEntity.setHomework_quiz_id(data.data.quizs.get(q).quiz_id);
            quiz_type.add(data.data.quizs.get(q).quiz_type);
            if (data.data.quizs.get(q).quiz_type.equals("video dubbing")) {
                quiz_id = data.data.quizs.get(q).quiz_id;
            }
            list.add(dataEntity);

            // A PartBean carrying only the name, proportion and homework type gives the adapter
            // something to render for each server quiz.
            PartBean partBean = new PartBean();

            partBean.setPart_name(data.data.quizs.get(q).quiz_name);
            int i = data.data.quizs.get(q).score_proportion.indexOf(".");
            if (i != -1) {
                String substring = data.data.quizs.get(q).score_proportion.substring(0, i);
                int po = Integer.valueOf(substring);
            } else {
                int po = Integer.valueOf(data.data.quizs.get(q).score_proportion);
            }
            partBean.setFractions_proportion(Double.valueOf(data.data.quizs.get(q).score_proportion));

            partBean.setHomework_type(data.data.quizs.get(q).homework_type);

            listPartBean.add(partBean);
            bookid = data.data.book_id;

        }
        taskName = data.data.unit_name;
        bigtitle.setText(taskName + "");


        detail.setData(list);
        listView.setAdapter(adapter);
        //设置配置信息
        setHeadLayoutGone(false);
        catalog_result.setVisibility(View.VISIBLE);

        tvStartAnswer.setText("开始答题");

        tv_more.setText("更多设置");

        tvUpload.setText("查看练习");
        backType = 2;
        allowTime = 45L;

        double v = Math.round(Double.valueOf(data.data.max_score) * 10d) / 10d;
        tvBestScore.setText("历史最高分:");
        spend_time.setText(v + "");
        tvScoreTime.setText("最近提交时间:");
        commit_time.setText(data.data.commit_time);

        double v2 = Math.round(numTotal * 10d) / 10d;
        commit_score.setText(v2 + "");

        tv_desc_score.setText("该测评总分为" + scoreAll + "分。");

        // The unit is looked up by id when unitid is set, and otherwise by pos. Its preview time,
        // listening count, limits and total time then replace the current values, the same way
        // setBaseData does.
        List<UnitBean> list1 = new ArrayList<UnitBean>();

        list1.addAll(unitDao.getAllData());
        UnitBean unitBean;
        if (unitid != -1) {
            MUnitDao dao = new MUnitDao(this);

            unitBean = (UnitBean) dao.getDataById(unitid);

        } else {
            //  根据位置在本地找到 对应的uint的 所有数据
            unitBean = list1.get(pos);
        }
        allowTime = Long.valueOf(unitBean.getAllow_time());
        //预览时间
        if (unitBean.getPreview_time_user() != null) {
            previewTime = unitBean.getPreview_time_user();
        }
        if (previewTime == 0) {
            previewTime = 10;
        }
        //听力次数
        if (unitBean.getListening_num() != null) {
            linsNun = unitBean.getListening_num();
        }
        //时间限制
        if (unitBean.getTime_unlimited() != null) {
            timeLimit = unitBean.getTime_unlimited();
        }
        //次数限制
        if (unitBean.getNum_unlimited() != null) {
            numLimit = unitBean.getNum_unlimited();
        }
        //总时间
        if (unitBean.getTotal_time() != null) {
            totalTime = unitBean.getTotal_time();
        }
    }

    @Override
    public void onFailed(int type) {
        super.onFailed(type);
    }

    /**
     * @param dn 试卷详情数据
     */
    public void goToDoWorkActivity(DetailNew dn) {

        Intent intent = new Intent(ExamCatalogActivity.this, DoExamActivity.class);
        intent.putExtra("quiz_id", quiz_id);
        intent.putExtra("detail", dn);
        intent.putExtra("stu_job_id", stu_job_id);
        //存储作业类型的集合，根据作业类型去判断是否进入 听写背诵环节
        intent.putExtra("quiz_type", quiz_type);
        //练习id
        intent.putExtra("practice_id", practice_id);
        //向DoExamActivity传入单元id
        intent.putExtra("unitid", unitid);
        intent.putExtra("allowTime", allowTime);
        intent.putExtra("job_id", job_id);
        intent.putExtra("isdrill", mIsDrill);
        startActivity(intent);


    }

    /**
     * 切换结果区域与说明、答题按钮的显示
     *
     * @param state true 显示结果区域并隐藏说明和答题按钮，false 相反
     */
    public void setHeadLayoutGone(boolean state) {
        if (state) {
            catalog_result.setVisibility(View.VISIBLE);
            llShuoming.setVisibility(View.GONE);
            tvStartAnswer.setVisibility(View.GONE);
            tvStartPreview.setVisibility(View.GONE);
        } else {
            catalog_result.setVisibility(View.GONE);
            llShuoming.setVisibility(View.VISIBLE);
            tvStartAnswer.setVisibility(View.VISIBLE);
            tvStartPreview.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 根据作业状态设置头部布局
     */
    private void setHeadLayout() {
        // The spent-time text shows "0" when the formatter returns an empty string.
        String speendTimeStr = WorkCatalogUtils.getSpeendTimeStr(String.valueOf(taskTime));
        spend_time.setText(speendTimeStr.equals("") ? "0" : speendTimeStr);
        // A job_status of 1 means viewing a finished job: results are shown and only "查看试卷"
        // remains. For a non-VIP user at 0 percent who has not answered, for example, the buttons
        // stay, and the preview button turns grey if the job was already previewed.
        if (StudentWorkFragment.job_status == 1) { //查看试卷

            setHeadLayoutGone(true);
            tvStartPreview.setVisibility(View.VISIBLE);
            tvStartPreview.setText("查看试卷");
        } else {
            if (isVip) {
                if (percent != 0) {
                    setHeadLayoutGone(false);
                    catalog_result.setVisibility(View.VISIBLE);
                    Log.e("isVip", percent + "====");
                } else {
                    setHeadLayoutGone(false);
                }
                if (sumit_time != null) {
                    setHeadLayoutGone(false);
                    catalog_result.setVisibility(View.VISIBLE);
                }
            } else {
                if (percent == 100) {
                    setHeadLayoutGone(true);
                } else {
                    int isOne = PreferencesUtils.getAnserIsOne(job_id);
                    if (isOne != 0) {
                        setHeadLayoutGone(true);
                        catalog_result.setVisibility(View.GONE);
                    } else {
                        setHeadLayoutGone(false);
                        if (PreferencesUtils.getIsOne(job_id) != 0) {
                            tvStartPreview.setText("已预览");
                            tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_gay_shap);
                        }
                    }
                }
            }
        }
        setTitleName();
    }

    /**
     * INVISIBLE rather than GONE keeps the title's space in the layout when there is no task name.
     */
    private void setTitleName() {
        if (!TextUtils.isEmpty(taskName)) {
            bigtitle.setVisibility(View.VISIBLE);
            bigtitle.setText(taskName + "");
        } else {
            bigtitle.setVisibility(View.INVISIBLE);
        }
    }

    private void initHead(HomeWorkCatlogBean bean) {
        // Ranked practice requires all three ids. It takes stu_job_id from the response, treats
        // the user as VIP and shows the latest and best scores instead of time fields.
        if (!TextUtils.isEmpty(mCid) && !TextUtils.isEmpty(mGid) && !TextUtils.isEmpty(mSid)) {
            stu_job_id = Long.parseLong(bean.getData().getHomework().getStu_job_id());
            isVip = true;
            tvScoreTime.setText("同学，继续练习把分数刷到爆吧");
            commit_time.setVisibility(View.GONE);
            spend_time.setVisibility(View.GONE);
            tvBestScore.setText("最新分数：" + bean.getData().getHomework().getScore());
            tvUpload.setText("查看排名");
            commit_score.setText(bean.getData().getHomework().getMax_score());
            if (null != sumit_time) {
                catalog_result.setVisibility(View.VISIBLE);
            }
        }


        // In details mode the time fields are hidden and the title bar fades in while scrolling.
        // The header height is read in a post, because it is only known after layout.
        if (mDetailsBoolen) {

            tvUpload.setText("本阶段排名");
            tvScoreTime.setText("最好成绩");
            commit_time.setVisibility(View.GONE);
            spend_time.setVisibility(View.GONE);
            tvBestScore.setVisibility(View.GONE);

            tv_look_answer.setVisibility(View.VISIBLE);

            //设置透明效果
            mIvHead.post(new Runnable() {
                @Override
                public void run() {
                    mImageViewHeight = mIvHead.getHeight();
                }
            });

            catalog_result_scrollView.setOnScrollChangeListener(new GoodScrollview.ScrollChangeListener() {
                @Override
                public void onScroll(int l, int t, int oldl, int oldt) {
                    Log.e(TAG, mImageViewHeight + "t--->" + t);
                    if (mImageViewHeight == 0) return;
                    // The alpha follows the scroll offset over the header height, clamped to the
                    // range 0 to 1. For example, with a height of 400 and an offset of 100, v is
                    // 0.25 and the alpha is 63.
                    float v = (float) t / mImageViewHeight;
                    if (v <= 0) {
                        v = 0;
                    }
                    if (v > 1) {
                        v = 1;
                    }
                    catalog_result_title.getBackground().setAlpha((int) (v * 255));
                }
            });


        }

        description.setText("1.在规定时间段内可以反复进行测试，系统自动取最高分数作为最终成绩。");
        tv_desc_score.setText("2.开始答题前有10分钟预览时间。\n" +
                "3.本试卷总分为" + scoreAll + "分。");

    }

    /**
     * 把新的目录的内容和数据封装到Quiz
     *
     * @param object
     */
    private void addDirectoryDB(Object object) {
        adapterList.clear();
        quiz_type.clear();
        HomeWorkCatlogBean data = (HomeWorkCatlogBean) object;
        if (data.getData() == null) return;
        comment = data.getData().getHomework().getComment();
        if (data != null && data.getStatus() == 1) {

            List<HomeWorkCatlogQuiz> list = data.getData().getHomework().getQuizs();
            HomeWorkCatlogEntity homeWorkCatlogEntity = data.getData().getHomework();
            taskExplain = homeWorkCatlogEntity.getDescription();
            taskName = homeWorkCatlogEntity.getTitle();
            taskTime = homeWorkCatlogEntity.getTotal_time();
            // The homework score arrives as a string and must be numeric. Each Quiz below stores
            // it truncated, so 87.9 becomes 87.
            taskNum = Double.valueOf(homeWorkCatlogEntity.getScore());
            sumit_time = homeWorkCatlogEntity.getCommit_time();

            double v = Math.round(Double.valueOf(taskNum) * 10d) / 10d;
            commit_score.setText(v + "");
            allowTime = Long.valueOf(homeWorkCatlogEntity.getAllow_time());
            description.setText("1.本次测评总时间为" + homeWorkCatlogEntity.getAllow_time() + "分钟");
            for (int i = 0; i < list.size(); i++) {
                Quiz quiz = new Quiz();
                HomeWorkCatlogQuiz homeWorkCatlogQuiz = list.get(i);
                if (homeWorkCatlogQuiz.getQuiz_type().equals("video dubbing")) {
                    quiz_id = Long.valueOf(homeWorkCatlogQuiz.getQuiz_id());
                }

                // The reading, recite, repeat, listen and write sections of each quiz must all be
                // present, since each is dereferenced. The per-section counts start at 0.
                quiz.setReadingIsDone(homeWorkCatlogQuiz.getReading().is_done());
                quiz.setRead_count(0);
                quiz.setRead_quiz_id(homeWorkCatlogQuiz.getReading().getHw_quiz_id());
                quiz.setRead_times(homeWorkCatlogQuiz.getReading().getTimes());

                quiz.setRecite_count(0);
                quiz.setReciteIsDone(homeWorkCatlogQuiz.getRecite().is_done());
                quiz.setRecite_quiz_id(homeWorkCatlogQuiz.getRecite().getHw_quiz_id());
                quiz.setRecite_times(homeWorkCatlogQuiz.getRecite().getTimes());

                quiz.setRepeat_count(0);
                quiz.setRepeatIsDone(homeWorkCatlogQuiz.getRepeat().is_done());
                quiz.setRepeat_quiz_id(homeWorkCatlogQuiz.getRepeat().getHw_quiz_id());
                quiz.setRepeat_times(homeWorkCatlogQuiz.getRepeat().getTimes());

                quiz.setListen_quiz_id(homeWorkCatlogQuiz.getListen().getHw_quiz_id());
                quiz.setListen_times(homeWorkCatlogQuiz.getListen().getTimes());
                quiz.setListenIsDone(homeWorkCatlogQuiz.getListen().is_done());

                quiz.setWrite_quiz_id(homeWorkCatlogQuiz.getWrite().getHw_quiz_id());
                quiz.setWrite_times(homeWorkCatlogQuiz.getWrite().getTimes());
                quiz.setWriteIsDone(homeWorkCatlogQuiz.getWrite().is_done());

                quiz.setScore_proportion(homeWorkCatlogQuiz.getScore_proportion());
                quiz.setQuiz_id(Long.valueOf(homeWorkCatlogQuiz.getQuiz_id()));
                quiz.setScore((int) taskNum);
                quiz.setStu_job_id(stu_job_id);
                //任务名
                quiz.setTitle(homeWorkCatlogEntity.getTitle());
                //规则说明
                quiz.setDescription(homeWorkCatlogQuiz.getDescription());
                quiz.setQuiz_type(homeWorkCatlogQuiz.getQuiz_type());
                quiz.setLevel(homeWorkCatlogEntity.getLevel());
                //最近作业提交时间
                quiz.setCommit_time(homeWorkCatlogEntity.getCommit_time());
                //用时
                quiz.setSpend_time(homeWorkCatlogEntity.getSpend_time());
                quiz.setQuiz_name(homeWorkCatlogQuiz.getName());
                quiz.setUpload_spend_time("0");
                adapterList.add(quiz);
                quiz_type.add(homeWorkCatlogQuiz.getQuiz_type());
            }
            // notifyDataSetChanged is needed because adapterList was refilled in place.
            // setHeadLayout then chooses which buttons and results to show.
            adapter.notifyDataSetChanged();
            setHeadLayout();
            // An evaluated job overrides the layout: the teacher's comment replaces the spent
            // time, the evaluated badge shows, and only "查看试卷" remains.
            if (evaluated) {
                setHeadLayoutGone(true);
                spend_time.setText(comment);
                tvScoreTime.setVisibility(View.GONE);
                tvUpload.setVisibility(View.GONE);
                iv_evaluated.setVisibility(View.VISIBLE);
                tvBestScore.setVisibility(View.GONE);
                commit_time.setVisibility(View.GONE);
                tvStartPreview.setVisibility(View.VISIBLE);
                tvStartPreview.setText("查看试卷");
            }

            //如果需要购买就显示 否则不显示并赋值
            if (data.getData().getHomework().getPay_need().equals("2") && data.getData().getHomework().getPay_state().equals("0")) {

                setHeadLayoutGone(true);
                catalog_result.setVisibility(View.GONE);
                tv_buy_couse.setVisibility(View.VISIBLE);
                book_id = data.getData().getHomework().getBook_id();
                ll.setVisibility(View.VISIBLE);
                textView.setText(data.getData().getHomework().getMsg());
            }
        }
        initHead(data);
    }

    @OnClick({R.id.more, R.id.tv_buy_couse, R.id.tv_start_preview, R.id.tv_start_answer, R.id.tv_upload, R.id.make_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more:
                // "更多设置" opens the exercise settings with the current limits. The other label,
                // "该教辅目录", sets the global pay flag and opens the book's download list.
                if (tv_more.getText().toString().equals("更多设置")) {
                    Intent intent = new Intent(this, ExerciseMoreSet.class);
                    intent.putExtra("unitid", unitid);
                    intent.putExtra("allowTime", allowTime);
                    intent.putExtra("previewTime", previewTime);
                    intent.putExtra("linsNun", linsNun);
                    intent.putExtra("timeLimit", timeLimit);
                    intent.putExtra("numLimit", numLimit);
                    intent.putExtra("subject", subject);
                    intent.putExtra("bookid", bookid);
                    startActivity(intent);
                } else {
                    GlobalParams.have_to_pay = 2;
                    Intent intent = new Intent(this, StudentExerciseDownloadActivity.class);
                    intent.putExtra("bookid", bookid);
                    intent.putExtra("subject", subject);
                    startActivity(intent);
                }
                break;
            case R.id.tv_start_answer:
                // 0 正常作答
                StudentWorkFragment.job_status = 0;
                // 答题截止时间
                daojishi = System.currentTimeMillis() + allowTime * 60 * 1000L;
                //type = 1 按评测时长答题    type = 0预览"   type 评测总分   type 为 2 查看答案
                type = "1";

                // In homework mode the job can be answered once, tracked by a flag keyed by
                // job_id. VIP users and ranked practice go straight to answering, and everyone
                // else passes through DeviceTestActivity first.
                if (unitid == -1) {
                    timeLimit = 0;
                    GlobalParams.isWorkType = 2;
                    int isOne = PreferencesUtils.getAnserIsOne(job_id);
                    if (isOne == 0) {
                        if (null != detail) {
                            if (isVip || !TextUtils.isEmpty(mCid)) {
                                goToDoWorkActivity(detail);
                            } else {
                                Intent intent = new Intent(this, DeviceTestActivity.class);
                                intent.putExtra("detail", detail);
                                intent.putExtra("quiz_type", quiz_type);
                                intent.putExtra("quiz_id", quiz_id);
                                intent.putExtra("stu_job_id", stu_job_id);
                                intent.putExtra("job_id", job_id);
                                intent.putExtra("allowTime", allowTime);
                                startActivity(intent);
                            }
                        }
                    } else {
                        Toast.makeText(this, "只能答一次题", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A fresh start rebuilds the paper from the database, while "继续答题" keeps the
                    // current one. Marking the unit done afterwards sends the next visit into the
                    // resume branch of toStart.
                    if (!tvStartAnswer.getText().toString().equals("继续答题")) {
                        setBaseData(pos);
                        setDetail();
                    }
                    goToDoWorkActivity(detail);
                    unitDao.setIsDone(unitid, 1);

                    Log.e("detail", JSON.toJSONString(detail));
                }

                break;
            case R.id.tv_upload:// 如果正常的答题则上传跳到目录 如果没有答题或者时长测试则进入排名
                // Uploading rebuilds submitTask through setDetail first, so the payload reflects
                // the latest saved sentences.
                if (tvUpload.getText().toString().trim().equals("上传提交")) {
                    showMyprogressDialog();
                    setDetail();
                    middle.ExerciseUploadText(getExreciseDataMap());
                } else if (tvUpload.getText().toString().trim().equals("查看练习")) {
                    StudentWorkFragment.job_status = 1; //查看答案
                    type = "2";//type = 1 按评测时长答题    type = 0预览"   type 评测总分
                    if (lookExre == 2) {
                        middle.getExerciseDeadls(uerInfo.getUid(), practice_id);
                    } else {
                        goToDoWorkActivity(detail);
                    }
                } else {
                    goToRankActivity();
                }
                break;

            case R.id.tv_start_preview:
                // A preview is allowed once, tracked by a flag keyed by job_id in homework mode
                // and by the unit id in unit mode. VIP homework users are never marked.
                // previewTime is multiplied in int arithmetic, so 10 minutes becomes 600,000 ms.
                if (tvStartPreview.getText().toString().equals("开始预览")) {
                    // 0 正常作答
                    StudentWorkFragment.job_status = 0;
                    if (GlobalParams.isWorkType == 2) {
                        numLimit = 0;
                        timeLimit = 0;
                        int isOne = PreferencesUtils.getIsOne(job_id);

                        if (isOne == 0) {
                            if (detail != null) {
                                daojishi = System.currentTimeMillis() + previewTime * 1000 * 60;
                                //type = 1 按评测时长答题    type = 0预览"   type 评测总分
                                type = "0";
                                goToDoWorkActivity(detail);
                                if (!isVip) {
                                    PreferencesUtils.setIsOne(job_id, 1);
                                }
                            }
                        } else {
                            Toast.makeText(this, "只能预览一次", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        setBaseData(pos);
                        setDetail();
                        if (PreferencesUtils.getIsOne(unitid + "") == 0) {
                            if (null != detail) {
                                daojishi = System.currentTimeMillis() + previewTime * 1000 * 60;
                                type = "0";
                                goToDoWorkActivity(detail);
                                PreferencesUtils.setIsOne(unitid + "", 1);
                            }
                        } else {
                            Toast.makeText(this, "只能预览一次", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (tvStartPreview.getText().toString().equals("已预览")) {
                    Toast.makeText(this, "只能预览一次", Toast.LENGTH_LONG).show();
                } else {
                    // 1 查看试卷
                    StudentWorkFragment.job_status = 1;
                    if (null != detail) {
                        daojishi = System.currentTimeMillis() + previewTime * 1000 * 60;
                        //type = 1 按评测时长答题    type = 0预览"   type 评测总分
                        type = "110";
                        goToDoWorkActivity(detail);
                    }
                }
                break;

            case R.id.make_sure:
                ll.setVisibility(View.GONE);
                break;
            case R.id.tv_buy_couse:
                // Reuses the incoming intent, so every original extra goes along to the purchase
                // screen. book_id must parse as an integer.
                Intent intent = getIntent();
                intent.setClass(ExamCatalogActivity.this, TeachingAuxiliaryActivity.class);
                intent.putExtra("bookid", Integer.valueOf(book_id));
                intent.putExtra("type", 1127);
                startActivity(intent);
                finish();
                break;
        }
    }


    /**
     * Builds the exercise upload request from submitTask and also stores the total in taskNum. The
     * total is the sum of the sentence scores, so 80.5 and 90 give 170.5. Percent and spend_time
     * are always sent as fixed values.
     */
    public Map<String, Object> getExreciseDataMap() {
        //计算总成绩 和多有的成绩用于之后的上传判断
        double textTotal = 0;
        for (int i = 0; i < submitTask.size(); i++) {
            textTotal += submitTask.get(i).getMyNumDouble();
        }
        taskNum = textTotal;
        Map<String, Object> w = new HashMap<>();
        w.put("uid", uerInfo.getUid());
        w.put("exercise_id", practice_id);
        w.put("score", textTotal);
        w.put("format", "mp3");
        w.put("percent", "100");
        w.put("spend_time", 1000);

        List<Map<String, Object>> mmap = new ArrayList<>();

        //每个句子的详细数据
        for (int ll = 0; ll < submitTask.size(); ll++) {
            Map<String, Object> ss = new HashMap<>();
            BestSentenceBean bestSentenceBean = submitTask.get(ll);

            ss.put("quiz_id", String.valueOf(bestSentenceBean.getHw_quiz_id()));
            ss.put("sentence_id", String.valueOf(bestSentenceBean.getSentenceID()));
            ss.put("score", String.valueOf(bestSentenceBean.getMyNumDouble()));
            // The saved word scores must be JSON array text, because parseArray throws on anything
            // else. An empty value is sent as an empty array.
            if (TextUtils.isEmpty(bestSentenceBean.getTextColor())) {
                ss.put("words_score", JSON.parseArray("[]"));
            } else {
                ss.put("words_score", JSON.parseArray(bestSentenceBean.getTextColor()));
            }
            Log.e("submitTask", bestSentenceBean.getTextColor() + "--");
            ss.put("mp3", TextUtils.isEmpty(bestSentenceBean.getChishengNetAddress()) ? "" : bestSentenceBean.getChishengNetAddress());
            //加入音频文件对应的时长 单位是秒
            ss.put("seconds", String.valueOf(bestSentenceBean.getMyVoiceTime()));

            mmap.add(ss);

        }
        w.put("sentences", mmap);
        return w;
    }

    @Override
    public void onLoadSuccess(int i) {
        Log.i("dsy==>", "成功");
    }

    @Override
    public void onLoadError() {
        Log.i("dsy==>", "启动失败");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes any first-use overlay and makes the title bar opaque again, since the
        // details-mode fade can leave it transparent.
        UserFirstUse.removeView();
        catalog_result_title.getBackground().setAlpha(255);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the once-only flags whenever the screen comes back, so a preview or answer
        // started from here is reflected. An answered non-VIP homework job hides everything except
        // "查看试卷", and a previewed one shows the grey "已预览".
        if (GlobalParams.isWorkType == 2) {
            if (!isVip) {
                if (tvStartPreview != null) {
                    int isOne = PreferencesUtils.getAnserIsOne(job_id);

                    if (isOne != 0) {
                        llShuoming.setVisibility(View.GONE);
                        tvStartAnswer.setVisibility(View.GONE);
                        if (tvStartPreview.getText().toString().trim().equals("查看试卷")) {
                            tvStartPreview.setVisibility(View.VISIBLE);
                        } else {
                            tvStartPreview.setVisibility(View.GONE);
                        }
                    } else {
                        if (PreferencesUtils.getIsOne(job_id) != 0) {
                            tvStartPreview.setText("已预览");
                            tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_gay_shap);
                        }
                    }

                }
            }
        } else {
            if (tvStartPreview != null) {
                if (PreferencesUtils.getIsOne(unitid + "") != 0) {
                    tvStartPreview.setText("已预览");
                    tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_gay_shap);
                }
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The receiver exists only in unit mode, and unregistering one that was never registered
        // would throw.
        if (detailChangeReceiver != null) {
            unregisterReceiver(detailChangeReceiver);
        }
    }

    /**
     * EventBus calls this on the main thread for each posted Bundle. Bundles carrying "typewx"
     * only toggle the dialog. Other bundles update the score, spent time and layout, and their
     * "type" value chooses between the resume, ranking and reviewed-exercise states.
     */
    public void onEventMainThread(Bundle bun) {
        showMyprogressDialog();
        if (bun != null) {
            if (bun.getString("typewx") == null) {
                hideMyprogressDialog();
                double v = Math.round(Double.valueOf(bun.getDouble("score")) * 10d) / 10d;
                if (!TextUtils.isEmpty(mCid) && !TextUtils.isEmpty(mGid) && !TextUtils.isEmpty(mSid)) {
                    middle.getWorkCatalog(uerInfo.getUid(), job_id, stu_job_id, 2);
                } else {
                    commit_score.setText(v + "");
                }

                // Converts milliseconds to the nearest second: 12,499 gives 12 and 12,500 gives
                // 13. A missing value, read as -1, gives 0.
                spendtime = (bun.getLong("spend_time", -1) + 500) / 1000;
                String speendTimeStr = WorkCatalogUtils.getSpeendTimeStr(String.valueOf(spendtime));

                if (isVip) {
                    setHeadLayoutGone(false);
                    catalog_result.setVisibility(View.VISIBLE);
                } else {
                    setHeadLayoutGone(true);
                }
                backType = bun.getInt("type");
                // Type 0 means the attempt is unfinished: the activity rebuilds from the database
                // and offers upload and continue. Type 1 offers ranking. Type 2 means the exercise
                // was submitted: the preview flag is reset, the best score and commit time are
                // shown, and lookExre is set so viewing refetches details.
                if (backType == 0) {
                    //回退为上传界面并 更新现在界面
                    spend_time.setText(speendTimeStr.equals("") ? "0" : speendTimeStr);
                    tvBestScore.setText("耗时：");

                    tvScoreTime.setText("测评题总分:");
                    tvUpload.setText("上传提交");
                    //不请求网络直接从本地拿到数据
                    setDetail();
                    commit_time.setText(scoreAll + "");
                    tvStartAnswer.setVisibility(View.VISIBLE);
                    tvStartAnswer.setText("继续答题");
                    tv_more.setText("该教辅目录");
                    llShuoming.setVisibility(View.VISIBLE);
                    tvStartPreview.setVisibility(View.INVISIBLE);

                } else if (backType == 1) {
                    tvUpload.setText("查看排名");
                    spend_time.setText(speendTimeStr.equals("") ? "0" : speendTimeStr);
                } else if (backType == 2) {
                    lookExre = 2;
                    setDetail();
                    setHeadLayoutGone(false);
                    catalog_result.setVisibility(View.VISIBLE);

                    tvStartAnswer.setText("开始答题");
                    PreferencesUtils.setIsOne(unitid + "", 0);
                    tvStartPreview.setText("开始预览");
                    if (PreferencesUtils.getUserInfo().getRole() == 1) {
                        tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_teacher);
                    } else {
                        tvStartPreview.setBackgroundResource(R.drawable.bg_exam_catalog_look_shap);
                    }

                    tv_more.setText("更多设置");

                    tvUpload.setText("查看练习");

                    tvBestScore.setText("历史最高分:");
                    double v1 = Math.round(bun.getDouble("base_sore") * 10d) / 10d;
                    spend_time.setText(v1 + "");

                    tv_desc_score.setText("该测评总分为" + scoreAll + "分。");

                    tvScoreTime.setText("最近提交时间:");
                    commit_time.setText(bun.getString("commit_time"));

                } else {

                    tv_desc_score.setText("该测评总分为" + scoreAll + "分。");
                }
            }
        }
        hideMyprogressDialog();
        showLook();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_catalog;
    }


    /**
     * Rebuilds the paper from the database and stores the limits. A true "alltime" or "allnum"
     * extra sets the value to 1, and false or missing sets it to 2.
     */
    class DetailChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            setBaseData(pos);
            setDetail();

            if (intent.getBooleanExtra("alltime", false)) {
                timeLimit = 1;
            } else {
                timeLimit = 2;
            }
            if (intent.getBooleanExtra("allnum", false)) {
                numLimit = 1;
            } else {
                numLimit = 2;
            }
        }
    }

}
