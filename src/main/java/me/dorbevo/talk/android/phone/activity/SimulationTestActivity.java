/*
 * Runs a mock exam as a pager with one question fragment per entry of the intent's quiz type list,
 * each fragment fed the detail entry at the same index. In timed mode (state 1), swiping is off
 * and a background loop fills the progress bar over each item's mock time while the item's audio
 * plays. When the bar fills, an unscored question moves on by itself, while a scored one is handed
 * to the current fragment and carries on later through beginMusic. The question index i, the item
 * index j, the player, the progress thread and the submit dialog are shared between the main
 * thread and that loop. Reaching the end of the last question, or the countdown running out, opens
 * a dialog whose button uploads a score map built from MockExamDetailsActivity.submitTask. An
 * upload success, the back key pressed twice or the back icon clears the static answer maps and
 * finishes.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.iwgang.countdownview.CountdownView;

import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TreeMap;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.adapter.SimulationTestFragmentAdapter;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.bean.LoginBean;
import me.dorbevo.talk.android.phone.bean.RecordFristBean;
import me.dorbevo.talk.android.phone.db.bean.CentenceBean;
import me.dorbevo.talk.android.phone.fragment.SimulationTestFragment;
import me.dorbevo.talk.android.phone.greendao.bean.BestSentenceBean;
import me.dorbevo.talk.android.phone.middle.WorkCatalogMiddle;
import me.dorbevo.talk.android.phone.utils.New_VoiceUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.TimeUtil;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.utils.pictrueutil.UserFirstUse;
import me.dorbevo.talk.android.phone.view.MyDialog;
import me.dorbevo.talk.android.phone.view.MyViewPager;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 模拟测试 界面封装
 */
public class SimulationTestActivity extends BaseStudentActivity{

    /**
     * 模考的状态（这儿做了一个标识位）
     * 1，代表初次进入时的首次有时间限制的模考
     * 0，代表查看内容时的模考
     */
    public static int Mockstate;

    /**
     * Images passed to UserFirstUse.showView as the guide shown the first time a mock exam is
     * opened.
     */
    public static final int[] imageResID = new int[]{
            R.mipmap.mock_introduce, R.mipmap.six_one};

    /**
     * Submit dialog, assigned in sumBit and never set back to null, so the builder == null checks
     * before each sumBit call open it at most once per activity.
     */
    MyDialog builder;

    /**
     * Static, so they outlive this activity. They are cleared on exit and after a
     * successful submit. The TreeMaps keep entries sorted by key.
     */
    public static Map<Integer, Boolean> state = new HashMap<Integer, Boolean>();
    public static Map<Integer, BestSentenceBean> choosesThreeItem = new TreeMap<>();//单选六选一
    public static Map<String, BestSentenceBean> choosesSix = new TreeMap<String, BestSentenceBean>();//排序六选四
    public static Map<String, BestSentenceBean> choosesFive = new TreeMap<String, BestSentenceBean>();//多选五选二
    public static Map<String, BestSentenceBean> choosesSeven = new TreeMap<String, BestSentenceBean>();
    public static Map<String, BestSentenceBean> choosesEight = new TreeMap<String, BestSentenceBean>();
    public static Map<Integer, BestSentenceBean> choosesFourItem = new TreeMap<>();//单选类试题判断

    /**
     * 进度条
     */
    @Bind(R.id.mock_progressbar)
    ProgressBar mock_progressbar;
    private long firstTime = 0;// 点击退出计时器
    /**
     * Progress loop thread that progressBarChange started most recently; onDestroy interrupts it,
     * which ends its sleep with an exception and stops the loop.
     */
    Thread thread;

    private ArrayList<String> quiz_type = new ArrayList<>(); //试题类型
    private Handler timeHandler;// 进度条更新Handler
    @Bind(R.id.simulation_test_pagr)
    MyViewPager simulation_test_pagr;

