/*
 * Plays one analysis video on a TextureView, either a cloud video chosen by an md5_code extra
 * through DWMediaPlayer or a path in mp4_path, and lists its knowledge-point tags, title and
 * teacher underneath. toStart reads the extras and calls initPlay to build the system services,
 * the player, the texture listener and the gesture detector; it then sets the source and calls
 * parseNetworkInfo, which prepares at once on Wi-Fi or asks first on other networks. onPrepared
 * starts playback and a one-second timer whose ticks reach playerHandler on the main thread and
 * move the progress bar. Gestures on the player area seek, change volume or change brightness.
 * Every control display is hidden five seconds later by hidePlayRunnable. Changes in orientation
 * resize the player and show or hide the details below it. onDestroy releases the player and
 * cancels the timer.
 */
package me.dorbevo.talk.android.phone.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.dorbevo.talk.android.phone.adapter.AnalysisEvaluateAdapter;
import me.dorbevo.talk.android.phone.ccvideo.play.ParamsUtil;
import me.dorbevo.talk.android.phone.ccvideo.play.VerticalSeekBar;
import me.dorbevo.talk.android.phone.middle.DianPlayMiddle;
import me.dorbevo.talk.android.phone.view.DashLineView;
import me.dorbevo.talk.android.phone.view.FlowTagView;
import me.dorbevo.talk.newandroid.phone.R;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 文件描述：视频解析
 */
public class PlayVideoAnalysisActivity extends BaseAppCompatActivity implements SurfaceHolder.Callback,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnInfoListener, IPagerNavigator, SensorEventListener {

    /**
     * Its range is set in initPlay to 0 through the music stream's maximum, so its progress is a
     * raw volume step rather than a percentage.
     */
    @Bind(R.id.volumeSeekBar)
    VerticalSeekBar volumeSeekBar;
    /**
     * Progress is in seek bar units. The code converts between units and milliseconds as duration
     * * progress / max. onBufferingUpdate writes its buffering percent straight into the secondary
     * progress.
     */
    @Bind(R.id.skbProgress)
    SeekBar skbProgress;
    @Bind(R.id.playerSurfaceView)
    SurfaceView surfaceView;
    /**
     * Taken from surfaceView in initPlay and given a format and type there; video output itself
     * goes through sur on the TextureView.
     */
    private SurfaceHolder surfaceHolder;
    @Bind(R.id.rl_play)
    RelativeLayout rlPlay;
    @Bind(R.id.playDuration)
    TextView playDuration;//播放的时间
    @Bind(R.id.texture_view)
    TextureView texture_view;
    @Bind(R.id.volumeLayout)
    LinearLayout volumeLayout;
    @Bind(R.id.sheng)
    LinearLayout sheng;
    @Bind(R.id.brightness)
    LinearLayout guang;
    @Bind(R.id.app_video_brightness)
    TextView app_video_brightness;//亮度
    @Bind(R.id.app_video_volume_icon)
    ImageView app_video_volume_icon;//声音的图标
    @Bind(R.id.app_video_volume)
    TextView app_video_volume;//声音的大小
    @Bind(R.id.iv_fullscreen)
    ImageView ivFullscreen;//横竖屏切换
    @Bind(R.id.playerTopLayout)
    LinearLayout playerTopLayout;
    @Bind(R.id.iv_play)
    ImageView ivPlay;//开始/停止
    @Bind(R.id.playerBottomLayout)
    LinearLayout playerBottomLayout;
    @Bind(R.id.bufferProgressBar)
    ProgressBar bufferProgressBar;
    @Bind(R.id.videoDuration)
    TextView videoDuration;//视频时长
    @Bind(R.id.title_tv)
    TextView titleTv;//标题
    @Bind(R.id.title_student)
    RelativeLayout titleStudent;
    @Bind(R.id.tv_title_top_view)
    TextView tvTitleTopView;
    @Bind(R.id.ft_parsing_container)
    FlowTagView ftParsingContainer;//知识点
    @Bind(R.id.tv_video_title)
    TextView tvVideoTitle;//视频的标题
    @Bind(R.id.tv_video_teacher_name)
    TextView tvVideoTeacherName;//老师的名字
    @Bind(R.id.line_view)
    DashLineView lineView;//虚线
    @Bind(R.id.tv_tips)
    TextView tvTips;//知识点


