package me.dorbevo.talk.android.phone.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;

import java.util.List;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.vip.VipCenterActivity;
import me.dorbevo.talk.android.phone.bean.CourseIntroBan;
import me.dorbevo.talk.android.phone.bean.DianPlayBean;
import me.dorbevo.talk.android.phone.fragment.CourseContentFragment;
import me.dorbevo.talk.android.phone.fragment.CourseDetailsFragment;
import me.dorbevo.talk.android.phone.middle.DianPlayMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 点播播放页：上方播放视频，下方“详情”（CourseDetailsFragment）与“目录”（CourseContentFragment）。
 * 目录里选中的课程经 playVideo 播放；离开页面时保存观看记录，下次可从记录处继续。
 * 需要的参数：series_id、series_id_id（是否系列）；从观看记录进入时还有 isrecord、video_id、initialTime（秒）；
 * 目录里点加锁的课程时再加 course_id，页面只介绍那一节课并提示开通会员。
 */
public class DemandPlayAcvity extends BaseAppCompatActivity implements SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, View.OnClickListener {

    /**
     * 当前网络：无线、移动网络、无网络
     */
    public enum NetworkStatus {
        WIFI, MOBILEWEB, NETLESS
    }

    private SurfaceView surfaceView;
    private TextView tvVideoName;
    private TextView tvPlayPause;
    private TextView tvTabDetails;
    private TextView tvTabContent;

    private DWMediaPlayer player;
    private boolean surfaceReady;
    private boolean prepared;
    private DianPlayBean playBean;
    private CourseDetailsFragment detailsFragment;
    private CourseContentFragment contentFragment;

