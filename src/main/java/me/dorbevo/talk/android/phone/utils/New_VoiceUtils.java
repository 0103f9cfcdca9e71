package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 音频播放：同一时间只播放一段（本地文件、assets 里的音效、网络地址，或先缓存到本地再播放的网络音频）。
 * VoiceListener 收到开始、结束与出错的通知；播放结束后保留在结尾，可以 seekTo 后继续。
 */
public class New_VoiceUtils {

    public interface VoiceListener {
        /**
         * 已准备好并开始播放，此时 getMediaPlay().getDuration() 可用
         */
        void startVoice(String url);

        /**
         * 播放完毕，或被停止、被下一段替换
         */
        void endVoice(String url);

        void error(Exception e);
    }

    private static New_VoiceUtils instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private VoiceListener listener;
    private String currentUrl;
    /**
     * 用户正在录音（按下了练习的录音键），这期间不开始新的播放
     */
    private boolean isClickForEx;

    public New_VoiceUtils() {
    }

    public static synchronized New_VoiceUtils getInstance() {
        if (instance == null) {
            instance = new New_VoiceUtils();
        }
        return instance;
    }

    public static boolean isPlaying() {
        MediaPlayer player = instance == null ? null : instance.mediaPlayer;
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * 停止并释放当前的播放，通知它的 endVoice
     */
    public static void stopVoice() {
        if (instance != null) {
            instance.release();
        }
    }

    /**
     * 音频时长（毫秒），读不到时为 0；path 为本地路径或网络地址
     */
    public static int getRingDuring(String path) {
        if (path == null || path.isEmpty()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // 新版本的 release 声明了 IOException
            }
        }
    }

    /**
     * 录音文件的时长（毫秒），与 getRingDuring 相同
     */
    public static int getVoiceLength(String path) {
        return getRingDuring(path);
    }

    public void setIsClickForEx(boolean isClickForEx) {
        this.isClickForEx = isClickForEx;
    }

    public MediaPlayer getMediaPlay() {
        return mediaPlayer;
    }

    /**
     * 当前播放位置（毫秒），没有播放时为 0
     */
    public int getCurrentPosition() {
        try {
            return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public void pauseVoice() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void continueVoice() {
        if (mediaPlayer != null && !isPlaying()) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                notifyError(listener, e);
            }
        }
    }

    public void startVoiceFile(File file) {
        startVoiceFileWithListener(file, null);
    }

    public void startVoiceFileWithListener(File file, VoiceListener voiceListener) {
        play(file.getAbsolutePath(), voiceListener, null);
    }

    /**
     * 直接播放网络音频
     */
    public void startVoiceNet(String url) {
        play(url, null, null);
    }

    /**
     * 播放 assets 里的音效文件
     */
    public void startVoiceLocalWithListener(String fileName, Context context, VoiceListener voiceListener) {
        try {
            play(fileName, voiceListener, context.getAssets().openFd(fileName));
        } catch (IOException e) {
            notifyError(voiceListener, e);
        }
    }

    public void startVoiceWithCache(Context context, String url) {
        startVoiceWithCacheListener(context, url, null);
    }

    /**
     * 网络音频先下载到缓存目录（按地址的 MD5 命名），之后播放本地文件；已缓存的直接播放
     */
    public void startVoiceWithCacheListener(Context context, final String url, final VoiceListener voiceListener) {
        final File cached = new File(new File(context.getCacheDir(), "voice"), MD5Util.MD5encrypt(url));
        if (cached.exists() && cached.length() > 0) {
            play(cached.getAbsolutePath(), voiceListener, null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, cached);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            play(cached.getAbsolutePath(), voiceListener, null);
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyError(voiceListener, e);
                        }
                    });
                }
            }
        }).start();
    }

    private void play(final String url, final VoiceListener voiceListener, AssetFileDescriptor asset) {
        if (isClickForEx) {
            if (asset != null) {
                try {
                    asset.close();
                } catch (IOException ignored) {
                }
            }
            return;
        }
        release();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        listener = voiceListener;
        currentUrl = url;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                mp.start();
                if (voiceListener != null) {
                    voiceListener.startVoice(url);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer && voiceListener != null) {
                    voiceListener.endVoice(url);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer) {
                    release(false);
                    notifyError(voiceListener, new IOException("播放失败 " + what + "/" + extra + "：" + url));
                }
                return true;
            }
        });
        try {
            if (asset != null) {
                player.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
                asset.close();
            } else {
                player.setDataSource(url);
            }
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            release(false);
            notifyError(voiceListener, e);
        }
    }

    private void release() {
        release(true);
    }

    /**
     * 释放当前的播放器；notifyEnd 时先通知它的 endVoice（此时播放器仍可用）
     */
    private void release(boolean notifyEnd) {
        MediaPlayer player = mediaPlayer;
        VoiceListener oldListener = listener;
        String oldUrl = currentUrl;
        if (player == null) {
            return;
        }
        if (notifyEnd && oldListener != null) {
            oldListener.endVoice(oldUrl);
        }
        mediaPlayer = null;
        listener = null;
        currentUrl = null;
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
        }
        player.release();
    }

    private static void notifyError(VoiceListener voiceListener, Exception e) {
        if (voiceListener != null) {
            voiceListener.error(e);
        }
    }

    private static void download(String url, File dest) throws IOException {
        File dir = dest.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建缓存目录 " + dir);
        }
        File temp = new File(dir, dest.getName() + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15 * 1000);
        connection.setReadTimeout(30 * 1000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("下载失败 " + connection.getResponseCode() + "：" + url);
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
        if (!temp.renameTo(dest)) {
            throw new IOException("无法保存缓存 " + dest);
        }
    }
}
