package me.dorbevo.talk.android.phone.view;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dorbevo.talk.android.phone.impl.IPlayerListener;

/**
 * 记录播放状态的音频播放器：播放本地文件或网络音频，并把各个状态通知给 IPlayerListener
 */
public class StatedMediaPlay {

    private enum State {IDLE, PREPARING, PLAYING, STOPPED, COMPLETED, ERROR}

    private final List<IPlayerListener> listeners = new ArrayList<>();
    private MediaPlayer player;
    private State state = State.IDLE;
    private String path;

    public void addPlayListener(IPlayerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 正在准备或正在播放
     */
    public boolean isPlaying() {
        return state == State.PREPARING || state == State.PLAYING;
    }

    /**
     * 从头播放 path 指向的音频，准备好后自动开始
     */
    public void play(final String path) {
        release();
        this.path = path;
        if (TextUtils.isEmpty(path)) {
            state = State.ERROR;
            for (IPlayerListener l : listeners) {
                l.onError(path, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            return;
        }
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                for (IPlayerListener l : listeners) {
                    l.onPrepared(path);
                }
                mp.start();
                state = State.PLAYING;
                for (IPlayerListener l : listeners) {
                    l.onPlay(path);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                state = State.COMPLETED;
                for (IPlayerListener l : listeners) {
                    l.onComplete(path);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                state = State.ERROR;
                for (IPlayerListener l : listeners) {
                    l.onError(path, what, extra);
                }
                return true;
            }
        });
        try {
            state = State.PREPARING;
            for (IPlayerListener l : listeners) {
                l.onPreparing(path);
            }
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            state = State.ERROR;
            for (IPlayerListener l : listeners) {
                l.onError(path, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    /**
     * 停止播放并释放播放器
     */
    public void stop() {
        if (player == null) {
            return;
        }
        release();
        state = State.STOPPED;
        for (IPlayerListener l : listeners) {
            l.onStopped(path);
        }
    }

    private void release() {
        if (player != null) {
            try {
                if (state == State.PLAYING) {
                    player.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }

    /**
     * 音频的时长（毫秒），读不到时为 0
     */
    public int getMp3Duration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