    private String seriesId;
    private String seriesType;
    private boolean isRecord;
    private String recordVideoId;
    private String initialTime;
    private String videoId;
    private String videoName;
    /**
     * 准备好后跳到的位置（毫秒），只用于从观看记录继续播放
     */
    private int pendingSeek;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demand_play;
    }

    @Override
    protected void toStart() {
        Intent intent = getIntent();
        seriesId = intent.getStringExtra("series_id");
        seriesType = intent.getStringExtra("series_id_id");
        isRecord = intent.getBooleanExtra("isrecord", false);
        recordVideoId = intent.getStringExtra("video_id");
        initialTime = intent.getStringExtra("initialTime");

        surfaceView = (SurfaceView) findViewById(R.id.sv_demand_play);
        tvVideoName = (TextView) findViewById(R.id.tv_video_name);
        tvPlayPause = (TextView) findViewById(R.id.tv_play_pause);
        tvTabDetails = (TextView) findViewById(R.id.tv_tab_details);
        tvTabContent = (TextView) findViewById(R.id.tv_tab_content);
        findViewById(R.id.goback).setOnClickListener(this);
        tvPlayPause.setOnClickListener(this);
        tvTabDetails.setOnClickListener(this);
        tvTabContent.setOnClickListener(this);

        player = new DWMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        surfaceView.getHolder().addCallback(this);

        showMyprogressDialog();
        if (intent.getStringExtra("course_id") != null) {
            new DianPlayMiddle(this, this).getVodOne(intent.getStringExtra("course_id"));
        } else {
            new DianPlayMiddle(this, this).getVodDetail(seriesId);
        }
    }

    @Override
    public void onSuccess(Object object, int tag) {
        super.onSuccess(object, tag);
        if (tag == DianPlayMiddle.VOD_DETAIL) {
            DianPlayBean bean = (DianPlayBean) object;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                playBean = bean;
                if (title_tv != null) {
                    title_tv.setText(bean.getData().getCourse_introduce().getName());
                }
                showFragments();
            } else {
                ToastUtil.show(bean.getMsg());
            }
        } else if (tag == DianPlayMiddle.VOD_ONE) {
            CourseIntroBan bean = (CourseIntroBan) object;
            if (bean.getStatus() == 1 && bean.getData() != null) {
                title_tv.setText(bean.getData().getName());
                Bundle args = new Bundle();
                args.putSerializable("introduceBean", bean.getData());
                detailsFragment = new CourseDetailsFragment();
                detailsFragment.setArguments(args);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_demand_container, detailsFragment)
                        .commitAllowingStateLoss();
                showHint();
            } else {
                ToastUtil.show(bean.getMsg());
            }
        }
    }

    private void showFragments() {
        Bundle args = new Bundle();
        args.putSerializable("bean", playBean);
        detailsFragment = new CourseDetailsFragment();
        detailsFragment.setArguments(args);
        contentFragment = new CourseContentFragment();
        contentFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_demand_container, detailsFragment)
                .add(R.id.fl_demand_container, contentFragment)
                .hide(detailsFragment)
                .commitAllowingStateLoss();
        selectTab(false);
    }

    /**
     * @param details true 显示详情，false 显示目录
     */
    private void selectTab(boolean details) {
        if (contentFragment == null) {
            return;
        }
        Fragment show = details ? detailsFragment : contentFragment;
        Fragment hide = details ? contentFragment : detailsFragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(show).hide(hide).commitAllowingStateLoss();
        tvTabDetails.setTextColor(details ? 0xff9ed04b : 0xff333333);
        tvTabContent.setTextColor(details ? 0xff333333 : 0xff9ed04b);
    }

    /**
     * 播放一节课：id 为课程 id，ccid 为云端视频 id
     */
    public void playVideo(String id, String ccid) {
        saveRecord();
        if (isRecord && !TextUtils.isEmpty(initialTime)) {
            // 目录自动播放的是第一节能看的课，从观看记录进入时改放记录的那一节
            List<DianPlayBean.DataBean.CourseContentBean.CoursesBean> courses = playBean.getData().getCourse_content().getCourses();
            for (int i = 0; i < courses.size(); i++) {
                if (courses.get(i).getId().equals(recordVideoId) && courses.get(i).getIs_lock() == 0) {
                    contentFragment.setPlayState(i);
                    id = recordVideoId;
                    ccid = courses.get(i).getCcid();
                }
            }
        }
        videoId = id;
        prepared = false;
        NetworkStatus status = getNetworkStatus();
        if (status == NetworkStatus.NETLESS) {
            ToastUtil.show("请检查网络是否畅通");
            return;
        }
        if (status == NetworkStatus.MOBILEWEB) {
            ToastUtil.show("当前为移动网络，播放将消耗流量");
        }
        pendingSeek = 0;
        if (isRecord && id != null && id.equals(recordVideoId) && !TextUtils.isEmpty(initialTime)) {
            try {
                pendingSeek = Integer.parseInt(initialTime) * 1000;
            } catch (NumberFormatException e) {
                pendingSeek = 0;
            }
            isRecord = false;
        }
        try {
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDefaultDefinition(DWMediaPlayer.NORMAL_DEFINITION);
            player.setVideoPlayInfo(ccid, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", this);
            if (surfaceReady) {
                player.setDisplay(surfaceView.getHolder());
            }
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
        } catch (Exception e) {
            ToastUtil.show("视频加载失败");
        }
    }

    private NetworkStatus getNetworkStatus() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            return NetworkStatus.NETLESS;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkStatus.WIFI : NetworkStatus.MOBILEWEB;
    }

    /**
     * 全部集数，目录据此显示“N集全”或“内容更新中”
     */
    public int getNum() {
        return playBean == null ? 0 : playBean.getData().getCourse_content().getTotal();
    }

    public void setVideoName(String name) {
        videoName = name;
        tvVideoName.setText(name);
    }

    public void setVideoID(String id) {
        videoId = id;
    }

    /**
     * 加锁的课程：提示开通会员
     */
    public void showHint() {
        new AlertDialog.Builder(this)
                .setMessage("带锁的课程需要开通B.D.博士后观看")
                .setPositiveButton("去开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(DemandPlayAcvity.this,
                                GlobalParams.isVipV2() ? VipCenterActivity.class : VipIndexActivity.class));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (pendingSeek > 0 && pendingSeek < player.getDuration()) {
            player.seekTo(pendingSeek);
        }
        pendingSeek = 0;
        player.start();
        updatePlayState();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        updatePlayState();
    }

    private void updatePlayState() {
        boolean playing = prepared && player.isPlaying();
        tvPlayPause.setText(playing ? "暂停" : "播放");
        if (contentFragment != null && contentFragment.getView() != null) {
            // 目录的图标：播放中为 false，暂停为 true
            contentFragment.changePllayState(!playing);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goback:
                finish();
                break;
            case R.id.tv_play_pause:
                if (prepared) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.start();
                    }
                    updatePlayState();
                }
                break;
            case R.id.tv_tab_details:
                selectTab(true);
                break;
            case R.id.tv_tab_content:
                selectTab(false);
                break;
        }
    }

    /**
     * 保存看到的位置：本地一条（放映厅的“继续播放”），服务器一条（观看记录）
     */
    private void saveRecord() {
        if (!prepared || TextUtils.isEmpty(videoId) || playBean == null) {
            return;
        }
        int current = player.getCurrentPosition() / 1000;
        int total = player.getDuration() / 1000;
        String name = playBean.getData().getCourse_introduce().getName();
        if (!TextUtils.isEmpty(videoName)) {
            name = name + " " + videoName;
        }
        PreferencesUtils.saveWatchRecord(name, seriesId, current, PreferencesUtils.getUid(), videoId);
        new DianPlayMiddle(this, this).saveRecord(seriesId, videoId, current + "", total + "", seriesType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (prepared && player.isPlaying()) {
            player.pause();
            updatePlayState();
        }
        saveRecord();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        player.setDisplay(null);
    }

    @Override
    protected void onDestroy() {
        player.reset();
        player.release();
        super.onDestroy();
    }
}