    /**
     * When non-empty, toStart and onRestart take the cloud branch and mp4_path is not used.
     */
    private String md5_code;//云播放的id
    private DianPlayMiddle playMiddle;
    /**
     * Both are in whole seconds. current_time is refreshed by playerHandler and total_time is set
     * in onPrepared.
     */
    private int current_time, total_time;

    //播放的数据源
    private String mp4_path;
    private AnalysisEvaluateAdapter adapter;

    private int currentPlayPosition;
    private GestureDetector detector;
    /**
     * True while the top and bottom control bars are shown. It changes only through
     * setLayoutVisibility.
     */
    private boolean isDisplay = false;
    /**
     * Wraps the TextureView's SurfaceTexture. It is null until onSurfaceTextureAvailable runs and
     * is set to null again when the texture is destroyed.
     */
    private Surface sur;
    /**
     * A start offset in seconds, used once in onPrepared, and only while isrecord is true.
     */
    private String initialTime;
    private boolean isrecord;
    private SensorManager sensorManager;
    private Calendar mCalendar;
    // 用于记录上一次重力感应坐标变化，重力坐标数据
    private int mX, mY, mZ;
    private DWMediaPlayer player;
    private WindowManager windowManager;
    private ConnectivityManager connectivityManager;
    private AudioManager audioManager;
    private int maxVolume, currentVolume;//设备最大音量，当前音量
    /**
     * Sum of scroll deltas since the last onDown. Seek and volume scrolling both use it as the
     * offset from their starting values.
     */
    private float scrollTotalDistance;//左右滑动的总路程
    private DemandPlayAcvity.NetworkStatus currentNetworkStatus;
    ConnectivityManager cm;//网络状态
    private List<String> list = new ArrayList<>();//标签集合
    /**
     * Seconds since the epoch at the last forced orientation change, used to throttle
     * onSensorChanged.
     */
    private long lastTimeStamp = 0;//手机旋转的时间
    /**
     * Playback position in ms saved by onPause; onPrepared seeks to it once and resets it to 0.
     */
    private int pro = 0;//播放的时间
    /**
     * One Timer for the whole activity. Tick tasks are swapped by initTimerTask, and onDestroy
     * cancels the timer itself.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask;
    private String knowledge_points;//知识点
    private String video_teacher;//老师名字
    private String video_title;//视频名字

    /**
     * Keeps the screen on for as long as this window is shown, in addition to returning the
     * layout.
     */
    @Override

