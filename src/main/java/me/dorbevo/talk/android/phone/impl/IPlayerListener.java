package me.dorbevo.talk.android.phone.impl;

/**
 * 播放器状态回调，path 为正在播放的音频
 */
public interface IPlayerListener {
    void onPreparing(String path);

    void onPrepared(String path);

    void onPlay(String path);

    void onPause(String path);

    void onStopped(String path);

    void onComplete(String path);

    void onError(String path, int what, int extra);
}
