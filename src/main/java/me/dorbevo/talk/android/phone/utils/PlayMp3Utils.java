package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.BRIMELOR.utils.UIUtils;

import java.io.File;

/**
 * 播放题目的示范音频，播放时让喇叭图标的帧动画转起来
 */
public class PlayMp3Utils {

    /**
     * @param url 网络地址或本地文件
     * @param position 题目位置（只用于日志）
     * @param horn 喇叭图标，背景是帧动画时随播放开始、停止
     */
    public static void playMp3(String url, int position, final View horn, Context context) {
        if (TextUtils.isEmpty(url)) {
            UIUtils.showToastSafe("缺少音频文件,请重新尝试");
            return;
        }
        New_VoiceUtils.VoiceListener listener = new New_VoiceUtils.VoiceListener() {
            @Override
            public void startVoice(String path) {
                Drawable bg = horn == null ? null : horn.getBackground();
                if (bg instanceof AnimationDrawable) {
                    ((AnimationDrawable) bg).start();
                }
            }

            @Override
            public void endVoice(String path) {
                stop();
            }

            @Override
            public void error(Exception e) {
                stop();
            }

            private void stop() {
                Drawable bg = horn == null ? null : horn.getBackground();
                if (bg instanceof AnimationDrawable) {
                    ((AnimationDrawable) bg).stop();
                    ((AnimationDrawable) bg).selectDrawable(0);
                }
            }
        };
        if (url.contains("http")) {
            New_VoiceUtils.getInstance().startVoiceWithCacheListener(context, url, listener);
        } else {
            New_VoiceUtils.getInstance().startVoiceFileWithListener(new File(url), listener);
        }
    }
}
