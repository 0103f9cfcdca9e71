package me.dorbevo.talk.android.phone.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;

import cn.iwgang.countdownview.CountdownView;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import me.dorbevo.talk.android.phone.adapter.TabFragmentAdapter;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.bean.SubmitBean;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.db.mdao.MCentenceDao;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.fragment.DoExamFragment;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.android.phone.middle.WorkCatalogMiddle;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 答题页：每个题型一页（DoExamFragment），顶部显示题号和剩余时间。交卷或时间到时，
 * 下载的单元练习把作答存进本地库，作业和测试上传服务器，再把成绩交回目录页（EventBus 发 Bundle）。
 * 预览和查看答案时只浏览，不交卷。
 */
public class DoExamActivity extends DoWorkActivity {
    private static final String TAG = "DoExamActivity";

    /**
     * 各题型的作答，题目适配器写入，交卷后清空
     */
    public static Map<Integer, BestSentenceBean> choosesThreeItem = new TreeMap<>();//单选
    public static Map<Integer, BestSentenceBean> choosesFourItem = new TreeMap<>();//选图
    public static Map<String, BestSentenceBean> choosesFive = new TreeMap<>();//图片排序
    public static Map<String, BestSentenceBean> choosesSix = new TreeMap<>();//判断
    public static Map<String, BestSentenceBean> choosesSeven = new TreeMap<>();//完成表格
    public static Map<String, BestSentenceBean> choosesEight = new TreeMap<>();//完成句子

    private static WeakReference<DoExamActivity> current = new WeakReference<>(null);

    /**
     * 题目页加载数据时发来消息 1：刷新题号并收起加载框
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            DoExamActivity activity = current.get();
            if (msg.what == 1 && activity != null && !activity.isFinishing()) {
                activity.showIndex();
                activity.hideMyprogressDialog();
            }
        }
    };

    private View titleView;
    private TextView tvIndex;
    private TextView tvSubmit;
    private CountdownView countdownView;
    private ViewPager viewPager;

    private DetailNew detail;
    private ArrayList<String> quizType;
    private long quizId;
    private long stuJobId;
    private String jobId;
    private long unitId;
    private long startTime;
    private boolean submitted;
    private long firstBack;
    private WorkCatalogMiddle middle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_exam;
    }

    @Override
    protected void toStart() {
        current = new WeakReference<>(this);
        titleView = findViewById(R.id.do_exam_title);
        tvIndex = (TextView) findViewById(R.id.tv_exam_index);
        tvSubmit = (TextView) findViewById(R.id.tv_exam_submit);
        countdownView = (CountdownView) findViewById(R.id.cv_exam_time);
        viewPager = (ViewPager) findViewById(R.id.vp_do_exam);
        middle = new WorkCatalogMiddle(this, this);

        detail = (DetailNew) getIntent().getSerializableExtra("detail");
        quizType = getIntent().getStringArrayListExtra("quiz_type");
        quizId = getIntent().getLongExtra("quiz_id", 0);
        stuJobId = getIntent().getLongExtra("stu_job_id", 0);
        jobId = getIntent().getStringExtra("job_id");
        unitId = getIntent().getLongExtra("unitid", -1);
        startTime = System.currentTimeMillis();
        if (detail == null || detail.getData() == null || quizType == null) {
            UIUtils.showToastSafe("试题数据有误，请重新进入");
            finish();
            return;
        }

        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave();
            }
        });
        if (isBrowsing()) {
            tvSubmit.setVisibility(View.GONE);
        }
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        int count = Math.min(detail.getData().size(), quizType.size());
        for (int i = 0; i < count; i++) {
            DoExamFragment fragment = new DoExamFragment();
            Bundle args = new Bundle();
            args.putString("type", fragmentType(quizType.get(i)));
            args.putSerializable("detail", detail.getData().get(i));
            args.putString("position", (i + 1) + "/" + count);
            args.putLong("stu_job_id", stuJobId);
            args.putLong("quiz_id", quizId);
            fragment.setArguments(args);
            fragments.add(fragment);
            titles.add(detail.getData().get(i).getName());
        }
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new TabFragmentAdapter(fragments, titles, getSupportFragmentManager(), this));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                New_VoiceUtils.stopVoice();
                showIndex();
            }
        });
        showIndex();
        startCountdown();
    }

    public ViewPager getExamViewPager() {
        return viewPager;
    }

    /**
     * 录音时隐藏标题栏
     */
    public void isHideTitle(boolean isHideTitle) {
        titleView.setVisibility(isHideTitle ? View.GONE : View.VISIBLE);
    }