    protected int getLayoutId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_play_video_analysis;
    }

    @Override
    protected void toStart() {
        // Sets the page title before anything else runs.
        titleTv.setText("视频解析");
        //1:获取带过来的数据
        Intent intent = getIntent();
        md5_code = intent.getStringExtra("md5_code");
        video_teacher = intent.getStringExtra("video_teacher");
        video_title = intent.getStringExtra("video_title");
        knowledge_points = intent.getStringExtra("knowledge_points");
        if (!TextUtils.isEmpty(knowledge_points)) {
            try {
                // knowledge_points must be a JSON array. Each element's string form becomes one
                // tag, so ["a","b"] gives two tags. If the text does not parse, the constructor
                // throws before any tag is added and the list stays empty.
                JSONArray array = new JSONArray(knowledge_points);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.get(i).toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
        //2:初始化播放
        initPlay();

        //3:设置高宽
        setSurfaceViewLayout();

        // The title and teacher name come straight from the extras; a missing teacher extra shows
        // the prefix followed by "null".
        tvVideoTitle.setText(video_title);

        tvVideoTeacherName.setText("视频讲解:" + video_teacher);

        // The adapter gets the same list that was filled above, so the tags must be parsed before
        // this point.
        adapter = new AnalysisEvaluateAdapter(this, list);
        ftParsingContainer.setAdapter(adapter);


        //手机版本是否大于5.0,设置圆角的背影透明
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above the bar gets a rounded background and the video is clipped to a
            // 20 px rounded outline. Older versions get a plain color background and no clipping.
            playerBottomLayout.setBackgroundResource(R.drawable.fillet_frame);
            texture_view.setOutlineProvider(new TextureVideoViewOutlineProvider(20));
            texture_view.setClipToOutline(true);

        } else {
            playerBottomLayout.setBackgroundResource(R.color.video_bottom);

        }

        //云回放
        if (!TextUtils.isEmpty(md5_code)) {
            // Pause, stop and reset return the player to idle before a new cloud source is set.
            // setSurface passes the current sur, which is still null if the texture is not ready
            // yet.
            player.pause();
            player.stop();
            player.reset();
            player.setDefaultDefinition(DWMediaPlayer.NORMAL_DEFINITION);
            player.setVideoPlayInfo(md5_code, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", this);
            player.setSurface(sur);
            // Starts preparing, or asks the user first, depending on the network. Playback begins
            // only when onPrepared runs.
            parseNetworkInfo();

            // The stop icon is shown during loading and playback. The completion listener switches
            // back to the play icon when the video ends.
            ivPlay.setImageResource(R.drawable.smallstop_ic);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ivPlay.setImageResource(R.drawable.smallbegin_ic);
                }
            });
            //本地的播放
        } else if (!TextUtils.isEmpty(mp4_path)) {
            // This Handler is created on the main thread, so the path source is set 500 ms later
            // on the UI thread rather than during toStart.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        player.setDataSource(PlayVideoAnalysisActivity.this, Uri.parse(mp4_path));
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        player.setSurface(sur);
                        parseNetworkInfo();

                        //4：初始化播放按钮
                        ivPlay.setImageResource(R.drawable.smallstop_ic);
                        //播放结束切换图片
                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                ivPlay.setImageResource(R.drawable.smallbegin_ic);
                            }
                        });
                    } catch (Exception e) {
                        // Any failure to set the path source is only printed; the player stays
                        // idle and the spinner is left as it was.
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }

    /**
     * 当传感器的值改变的时候回调该方法
     *
     * @param event
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // A missing sensor is ignored, and only accelerometer events are handled below.
        if (event.sensor == null) {
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Casting to int drops the fractions, so changes of less than 1 m/s² on an axis do not
            // count.
            int x = (int) event.values[0];
            int y = (int) event.values[1];
            int z = (int) event.values[2];
            mCalendar = Calendar.getInstance();
            long stamp = mCalendar.getTimeInMillis() / 1000;
            int second = mCalendar.get(Calendar.SECOND);// 获取秒
            // The largest per-axis change since the previous sample. For example, readings going
            // from (0,9,0) to (6,7,0) give changes of 6, 2 and 0, so the maximum is 6.
            int maxValue = getMaxValue(Math.abs(mX - x), Math.abs(mY - y), Math.abs(mZ - z));
            // A change greater than 2 counts as real movement, and the clock then throttles how
            // often the orientation is reset.
            if (maxValue > 2) {
                //这个是为了刷新的慢一点
                if (stamp - lastTimeStamp > 1) {
                    // stamp is in whole seconds, so the difference must be at least 2. With a last
                    // value of 100, a stamp of 101 is skipped and a stamp of 102 passes.
                    lastTimeStamp = stamp;
                    // Hands rotation back to the sensor, which undoes a fixed portrait or
                    // landscape set by the full-screen button or the back key once the phone is
                    // moved.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }

            }
            // Every sample is stored, even below the threshold, so each comparison is against the
            // sample just before it.
            mX = x;
            mY = y;
            mZ = z;
        }
    }

    /**
     * 比较大小
     */

    private int getMaxValue(int dx, int dy, int dz) {
        // Because the tests use >=, ties go to the earlier axis, so (3,3,1) returns dx. For any
        // three ints one of the branches matches, so the initial 0 is never what gets returned.
        int max = 0;
        if (dx >= dy && dx >= dz) {
            max = dx;
        } else if (dy >= dx && dy >= dz) {
            max = dy;
        } else if (dz >= dx && dz >= dy) {
            max = dz;
        }
        return max;
    }

    @Override
    public void onFailed(int errorId) {
        // Adds nothing to the base class's handling of the error id.
        super.onFailed(errorId);
    }

    /**
     * 回到页面时重新加载视频
     */
    @Override
    protected void onRestart() {
        // Coming back from a stopped state sets the source again the same way toStart does, and
        // shows the spinner until onPrepared hides it.
        super.onRestart();
        if (!TextUtils.isEmpty(md5_code)) {
            player.pause();
            player.stop();
            player.reset();
            player.setDefaultDefinition(DWMediaPlayer.NORMAL_DEFINITION);
            player.setVideoPlayInfo(md5_code, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", this);
            player.setSurface(sur);
            parseNetworkInfo();
            showPro();
        } else {
            try {
                // Unlike the cloud branch, there is no reset before setDataSource, and any
                // exception is only printed.
                player.setDataSource(this, Uri.parse(mp4_path));
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setSurface(sur);
                parseNetworkInfo();
                showPro();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /******************************** 调用声音相关 *************************************/

    /**
     * 音量键：同步音量条并显示音量布局
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles both key down and key up for the volume keys. The stream level is read before
        // the event is passed on, and the bar is updated only when that level differs from the
        // cached value.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) || (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)) {
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (this.currentVolume != currentVolume) {
                this.currentVolume = currentVolume;
                volumeSeekBar.setProgress(this.currentVolume);
            }

            volumeLayout.setVisibility(View.VISIBLE);
            sheng.setVisibility(View.VISIBLE);
            guang.setVisibility(View.GONE);

            // Shows the volume panel and queues a hide in 5 s; super still runs, so the system
            // volume change still happens.
            playerHandler.postDelayed(hidePlayRunnable, 5000);
        }
        return super.dispatchKeyEvent(event);
    }


    /******************************** 滑动亮度、声音、进度相关 *************************************/

    private class MyGesture extends GestureDetector.SimpleOnGestureListener {
        /**
         * null means the current gesture's direction has not been chosen. onDown sets it to null
         * and the first onScroll fixes it for the rest of the gesture.
         */
        private Boolean isVideo;
        /**
         * Player position in ms at touch down, the base that seek scrolling moves from.
         */
        private float scrollCurrentPosition;
        /**
         * Volume step at touch down, the base that volume scrolling moves from.
         */
        private float scrollCurrentVolume;
        private boolean volumeControl;
        /**
         * -1 until the window brightness is first read. After that the value is kept for the life
         * of this listener.
         */
        private float brightness = -1; // -1 : 默认

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return super.onSingleTapUp(event);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Mostly horizontal movement seeks. Vertical movement on the right half controls
            // volume and on the left half controls brightness. For example, on a screen 1080 px
            // wide a touch at x=700 is past 540, so it controls volume.
            if (null == isVideo) {
                if (Math.abs(distanceX) > Math.abs(distanceY))
                    isVideo = true;
                else {
                    float x = e1.getX();
                    float y = e1.getY();

                    if (x > getResources().getDisplayMetrics().widthPixels * 0.5f) {
                        volumeControl = true;
                    } else {
                        volumeControl = false;
                    }

                    isVideo = false;
                }
            }

            if (isVideo) { // video progress
                parseVideoScroll(distanceX);
            } else if (volumeControl) { // audio control
                parseAudioScroll(distanceY);
            } else {
                // e1 is the down event, so this is the total upward travel of the finger since
                // touch down, positive when moving up.
                onBrightnessSlide(e1.getY() - e2.getY());
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        private void onBrightnessSlide(float percent) {
            volumeLayout.setVisibility(View.VISIBLE);
            sheng.setVisibility(View.GONE);
            guang.setVisibility(View.VISIBLE);

            playerHandler.postDelayed(hidePlayRunnable, 5000);
            // 35% of the display height covers the full brightness range. With a height of 2000
            // that is 700 px, so starting at 0.5, a 350 px upward drag reaches 1.0.
            float height = windowManager.getDefaultDisplay().getHeight() * 0.35f;
            if (brightness < 0) {
                // A negative window value means the window follows the system setting; 0.5 is then
                // used as the starting point.
                brightness = getWindow().getAttributes().screenBrightness;
                if (brightness <= 0.00f) brightness = 0.5f;
                if (brightness < 0.01f) brightness = 0.01f;
            }
            WindowManager.LayoutParams lpa = getWindow().getAttributes();
            lpa.screenBrightness = brightness + (percent / height);
            // Clamped to the range 0.01 through 1.0, so a slide can never set the window fully
            // black.
            if (lpa.screenBrightness > 1.0f) lpa.screenBrightness = 1.0f;
            else if (lpa.screenBrightness < 0.01f) lpa.screenBrightness = 0.01f;
            PlayVideoAnalysisActivity.this.getWindow().setAttributes(lpa);
            // Shown as a whole percent, so 0.734 is displayed as 73%.
            app_video_brightness.setText((int) (lpa.screenBrightness * 100) + "%");


        }

        private void parseVideoScroll(float scrollDistance) {
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }

            // distanceX is the previous x minus the current x, so dragging right gives a negative
            // total, which moves the position forward.
            scrollTotalDistance += scrollDistance;
            float duration = player.getDuration();

            int layoutWidth = windowManager.getDefaultDisplay().getWidth();
            float slidePix = (layoutWidth * 0.75f);
            // Three quarters of the screen width covers the whole duration. With a 600000 ms video
            // and a width of 1080, that span is 810 px; an 81 px drag to the right adds 60000 ms,
            // so a start at 120000 becomes 180000.
            float pix = scrollCurrentPosition - ((scrollTotalDistance * duration) / slidePix);

            // Clamped to the range 0 through duration before seeking.
            if (pix < 0) {
                pix = 0;
            } else if (pix > duration) {
                pix = duration;
            }
            player.seekTo((int) pix);

            playDuration.setText(ParamsUtil.millsecondsToStr((int) pix));

            // Converts milliseconds to seek bar units. With a max of 100, 180000 of 600000 gives
            // 30.
            int pro = (int) (skbProgress.getMax() * pix / duration);
            skbProgress.setProgress(pro);
        }

        private void parseAudioScroll(float scrollDistance) {
            volumeLayout.setVisibility(View.VISIBLE);
            sheng.setVisibility(View.VISIBLE);
            guang.setVisibility(View.GONE);
            playerHandler.postDelayed(hidePlayRunnable, 5000);
            scrollTotalDistance += scrollDistance;
            int height = windowManager.getDefaultDisplay().getHeight();
            float slidePix = height * 0.75f;
            float volumePixs = maxVolume * scrollTotalDistance;
            // Three quarters of the display height covers the full volume range. With maxVolume 15
            // and a height of 2000 (a 1500 px span), a 300 px upward drag adds 3 steps to the
            // volume at touch down.
            currentVolume = (int) (scrollCurrentVolume + (volumePixs / slidePix));
            // Out-of-range values are clamped, and the icon changes to muted at the bottom.
            if (currentVolume < 0) {
                currentVolume = 0;
                app_video_volume_icon.setImageResource(R.drawable.ic_volume_off_white_36dp); // 要去设置图片了
                app_video_volume.setText("off");
            } else if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
                app_video_volume.setText("100%");
            } else {
                app_video_volume_icon.setImageResource(R.drawable.ic_volume_up_white_36dp);
            }
            // Setting the bar fires seekBarChangeListener, and that listener is what applies the
            // level to the music stream.
            volumeSeekBar.setProgress(currentVolume);

            // The label is integer percent of the maximum, so 7 of 15 shows 46%. Zero shows "off",
            // and this label replaces whatever the clamp branches wrote.
            String num = (int) ((currentVolume * 1.0 / maxVolume) * 100) + "%";
            if (((int) ((currentVolume * 1.0 / maxVolume) * 100)) == 0) {
                num = "off";
            }
            app_video_volume.setText(num);


        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }


        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }


        @Override
        public boolean onDown(MotionEvent e) {
            // Resets the per-gesture state and captures the position and volume baselines that
            // later scroll events are measured from.
            scrollTotalDistance = 0;
            isVideo = null;
            scrollCurrentPosition = player.getCurrentPosition();
            scrollCurrentVolume = currentVolume;
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap shows the controls if they were hidden and then toggles play or pause.
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            changePlayStatus();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed single tap toggles the control bars.
            if (isDisplay) {
                setLayoutVisibility(View.GONE, false);
            } else {
                setLayoutVisibility(View.VISIBLE, true);
            }
            return super.onSingleTapConfirmed(e);
        }


    }

    /**
     * 显示布局并自动隐藏
     *
     * @param visibility
     * @param isDisplay
     */
    private void setLayoutVisibility(int visibility, boolean isDisplay) {
        // Does nothing until the player reports a positive duration, so before preparation the
        // bars are never shown or hidden this way.
        if (player == null || player.getDuration() <= 0) {
            return;
        }

        this.isDisplay = isDisplay;
        // Removes any pending hide before posting a new one, so only the latest five-second
        // countdown is active.
        playerHandler.removeCallbacks(hidePlayRunnable);
        if (isDisplay) {
            playerHandler.postDelayed(hidePlayRunnable, 5000);

        } else {
            volumeLayout.setVisibility(View.GONE);
        }
        playerTopLayout.setVisibility(visibility);
        playerBottomLayout.setVisibility(visibility);


    }

    /**
     * 横竖屏切换时调整布局
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait leaves full screen, shows the title, tags and teacher again, and restores
        // rounded corners. Landscape goes full screen, hides all of those and uses a 0 radius
        // outline.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //设界面的布局缩小
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            tvTitleTopView.setVisibility(View.VISIBLE);
            titleStudent.setVisibility(View.VISIBLE);
            tvVideoTitle.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 21) {
                playerBottomLayout.setBackgroundResource(R.drawable.fillet_frame);
            } else {
                playerBottomLayout.setBackgroundResource(R.color.video_bottom);
            }
            lineView.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
            ftParsingContainer.setVisibility(View.VISIBLE);
            tvVideoTeacherName.setVisibility(View.VISIBLE);

            ivFullscreen.setImageResource(R.drawable.fullscreen_close);
            if (Build.VERSION.SDK_INT >= 21) {
                texture_view.setOutlineProvider(new TextureVideoViewOutlineProvider(20));
                texture_view.setClipToOutline(true);
            }

        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //设置界面延伸
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            tvTitleTopView.setVisibility(View.GONE);
            titleStudent.setVisibility(View.GONE);
            tvVideoTitle.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            playerBottomLayout.setBackgroundResource(R.color.video_bottom);
            tvTips.setVisibility(View.GONE);
            ftParsingContainer.setVisibility(View.GONE);
            tvVideoTeacherName.setVisibility(View.GONE);

            ivFullscreen.setImageResource(R.drawable.fullscreen_open);

            if (Build.VERSION.SDK_INT >= 21) {
                texture_view.setOutlineProvider(new TextureVideoViewOutlineProvider(0));
                texture_view.setClipToOutline(true);
            }


        }
        // Both branches end by resizing the player for the new orientation.
        setSurfaceViewLayout();
    }


    /**
     * 播放或者暂停
     */
    private void changePlayStatus() {

        // Toggles on the player's own state and sets the matching icon, play when paused and stop
        // when playing.
        if (player.isPlaying()) {
            player.pause();
            ivPlay.setImageResource(R.drawable.smallbegin_ic);
        } else {
            player.start();
            ivPlay.setImageResource(R.drawable.smallstop_ic);
        }

    }

    /**
     * @return true：竖屏；false：横屏
     */
    private boolean isPortrait() {
        // Any orientation other than landscape, including an undefined one, counts as portrait.
        return getApplicationContext().getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * 类描述：自定义RelativeLayout中SurfaceView的尺寸
     */
    private RelativeLayout.LayoutParams getScreenSizeParams() {
        int screenWidth;
        int screenHeight;
        // Portrait uses the full width and one third of the height, so a 1080x1920 display gives
        // 1080x640. Landscape fills the display.
        if (isPortrait()) {
            screenWidth = windowManager.getDefaultDisplay().getWidth();
            screenHeight = windowManager.getDefaultDisplay().getHeight() * 2 / 6;
        } else {


            screenWidth = windowManager.getDefaultDisplay().getWidth();
            screenHeight = windowManager.getDefaultDisplay().getHeight();

        }
        return new RelativeLayout.LayoutParams(screenWidth, screenHeight);
    }

    /**
     * The pager navigator callbacks and onAccuracyChanged are required by the implemented
     * interfaces and do nothing here.
     */
    @Override
    public void notifyDataSetChanged() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The accelerometer listener is active only between onStart and onStop, so there are no
        // rotation checks while the screen is not visible.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sensorManager.unregisterListener(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Saves the position from the seek bar rather than from the player. With progress 30 of
        // 100 and a duration of 600000, that is 180000 ms. The multiplication happens before the
        // division.
        if (player != null && player.isPlaying()) {
            player.pause();
            pro = ((skbProgress.getProgress() * player.getDuration()) / skbProgress.getMax());
            ivPlay.setImageResource(R.drawable.smallbegin_ic);
        }
    }

    /**
     * 监测是否正在播放
     *
     * @return
     */
    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void showPro() {
        // Shows the loading spinner; onPrepared, a missing network or a cancelled dialog hides it.
        bufferProgressBar.setVisibility(View.VISIBLE);
    }


    /**
     * 监听事件的发生
     *
     * @return
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning false means the info events are not handled here.
        return false;
    }


    /**
     * 视频加载完成的回调方法
     *
     * @param mp
     */

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Restarts the one-second tick and starts playback as soon as the player is ready.
        initTimerTask();
        player.start();

        // Resumes once from the position saved in onPause, then clears it so a later prepare
        // starts from the beginning.
        if (pro != 0) {
            player.seekTo(pro);
            pro = 0;
        }

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (isrecord && !TextUtils.isEmpty(initialTime)) {
                    isrecord = false;
                    // initialTime is in seconds and seekTo takes milliseconds, so "30" seeks to
                    // 30000.
                    player.seekTo(Integer.parseInt(initialTime) * 1000);
                }
            }
        });
        bufferProgressBar.setVisibility(View.GONE);
        videoDuration.setText(ParamsUtil.millsecondsToStr(player.getDuration()));
        // The duration label uses milliseconds, while total_time keeps whole seconds.
        total_time = player.getDuration() / 1000;
        ivPlay.setImageResource(R.drawable.smallstop_ic);
    }

    private void initTimerTask() {
        // Cancels the previous task first, so only one tick task runs at a time.
        cancelTimerTask();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's thread, so it only sends an empty message; the UI updates
                // happen in playerHandler on the main thread.
                playerHandler.sendEmptyMessage(0);
            }
        };
        // Runs immediately and then every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
    }

    private void cancelTimerTask() {
        if (timerTask != null) {
            // Cancelling the task leaves the shared timer usable for the next schedule.
            timerTask.cancel();
        }
    }


    /**
     * 加载缓存的视频数据，不断更新加载的精度
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        skbProgress.setSecondaryProgress(percent);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    /**
     * 播放视频显示错误异常
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false means the error is not handled here, so the player then calls the
        // completion listener, which restores the play icon.
        return false;
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Resets the player, attaches it to the SurfaceView holder and registers the listeners;
        // any exception is swallowed.
        try {
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnBufferingUpdateListener(this);
            player.setOnPreparedListener(this);
            player.setDisplay(holder);
            player.setScreenOnWhilePlaying(true);
            player.setHttpsPlay(false);
        } catch (Exception e) {
        }


    }

    /**
     * 判断网络状态，决定是否播放视频
     */
    private void parseNetworkInfo() {
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Wi-Fi prepares at once; any other connected network shows the confirm dialog. In both
        // cases the tick starts. With no network, the spinner is hidden, a toast is shown and the
        // tick stops.
        if (info != null && info.isAvailable()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                player.prepareAsync();
            } else {
                showMobileDialog();
            }
            initTimerTask();
        } else {
            bufferProgressBar.setVisibility(View.GONE);
            showNetlessToast();
            cancelTimerTask();
        }
    }


    private void showNetlessToast() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "当前无网络信号，无法播放", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showMobileDialog() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Cancel closes the whole screen; continue starts the asynchronous prepare.
                new AlertDialog.Builder(PlayVideoAnalysisActivity.this)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                bufferProgressBar.setVisibility(View.GONE);
                                finish();
                            }
                        })
                        .setPositiveButton("继续", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                player.prepareAsync();
                                dialog.dismiss();
                            }
                        }).setMessage("当前为移动网络，是否继续播放？").create().show();
            }
        });

    }

    /**
     * 状态发生改变
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Fixes the holder's buffer to the size it reports.
        holder.setFixedSize(width, height);
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player == null) {
            return;
        }
        // Stop and reset leave the player idle, so a source has to be set again before it can
        // play.
        player.stop();
        player.reset();
    }

    /**
     * 设置播放区域的高和宽
     */
    private void setSurfaceViewLayout() {
        RelativeLayout.LayoutParams para = getScreenSizeParams();
        // Each view gets its own params instance. The texture gets 15 px side margins in portrait
        // and is centred, while the play area keeps the full size with no margins.
        RelativeLayout.LayoutParams parCol = getScreenSizeParams();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isPortrait()) {
            para.setMarginEnd(15);
            para.setMarginStart(15);
            layoutParams.setMarginEnd(15);
            layoutParams.setMarginStart(15);
        }
        para.addRule(RelativeLayout.CENTER_IN_PARENT);
        texture_view.setLayoutParams(para);
        rlPlay.setGravity(Gravity.CENTER);
        // The control bar fills the width and is pinned to the bottom of the play area.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlPlay.setLayoutParams(parCol);
        playerBottomLayout.setLayoutParams(layoutParams);

    }

    @Override
    protected void onDestroy() {
        // player is set to null after release so that playerHandler and setLayoutVisibility skip
        // their work afterwards.
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        // Cancelling the shared timer stops all future ticks; it cannot schedule again after this.
        timer.cancel();
        super.onDestroy();

    }


    /******************************** 滑动亮度、声音、进度相关 *************************************/
    private void initPlay() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        connectivityManager = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);


        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The seek bar range and starting point come from the music stream's maximum and current
        // level.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);   //获取系统最大音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); //获取当前值

        cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        volumeSeekBar.setThumbOffset(2);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        volumeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        skbProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);  //设置surfaceview的透明度
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        creatSuf();

        player = new DWMediaPlayer();

        detector = new GestureDetector(this, new MyGesture());
        // Returning true consumes every touch on the play area, so the detector receives the whole
        // event stream, including the down event it needs for scrolls.
        rlPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return true;
            }
        });
    }

    private void creatSuf() {
        texture_view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // When the texture becomes ready, the player is reset, its listeners are
                // registered, and a new Surface is built and attached.
                player.reset();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setOnBufferingUpdateListener(PlayVideoAnalysisActivity.this);
                player.setOnPreparedListener(PlayVideoAnalysisActivity.this);

                sur = new Surface(surface);
                player.setSurface(sur);
                player.setScreenOnWhilePlaying(true);
                player.setHttpsPlay(false);

            }


            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Releases this activity's Surface. Returning true lets the TextureView release
                // the SurfaceTexture itself.
                sur.release();
                sur = null;
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * Created on the main thread when the activity is built. It handles the timer's tick messages
     * and also runs the posted hidePlayRunnable.
     */
    private Handler playerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (player == null) {
                return;
            }

            currentPlayPosition = player.getCurrentPosition();
            int duration = player.getDuration();

            if (duration > 0) {
                // With a max of 100, a position of 180000 and a duration of 600000 ms, this gives
                // 30. The product is computed in int before it is widened to long.
                long pos = skbProgress.getMax() * currentPlayPosition / duration;
                playDuration.setText(ParamsUtil.millsecondsToStr(player.getCurrentPosition()));
                // current_time changes only while the position, in seconds, is above 0 and below
                // this bound; otherwise the last value is kept.
                if (player.getCurrentPosition() / 1000 > 0 && player.getCurrentPosition() / 1000 < 321741) {
                    current_time = player.getCurrentPosition() / 1000;
                }

                skbProgress.setProgress((int) pos);
            }

        }
    };
    private Runnable hidePlayRunnable = new Runnable() {

        @Override
        public void run() {
            // Hides both bars and the volume panel and marks the controls as hidden.
            setLayoutVisibility(View.GONE, false);
        }
    };

    //音量控制
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            playerHandler.postDelayed(hidePlayRunnable, 5000);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // progress is a raw stream step, and flags 0 means the system shows no volume UI of
            // its own.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            currentVolume = progress;
            volumeSeekBar.setProgress(progress);
        }
    };


    //进度条控制
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        // Target position in ms, recorded while dragging and applied only when the finger is
        // lifted.
        int progress = 0;

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            player.seekTo(progress);
            playerHandler.postDelayed(hidePlayRunnable, 5000);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Converts seek bar units to ms, so 30 of 100 on a 600000 ms video stores 180000.
            this.progress = progress * player.getDuration() / seekBar.getMax();
        }
    };

    @Override
    public void onBackPressed() {
        // In landscape, back first rotates to portrait; only in portrait does it leave the screen.
        if (isPortrait()) {
            super.onBackPressed();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @OnClick({R.id.iv_fullscreen, R.id.iv_play})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fullscreen:


                // Fixes the opposite orientation; onSensorChanged later returns control to the
                // sensor once the phone is moved.
                if (isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.iv_play:
                changePlayStatus();
                break;
        }
    }

    //设置圆角的赋值
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {
        private float mRadius;

        public TextureVideoViewOutlineProvider(float radius) {
            mRadius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            Rect rect = new Rect();
            // The outline is sized from the view's visible area on screen. A visible area of
            // 1050x640 gives a rounded rect from (0,0) to (1050,640) with the given radius.
            view.getGlobalVisibleRect(rect);
            int leftMargin = 0;
            int topMargin = 0;
            Rect selfRect = new Rect(leftMargin, topMargin,
                    rect.right - rect.left - leftMargin, rect.bottom - rect.top - topMargin);
            outline.setRoundRect(selfRect, mRadius);
        }
    }
}
