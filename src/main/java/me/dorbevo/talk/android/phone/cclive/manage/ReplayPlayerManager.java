package me.dorbevo.talk.android.phone.cclive.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import me.dorbevo.talk.android.phone.activity.LiveDetailsControllerActivity;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 回放播放器的控制栏：播放/暂停、进度条与时间、全屏切换、返回。操作交给 LiveDetailsControllerActivity
 * 执行（setPlayerStatus、setSeekPosition、setScreenStatus），播放器的状态再由它告诉这里。
 */
public class ReplayPlayerManager {
    /**
     * 最近一次拖动进度条松手时的位置（毫秒），setSeekPosition 读取它
     */
    public int progress;
    private final LiveDetailsControllerActivity activity;
    private final View mRoot;
    private final ImageView playIcon;
    private final TextView currentTimeTv;
    private final TextView durationTv;
    private final SeekBar seekBar;
    private final TextView fullScreenTv;
    private boolean isPlaying;
    private boolean isLandscape;
    private boolean isTracking;

    /**
     * @param controlLayout 回放控制层，含上下控制栏
     * @param root          页面内容根布局，播放时保持屏幕常亮
     */
    public ReplayPlayerManager(LiveDetailsControllerActivity activity, RelativeLayout controlLayout, View root) {
        this.activity = activity;
        this.mRoot = root;
        playIcon = (ImageView) controlLayout.findViewById(R.id.replay_play_icon);
        currentTimeTv = (TextView) controlLayout.findViewById(R.id.replay_current_time);
        durationTv = (TextView) controlLayout.findViewById(R.id.replay_duration);
        seekBar = (SeekBar) controlLayout.findViewById(R.id.replay_seekbar);
        fullScreenTv = (TextView) controlLayout.findViewById(R.id.replay_full_screen);
        seekBar.setEnabled(false);
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePlayerStatus();
            }
        });
        fullScreenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeScreenStatus();
            }
        });
        controlLayout.findViewById(R.id.replay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplayPlayerManager.this.activity.onBackPressed();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (fromUser) {
                    currentTimeTv.setText(formatTime(value));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTracking = false;
                progress = seekBar.getProgress();
                ReplayPlayerManager.this.activity.setSeekPosition(progress);
            }
        });
        changePlayIconStatus(false);
        onConfiChanged(true);
    }

    /**
     * 播放时暂停，暂停时播放
     */
    public void changePlayerStatus() {
        activity.setPlayerStatus(!isPlaying);
        changePlayIconStatus(!isPlaying);
    }

    /**
     * 横屏时回到竖屏，竖屏时进入横屏
     */
    public void changeScreenStatus() {
        activity.setScreenStatus(!isLandscape);
    }

    public void onPrepared() {
        seekBar.setEnabled(true);
    }

    public void setDurationTextView(long duration) {
        seekBar.setMax((int) duration);
        durationTv.setText(formatTime(duration));
    }

    public void changePlayIconStatus(boolean isPlaying) {
        this.isPlaying = isPlaying;
        playIcon.setImageResource(isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mRoot.setKeepScreenOn(isPlaying);
    }

    public void setPlayingStatusIcon() {
        changePlayIconStatus(true);
    }

    /**
     * 已缓冲的百分比显示为进度条的第二进度
     */
    public void setBufferPercent(int percent) {
        seekBar.setSecondaryProgress((int) ((long) seekBar.getMax() * percent / 100));
    }

    /**
     * 播放位置，可在计时线程调用；拖动进度条时不更新
     */
    public void setCurrentTime(final long position) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isTracking) {
                    seekBar.setProgress((int) position);
                    currentTimeTv.setText(formatTime(position));
                }
            }
        });
    }

    /**
     * 手势拖动后的位置
     */
    public void setSeekBar(long position, long duration) {
        seekBar.setMax((int) duration);
        seekBar.setProgress((int) position);
        currentTimeTv.setText(formatTime(position));
    }

    /**
     * 屏幕方向改变后更新全屏按钮
     */
    public void onConfiChanged(boolean isPortrait) {
        isLandscape = !isPortrait;
        fullScreenTv.setText(isLandscape ? "退出全屏" : "全屏");
    }

    /**
     * 毫秒转为 mm:ss，满一小时为 H:mm:ss
     */
    private static String formatTime(long ms) {
        long seconds = Math.max(ms, 0) / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s) : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
