package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频配音题的播放器：视频按句子分段（end_times 是每句的结束毫秒数），可以从头连播，
 * 也可以只播一句；播到新的一句时通知 PlayItem。非 Wi-Fi 网络下先请 PlayItem 确认。
 */
public class Video extends FrameLayout {

    /**
     * 播放器的回调
     */
    public interface PlayItem {
        /**
         * 播到了第 p 句
         */
        void item(int p);

        /**
         * 非 Wi-Fi 网络，请用户确认后把 isWIFI 置为 true 再播放
         */
        void showDialog();
    }

    /**
     * 用户已同意在当前网络下播放
     */
    public boolean isWIFI;

    private VideoView videoView;
    private TextView cover;
    private PlayItem playItem;
    private List<Integer> endTimes = new ArrayList<>();
    private String path;
    private int current = -1;
    /**
     * 只播一句时停在这个毫秒数，连播时为 -1
     */
    private int stopAt = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (videoView == null) {
                return;
            }
            if (!videoView.isPlaying()) {
                handler.postDelayed(this, 100);
                return;
            }
            int position = videoView.getCurrentPosition();
            if (stopAt >= 0 && position >= stopAt) {
                videoView.pause();
                stopAt = -1;
                return;
            }
            int index = indexAt(position);
            if (index != current) {
                current = index;
                playItem.item(index);
            }
            handler.postDelayed(this, 100);
        }
    };

    public Video(Context context) {
        super(context);
    }

    public Video(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 建好播放器和封面；播放器创建失败时抛出异常
     */
    public void init(PlayItem playItem) {
        this.playItem = playItem;
        removeAllViews();
        videoView = new VideoView(getContext());
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        cover = new TextView(getContext());
        cover.setText("点击播放");
        cover.setTextColor(Color.WHITE);
        cover.setBackgroundColor(Color.BLACK);
        cover.setGravity(Gravity.CENTER);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cover.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play(0);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(ticker);
                showackground();
            }
        });
    }

    /**
     * 每句的结束时间（毫秒），按句子顺序
     */
    public void setEnd_times(ArrayList<Integer> endTimes) {
        this.endTimes = endTimes == null ? new ArrayList<Integer>() : endTimes;
    }

    public void setPath(String path) {
        this.path = path;
        if (!TextUtils.isEmpty(path)) {
            videoView.setVideoURI(Uri.parse(path));
        }
    }

    /**
     * 显示封面（停下时盖在视频上，点一下从头播放）
     */
    public void showackground() {
        if (cover != null) {
            cover.setVisibility(VISIBLE);
        }
    }

    /**
     * 从第 index 句开始连播
     */
    public void play(int index) {
        start(index, -1);
    }

    /**
     * 只播第 index 句
     */
    public void itemClik(int index) {
        start(index, index < endTimes.size() ? endTimes.get(index) : -1);
    }

    public void stop() {
        handler.removeCallbacks(ticker);
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        stopAt = -1;
    }

    private void start(int index, int stopAt) {
        if (videoView == null || TextUtils.isEmpty(path)) {
            return;
        }
        if (!isWIFI && isRemote() && !onWifi()) {
            playItem.showDialog();
            return;
        }
        this.stopAt = stopAt;
        cover.setVisibility(GONE);
        int from = index > 0 && index - 1 < endTimes.size() ? endTimes.get(index - 1) : 0;
        videoView.seekTo(from);
        videoView.start();
        current = index;
        playItem.item(index);
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 100);
    }

    /**
     * 播放位置所在的句子
     */
    private int indexAt(int position) {
        for (int i = 0; i < endTimes.size(); i++) {
            if (position < endTimes.get(i)) {
                return i;
            }
        }
        return Math.max(endTimes.size() - 1, 0);
    }

    private boolean isRemote() {
        return path.startsWith("http");
    }

    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