    SimulationTestFragment simulationTestFragment = null;
    /**
     * i indexes quiz_type and detail.getData() in parallel, so both lists must be in the same
     * order; the progress thread and beginMusic both move it forward.
     */
    int i = 0;//模考题号 那道题
    /**
     * j is the entry inside detail.getData().get(i).getList(); it rises by one each time a scored
     * item is handed to the fragment, and beginMusic resets it to 0 when it moves to the next
     * question.
     */
    int j = 0;//同类型题 第几个
    int item = 1;//第几道题

    private MediaPlayer mMediaPlayer;
    private WorkCatalogMiddle middle;
    private String practice_id;

    @Bind(R.id.mock_exam_time)
    CountdownView mock_exam_time;// 练习时间
    /**
     * An end time in epoch milliseconds, not a length: refreshTime subtracts the current time from
     * it. It is 0 when the intent has no "daojishi" extra.
     */
    private long daojishi;
    @Bind(R.id.title_course)
    RelativeLayout title_course;
    @Bind(R.id.tv_qid)
    TextView tv_qid;

    @Bind(R.id.mock_home_back)
    ImageView mock_home_back;

    @Bind(R.id.history_title)
    TextView history_title;

    private DetailNew detail;
    /**
     * startTime is set in toStart and endTime when the submit dialog opens; their difference in
     * whole seconds is sent as spend_time.
     */
    private long startTime, endTime;
    TextView mock_submit_answer;
    private LoginBean.DataEntity uerInfo;

    // 把Fragement数组集合转换为List集合
    private List<SimulationTestFragment> fragmentList;
    SimulationTestFragment homeFragment;

    String record_id;
    Thread sumBit_thread;
    ArrayList<CentenceBean> centences = new ArrayList<>();
    private Handler mHandler = new Handler();
    public int T = 6;
    Timer timer = new Timer();

    @Override
    protected void toStart() {
        // The screen stays on for as long as this window is shown, because items are timed and
        // audio plays without touch input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Role 1 gets the blue title bar; every other role gets green.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            title_course.setBackgroundResource(R.color.title_blue);
        } else
            title_course.setBackgroundResource(R.color.green);

        // A missing "state" extra counts as the timed exam. Mockstate is static, so the value from
        // the latest launch is what other code reads.
        Mockstate = getIntent().getIntExtra("state", 1);
        if (Mockstate == 1) {
            // With swiping off, pages change only through setCurrentItem in timeHandler and
            // beginMusic.
            simulation_test_pagr.setScroll(false);
            history_title.setText("剩余时间");
            mock_exam_time.setVisibility(View.VISIBLE);
            mock_progressbar.setVisibility(View.VISIBLE);
        } else {
            // Only review mode updates the daily exercise counter; the timed mode skips
            // setTimeData.
            setTimeData(UserUtil.getExerciseTime(SimulationTestActivity.this), System.currentTimeMillis());
            simulation_test_pagr.setScroll(true);
            mock_exam_time.setVisibility(View.GONE);
            mock_progressbar.setVisibility(View.GONE);
            history_title.setText("模拟考试");
        }
        practice_id = getIntent().getStringExtra("practice_id");//获取课程的id
        middle = new WorkCatalogMiddle(this, this);
        // quiz_type must be in the intent: its size is read below without a null check, and
        // getFragement pairs each index with the same index in detail.getData().
        quiz_type = getIntent().getStringArrayListExtra("quiz_type");
        Log.i("quiz_type", JSON.toJSONString(quiz_type));
        detail= (DetailNew) getIntent().getSerializableExtra("detail");
        daojishi = getIntent().getLongExtra("daojishi", 0);

        // item is still 1 here, so the counter starts as "1/N" with N the number of quiz types.
        tv_qid.setText(item + "/" + quiz_type.size());