    /**
     * 测试中每次松开录音键时用前置摄像头拍一张监考照片，存到缓存的 exam_photo 目录；
     * 没有相机权限或没有前置摄像头时不拍
     */
    public void startTakePicture() {
        if (isBrowsing() || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
                continue;
            }
            try {
                final Camera camera = Camera.open(i);
                camera.setPreviewTexture(new SurfaceTexture(0));
                camera.startPreview();
                camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera c) {
                        savePhoto(data);
                        c.release();
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "take picture failed", e);
            }
            return;
        }
    }

    private void savePhoto(byte[] data) {
        File dir = new File(getCacheDir(), "exam_photo");
        dir.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, (TextUtils.isEmpty(jobId) ? unitId : jobId) + "_" + System.currentTimeMillis() + ".jpg"));
            out.write(data);
            out.close();
        } catch (Exception e) {
            Log.e(TAG, "save photo failed", e);
        }
    }

    /**
     * 预览（type "0"）、查看答案和查看试卷时只浏览
     */
    private boolean isBrowsing() {
        return "0".equals(ExamCatalogActivity.type) || StudentWorkFragment.job_status == 1;
    }

    /**
     * 题型对应 DoExamFragment 的页面类型
     */
    private static String fragmentType(String quizType) {
        switch (quizType == null ? "" : quizType.trim()) {
            case "see and talk":
                return "2";
            case "choose answer":
                return "3";
            case "choose picture":
                return "4";
            case "sort pictures":
                return "5";
            case "true or false":
                return "6";
            case "finish table":
                return "7";
            case "finish sentences":
                return "8";
            case "text reading":
            case "dialogue reading":
                return "10";
            case "video dubbing":
                return "11";
            case "topic sketch":
                return "1";
            default:
                return "9";
        }
    }

    private void showIndex() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            tvIndex.setText((viewPager.getCurrentItem() + 1) + "/" + viewPager.getAdapter().getCount());
        }
    }

    /**
     * 倒计时到 ExamCatalogActivity.daojishi；到时答题交卷，预览结束
     */
    private void startCountdown() {
        long left = ExamCatalogActivity.daojishi - System.currentTimeMillis();
        if (StudentWorkFragment.job_status == 1 || left <= 0) {
            countdownView.setVisibility(View.GONE);
            return;
        }
        countdownView.customTimeShow(false, left > 3600000, true, true, false);
        countdownView.start(left);
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                if (isBrowsing()) {
                    UIUtils.showToastSafe("预览时间到");
                    finish();
                } else {
                    UIUtils.showToastSafe("答题时间到，自动交卷");
                    submit();
                }
            }
        });
    }

    /**
     * 本次作答的总分
     */
    private double totalScore() {
        double score = 0;
        for (BestSentenceBean bean : ExamCatalogActivity.submitTask) {
            score += bean.getMyNumDouble();
        }
        return Math.round(score * 10) / 10.0;
    }

    /**
     * 交卷：下载的单元练习存本地，作业和测试上传
     */
    private void submit() {
        if (submitted) {
            return;
        }
        New_VoiceUtils.stopVoice();
        if (isBrowsing()) {
            finish();
            return;
        }
        submitted = true;
        if (unitId != -1) {
            saveLocal();
            backToCatalog(0, null);
        } else {
            showMyprogressDialog();
            middle.uploadWork(getWorkDataMap());
        }
    }

    /**
     * 离开：下载的单元练习保存进度，其它直接关闭；答题中要连按两次返回
     */
    private void leave() {
        New_VoiceUtils.stopVoice();
        if (isBrowsing() || submitted) {
            finish();
            return;
        }
        long now = System.currentTimeMillis();
        if (now - firstBack > 2000) {
            firstBack = now;
            UIUtils.showToastSafe("再按一次退出答题，未交卷的作答不计成绩");
            return;
        }
        if (unitId != -1) {
            saveLocal();
            backToCatalog(0, null);
        } else {
            finish();
        }
    }

    /**
     * 把作答写回本地库的句子，并记下单元的作答状态和累计用时
     */
    private void saveLocal() {
        MCentenceDao centenceDao = new MCentenceDao(this);
        for (BestSentenceBean bean : ExamCatalogActivity.submitTask) {
            CentenceBean centence = centenceDao.getDataById(bean.getSentenceID());
            if (centence == null) {
                continue;
            }
            centence.setStu_score(bean.getMyNumDouble());
            centence.setStu_answer(bean.getTextColor());
            centence.setMp3_url(bean.getMyAddress());
            centence.setUrl_current(bean.getChishengNetAddress());
            centence.setSeconds(bean.getMyVoiceTime());
            centence.setDone(bean.isDone());
            centenceDao.addData(centence);
        }
        MUnitDao unitDao = new MUnitDao(this);
        unitDao.setIsDone(unitId, 1);
        unitDao.setTotalTime(unitId, unitDao.getTotalTime(unitId) + (int) (System.currentTimeMillis() - startTime));
    }

    /**
     * 作业、测试的上传数据
     */
    private Map<String, Object> getWorkDataMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("job_id", jobId);
        map.put("stu_job_id", stuJobId);
        map.put("score", totalScore());
        map.put("format", "mp3");
        map.put("percent", "100");
        map.put("spend_time", (System.currentTimeMillis() - startTime) / 1000);
        List<Map<String, Object>> sentences = new ArrayList<>();
        for (BestSentenceBean bean : ExamCatalogActivity.submitTask) {
            Map<String, Object> sentence = new HashMap<>();
            sentence.put("quiz_id", String.valueOf(bean.getHw_quiz_id()));
            sentence.put("sentence_id", String.valueOf(bean.getSentenceID()));
            sentence.put("score", String.valueOf(bean.getMyNumDouble()));
            sentence.put("words_score", TextUtils.isEmpty(bean.getTextColor()) ? JSON.parseArray("[]") : JSON.parseArray(bean.getTextColor()));
            sentence.put("mp3", TextUtils.isEmpty(bean.getChishengNetAddress()) ? "" : bean.getChishengNetAddress());
            sentence.put("seconds", String.valueOf(bean.getMyVoiceTime()));
            sentences.add(sentence);
        }
        map.put("sentences", sentences);
        return map;
    }

    @Override
    public void onSuccess(Object object, int tag) {
        super.onSuccess(object, tag);
        if (tag == WorkCatalogMiddle.WORK_UPLOAD) {
            SubmitBean bean = (SubmitBean) object;
            if (bean.getStatus() == 1) {
                if (!ExamCatalogActivity.isVip) {
                    PreferencesUtils.setAnserIsOne(jobId, 1);
                }
                detail.setJob_id(jobId);
                detail.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new java.util.Date()));
                PreferencesUtils.saveExerciseInfo(detail);
                UIUtils.showToastSafe("交卷成功");
                backToCatalog(1, bean);
            } else {
                submitted = false;
                UIUtils.showToastSafe(bean.getMsg());
            }
        }
    }

    @Override
    public void onFailed(int tag) {
        super.onFailed(tag);
        if (tag == WorkCatalogMiddle.WORK_UPLOAD) {
            submitted = false;
            UIUtils.showToastSafe("交卷失败，请检查网络后重试");
        }
    }

    /**
     * 把成绩交回目录页并关闭：type 0 本地未上传，1 已上传的作业
     */
    private void backToCatalog(int type, SubmitBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putDouble("score", totalScore());
        bundle.putLong("spend_time", System.currentTimeMillis() - startTime);
        if (bean != null && bean.getData() != null) {
            bundle.putString("commit_time", bean.getData().getCommit_time());
        }
        clearChooses();
        EventBus.getDefault().post(bundle);
        finish();
    }

    private static void clearChooses() {
        choosesThreeItem.clear();
        choosesFourItem.clear();
        choosesFive.clear();
        choosesSix.clear();
        choosesSeven.clear();
        choosesEight.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (current.get() == this) {
            current = new WeakReference<>(null);
        }
        if (countdownView != null) {
            countdownView.stop();
        }
        super.onDestroy();
    }
}