        // Start of the spend_time measurement; it counts the time spent setting up the pages as
        // well.
        startTime = System.currentTimeMillis();
        initView();
        setData();
        setViewPage();
        initMediaplayer();
        // The countdown is started in both modes, though it is hidden in review mode, and its end
        // also opens the submit dialog.
        refreshTime(daojishi);
        uerInfo = UserUtil.getUerInfo(this);
        mock_home_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon ends the exam the same way a double back press does: the shared
                // answer maps and submitTask are emptied so a later exam starts blank, then the
                // player is released.
                choosesThreeItem.clear();
                choosesSix.clear();
                choosesFive.clear();
                choosesSeven.clear();
                choosesEight.clear();
                choosesFourItem.clear();
                MockExamDetailsActivity.submitTask.clear();
                release();
                finish();
            }
        });

        simulation_test_pagr.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the first page currently shown, so the label follows the drag;
                // adding 1 turns the zero-based position into the question number.
                tv_qid.setText((position + 1) + "/" + quiz_type.size());
            }

            @Override
            public void onPageSelected(int position) {
                // Any voice started through New_VoiceUtils on the old page is stopped when another
                // page is selected.
                New_VoiceUtils.stopVoice();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // In timed mode i and j are both 0 here, so the first item's audio starts at once and its
        // progress timer starts a second later.
        if (Mockstate==1){
            playMusic(detail.getData().get(i).getList().get(j).getMp3());
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBarChange(detail.getData().get(i).getList().get(j).getMock_time());
                }
            },1000);
        }


        //进度条走完后切换到下一题，用handler方法
        timeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Runs on the main thread. It pages to the question index carried in the message.
                if (msg.arg1 <= detail.getData().size()) {
                    simulation_test_pagr.setCurrentItem(msg.arg1);
                }
            }
        };

        // The guide is shown 300 ms after start, and only when the stored first-use record says it
        // has not been shown yet; the record is then saved with the flag set.
        timeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecordFristBean recordFrist = PreferencesUtils.getRecordFristInfo();
                if (!recordFrist.isMock()) {
                    UserFirstUse.showView(SimulationTestActivity.this, imageResID);
                    recordFrist.setMock(true);
                    PreferencesUtils.setRecordFristInfo(recordFrist);
                }
            }
        }, 300);
    }

   /**
    * Shows or hides the title bar and the progress bar together; in review mode, passing false
    * makes the progress bar visible even though toStart hid it.
    */
   public void isHideTitle(boolean isHideTitle){
        if (isHideTitle) {
            title_course.setVisibility(View.GONE);
            mock_progressbar.setVisibility(View.GONE);
        } else {
            title_course.setVisibility(View.VISIBLE);
            mock_progressbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one page per quiz type, with a type code from "1" to "20" and the detail entry at the
     * same index. A type not matched in the switch adds no page, and an empty list gives an empty
     * pager. The field simulationTestFragment ends up holding the last page built.
     */
    private List<SimulationTestFragment> getFragement() {
        List<SimulationTestFragment> fragments = new ArrayList<>();
        if (quiz_type.size() != 0) {
            // This local i shadows the question index field, so building the pages leaves the
            // field untouched.
            for(int i=0;i<quiz_type.size();i++){
                Log.e("quiz_type",quiz_type.get(i));
                switch (quiz_type.get(i)) {
                    case "topic sketch":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t1 = new Bundle();
                        t1.putString("type", "1");
                        t1.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t1);
                        fragments.add(simulationTestFragment);
                        break;
                    case "see and talk":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t2 = new Bundle();
                        t2.putString("type", "2");
                        t2.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t2);
                        fragments.add(simulationTestFragment);
                        break;
                    case "choose answer":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t3 = new Bundle();
                        t3.putString("type", "3");
                        t3.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t3);
                        fragments.add(simulationTestFragment);
                        break;
                    case "choose picture":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t4 = new Bundle();
                        t4.putString("type", "4");
                        t4.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t4);
                        fragments.add(simulationTestFragment);
                        break;
                    case "true or false":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t5 = new Bundle();
                        t5.putString("type", "5");
                        t5.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t5);
                        fragments.add(simulationTestFragment);
                        break;
                    case "sort pictures":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t6 = new Bundle();
                        t6.putString("type", "6");
                        t6.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t6);
                        fragments.add(simulationTestFragment);
                        break;
                    case "finish table":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t7 = new Bundle();
                        t7.putString("type", "7");
                        t7.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t7);
                        fragments.add(simulationTestFragment);
                        break;
                    case "topic ask":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t8 = new Bundle();
                        t8.putString("type", "8");
                        t8.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t8);
                        fragments.add(simulationTestFragment);
                        break;
                    case "answer question":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t9 = new Bundle();
                        t9.putString("type", "9");
                        t9.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t9);
                        fragments.add(simulationTestFragment);
                        break;
                    case "text answer":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t10 = new Bundle();
                        t10.putString("type", "10");
                        t10.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t10);
                        fragments.add(simulationTestFragment);
                        break;
                    case "dialogue understand":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t11 = new Bundle();
                        t11.putString("type", "11");
                        t11.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t11);
                        fragments.add(simulationTestFragment);
                        break;
                    case "essay understand":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t12 = new Bundle();
                        t12.putString("type", "12");
                        t12.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t12);
                        fragments.add(simulationTestFragment);
                        break;
                    case "text reading":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t13 = new Bundle();
                        t13.putString("type", "13");
                        t13.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t13);
                        fragments.add(simulationTestFragment);
                        break;
                    case "listen and answer":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t14 = new Bundle();
                        t14.putString("type", "14");
                        t14.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t14);
                        fragments.add(simulationTestFragment);
                        break;
                    case "dialogue reading":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t15 = new Bundle();
                        t15.putString("type", "15");
                        t15.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t15);
                        fragments.add(simulationTestFragment);
                        break;
                    case "finish sentences":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t16 = new Bundle();
                        t16.putString("type", "16");
                        t16.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t16);
                        fragments.add(simulationTestFragment);
                        break;
                    case "selected reading":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t17 = new Bundle();
                        t17.putString("type", "17");
                        t17.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t17);
                        fragments.add(simulationTestFragment);
                        break;
                    case "situation answering":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t18 = new Bundle();
                        t18.putString("type", "18");
                        t18.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t18);
                        fragments.add(simulationTestFragment);
                        break;
                    case "translation":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t19 = new Bundle();
                        t19.putString("type", "19");
                        t19.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t19);
                        fragments.add(simulationTestFragment);
                        break;
                    case "context reading":
                        simulationTestFragment = new SimulationTestFragment();
                        Bundle t20 = new Bundle();
                        t20.putString("type", "20");
                        t20.putSerializable("detail",detail.getData().get(i));
                        simulationTestFragment.setArguments(t20);
                        fragments.add(simulationTestFragment);
                        break;
                }
            }
        }
        return fragments;
    }

    public ViewPager getExamViewPager(){
        return simulation_test_pagr;
    }

    /**
     * 初始化ViewPager
     */
    private void setViewPage() {
        fragmentList = getFragement();
        // 设置ViewPager的适配器
        simulation_test_pagr.setAdapter(new SimulationTestFragmentAdapter(fragmentList, getSupportFragmentManager()));
        // 不预加载全部页面
        simulation_test_pagr.setOffscreenPageLimit(1);
    }

    /**
     * Counts one progress step every 50 ms against a maximum of Mock_time * 20, so the bar fills
     * in Mock_time seconds: 30 gives a maximum of 600, and 600 steps of 50 ms take 30 s. Each call
     * starts a new thread, and what follows a full bar depends on whether the current question is
     * scored.
     */
    private void progressBarChange(final int Mock_time){
        Log.i("time====>>",Mock_time+"");
        // Turns the back key on again; the scored branch below turns it off while the fragment
        // waits for an answer.
        isTrue = true;
        mock_progressbar.setMax(Mock_time * 20);
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int max = mock_progressbar.getMax();
                try {
                    // The loop ends once the progress equals the maximum read at start, so every
                    // branch below stops this thread after the bar fills.
                    while (max != mock_progressbar.getProgress()) {
                        int progress = mock_progressbar.getProgress() + 1;
                        mock_progressbar.setProgress(progress);
                        Thread.sleep(50);
                        if (progress == Mock_time * 20) {
                            // Last question and unscored: the dialog is opened on the main thread
                            // if it is not already open, and the loop then ends.
                            if (i == quiz_type.size()-1 && !isScoring(quiz_type.get(i))) {
                                SimulationTestActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (builder == null) {
                                            sumBit();
                                        }
                                    }
                                });
                            } else if(!isScoring(quiz_type.get(i))){
                                // Unscored question that is not the last: i moves on, the main
                                // thread is told to page to it, and the first entry of the next
                                // question is played and timed.
                                i++;
                                timeHandler.sendMessage(timeHandler.obtainMessage(1, i, 0));
                                mock_progressbar.setProgress(0);
                                playMusic(detail.getData().get(i).getList().get(0).getMp3());
                                // A fresh thread takes over the next question, and this one
                                // returns at once instead of looping again.
                                progressBarChange(detail.getData().get(i).getList().get(0).getMock_time());
                                return;
                            }else {
                                // Scored question: the audio stops, the back key is turned off,
                                // and the fragment on screen is given the item's answer time and
                                // index j. Nothing restarts here; timing resumes only when
                                // beginMusic is called.
                                mMediaPlayer.stop();
                                SimulationTestActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isTrue = false;
                                        int currentItem = simulation_test_pagr.getCurrentItem();
                                        // instantiateItem is used to reach the fragment that
                                        // belongs to the current page of the adapter.
                                        SimulationTestFragment simulationTestFragment = (SimulationTestFragment) simulation_test_pagr.getAdapter().instantiateItem(simulation_test_pagr, currentItem);
                                        simulationTestFragment.btnDown(Integer.parseInt(detail.getData().get(i).getList().get(j).getAnswer_time()), j);

                                        // j moves to the next item only after btnDown has received
                                        // the current one.
                                        j++;
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * 开启音乐
     */
    private void playMusic(String url) {
        // prepare loads the file synchronously, so a call from the progress thread blocks that
        // thread until the audio is ready. An IOException is only printed, and the timer still
        // runs without sound.
        try {
            mMediaPlayer.reset();// 重置为初始状态
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepare();// 缓冲
            mMediaPlayer.start();// 开始
            mMediaPlayer.setLooping(false);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {


                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                }
            });
        }catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * //每做完一道需要计分的题后，需要开启进度条
     */
    public void beginMusic(){
        isTrue = true;
        if (isScoring(quiz_type.get(i))){
            // Example: a question with three entries passes here for j equal to 1 and 2; at j
            // equal to 3 it falls through to the next question or to submission.
            if (j < detail.getData().get(i).getList().size()) {
                mock_progressbar.setProgress(0);
                progressBarChange(detail.getData().get(i).getList().get(j).getMock_time());
                playMusic(detail.getData().get(i).getList().get(j).getMp3());
            } else {

                if (i == quiz_type.size()-1 ) {
                    SimulationTestActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (builder == null) {
                                sumBit();
                            }
                        }
                    });
                } else {
                    // i and j are changed before the delay, and the posted task reads them when it
                    // runs, a second later.
                    i++;
                    j = 0;
                    // new Handler() binds to the looper of the calling thread, so the caller must
                    // be on a thread that has one, such as the main thread.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            simulation_test_pagr.setCurrentItem(i);
                            playMusic(detail.getData().get(i).getList().get(j).getMp3());
                            mock_progressbar.setProgress(0);
                            progressBarChange(detail.getData().get(i).getList().get(j).getMock_time());
                        }
                    }, 1000);
                }
            }
        }
    }


    /**
     * 初始化播放器
     */
    private void initMediaplayer() {
        // Any existing player is reset and released before the new one is created, so there is
        // only one player at a time.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mMediaPlayer = new MediaPlayer();
    }

    /**
     * Eleven of the types built in getFragement count as scored and are handed to the fragment for
     * an answer; all other types, including unknown ones, return false and advance on their own.
     */
    private boolean isScoring (String type){
        switch (type) {
            //需要给分的题型
            case "topic sketch":
                return true;
            case "see and talk":
                return true;
            case "topic ask":
                return true;
            case "answer question":
                return true;
            case "listen and answer":
                return true;
            case "context reading":
                return true;
            case "translation":
                return true;
            case "situation answering":
                return true;
            case "selected reading":
                return true;
            case "dialogue reading":
                return true;
            case "text reading":
                return true;
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        // The interrupt stops only the thread held in the field; release sets that field to null
        // first, so after an exit through release there is nothing to interrupt here.
        if (thread != null)
            thread.interrupt();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Called before finish on both exit paths. It calls isPlaying without a null check, so the
     * player must still exist when this runs.
     */
    private void release() {
        New_VoiceUtils.stopVoice();
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.release();
        if (thread != null)
            thread = null;
        if (mMediaPlayer != null)
            mMediaPlayer = null;
        if (timeHandler != null)
            timeHandler = null;
        // Once the progress bar field is null, a progress loop that is still running fails on its
        // next access, and the catch in progressBarChange ends it.
        if (mock_progressbar != null)
            mock_progressbar = null;
    }

    /**
     * Set to false while a scored question waits for an answer; then onKeyUp ignores every key.
     */
    private boolean isTrue = true;
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When isTrue is false, it returns false without calling super, so back does nothing
        // during an answer.
        if (isTrue) {
            // 同一个手势
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                long secondTime = System.currentTimeMillis();
                // firstTime starts at 0, so the first press always shows the toast. A second press
                // within 2000 ms exits: presses at 10000 and 11500 are 1500 apart, so the exam
                // ends.
                if (secondTime - firstTime > 2000) {
                    UIUtils.showToastSafe("再按一次退出考试");
                    firstTime = secondTime;
                    return true;
                } else {
                    choosesThreeItem.clear();
                    choosesSix.clear();
                    choosesFive.clear();
                    choosesSeven.clear();
                    choosesEight.clear();
                    choosesFourItem.clear();
                    MockExamDetailsActivity.submitTask.clear();
                    release();
                    finish();
                }
            }
            // Other keys, and a back press that has just finished the activity, still go to the
            // base class.
            return super.onKeyUp(keyCode, event);
        }else return false;
    }

    public void refreshTime(long time) {
        // Hours are shown only when more than 3600000 ms (one hour) remain: 5400000 ms left shows
        // hours, minutes and seconds, and 1800000 ms shows only minutes and seconds.
        if (time - System.currentTimeMillis()>3600000){
            mock_exam_time.customTimeShow(false, true, true, true, false);
        }else {
            mock_exam_time.customTimeShow(false, false, true, true, false);
        }
        // The remaining time is computed again here, so the count starts from a slightly later
        // moment than the check above.
        mock_exam_time.start(time - System.currentTimeMillis());
        mock_exam_time.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {

            @Override
            public void onEnd(CountdownView cv) {
                SimulationTestActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The countdown ending opens the submit dialog unless the progress loop or
                        // beginMusic has already opened it.
                        if (builder == null) {
                            sumBit();
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取数据集合
     * @return
     */
    public Map<String, Object> getMockExamDataMap() {
        // score is the sum of getMyNumDouble over every entry in submitTask: entries of 2.5 and
        // 3.0 give 5.5, and an empty list gives 0.
        double myNum = 0;
        for (int i = 0; i < MockExamDetailsActivity.submitTask.size(); i++) {
            myNum += MockExamDetailsActivity.submitTask.get(i).getMyNumDouble();
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("uid", uerInfo.getUid());
        data.put("exercise_id", practice_id);
        data.put("score", myNum);
        data.put("format", "mp3");
        data.put("percent", "100");
        // Whole seconds, with the rest cut off by long division: 125400 ms gives 125. endTime is
        // set in sumBit, which always runs before this map can be built.
        data.put("spend_time", (endTime - startTime) / 1000);
        List<Map<String, Object>> list1 = new ArrayList<>();
        for (int j = 0; j < MockExamDetailsActivity.submitTask.size(); j++) {
            Map<String, Object> sentences = new HashMap<String, Object>();
            BestSentenceBean bean = MockExamDetailsActivity.submitTask.get(j);
            Log.i("nimmp", bean.getMyNumDouble()+"");
            sentences.put("quiz_id", String.valueOf(bean.getHw_quiz_id()));
            sentences.put("sentence_id", String.valueOf(bean.getSentenceID()));
            sentences.put("score", String.valueOf(bean.getMyNumDouble()));
            // An empty textColor is sent as an empty JSON array; otherwise the stored text must
            // parse as a JSON array, or parseArray throws.
            if (TextUtils.isEmpty(bean.getTextColor())) {
                sentences.put("words_score", JSON.parseArray("[]"));
            } else {
                sentences.put("words_score", JSON.parseArray(bean.getTextColor()));
            }
            Log.e("submitTask",MockExamDetailsActivity.submitTask.get(j).getTextColor()+"--");
            // A missing recording address is sent as an empty string.
            String mVoiceAddNet = TextUtils.isEmpty(bean.getChishengNetAddress()) ? "" : bean.getChishengNetAddress();

            sentences.put("mp3", mVoiceAddNet);//录音文件的地址
            sentences.put("seconds", String.valueOf(bean.getMyVoiceTime()));
            list1.add(sentences);
        }
        data.put("sentences", list1);
        Log.i("datamap", JSON.toJSONString(data));
        return data;
    }

    @Override
    public void onSuccess(Object result, int requestCode) {
        super.onSuccess(result, requestCode);
        switch (requestCode) {
            // Only a successful exercise upload is handled here: the progress dialog closes, the
            // shared answers are cleared, and the history screen opens for this practice_id before
            // this screen finishes.
            case WorkCatalogMiddle.EXERCISE_UPLOAD:
                cleanMyprogressDialog();
                choosesThreeItem.clear();
                choosesSix.clear();
                choosesFive.clear();
                choosesSeven.clear();
                choosesEight.clear();
                choosesFourItem.clear();
                MockExamDetailsActivity.submitTask.clear();
                UIUtils.showToastSafe("提交成功");
                Intent intent = new Intent(this, MockHistoryActivity.class);
                intent.putExtra("practice_id", practice_id);
                startActivity(intent);
                finish();
                break;
        }
    }

    //自动点击交卷触发的方法
    private void sumBit(){
        // endTime marks when the dialog opens, not when the user submits, so the time spent on the
        // dialog is not counted.
        endTime = System.currentTimeMillis();
        View dialogView = getLayoutInflater().inflate(R.layout.mock_dialog, null);
        builder = new MyDialog(SimulationTestActivity.this, 0, 0, dialogView, R.style.DialogTheme);
        mock_submit_answer = (TextView) dialogView.findViewById(R.id.mock_submit_answer);
        mock_submit_answer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showMyprogressDialog();
                // The upload gets the answers as they are when the button is pressed; the dialog
                // closes right after the request is started.
                middle.ExerciseUploadText(getMockExamDataMap());
                if (builder != null) {
                    builder.cancel();
                    builder.dismiss();
                }
            }
        });
        // With cancel off, back and outside touches do not close the dialog; only the submit
        // button does.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simulation_test;
    }

    /**
     * 存储做模考或者模考解析的时间数据
     */
    private void setTimeData(long lastTime, long currentTime){
        // The day count goes up by one only when the saved time and now fall on different days: a
        // saved time from yesterday evening counts a new day and saves now, and a second review
        // later today changes nothing.
        if (!TimeUtil.isSameDayOfMillis(lastTime, currentTime)) {
            UserUtil.saveExerciseDay(this, UserUtil.getExerciseDay(this) + 1);
            UserUtil.saveExerciseTime(this, currentTime);
            GlobalParams.exerciseProgressChange = true;//如果处于同一天则不用改变数据，否则加一
        }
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
}
