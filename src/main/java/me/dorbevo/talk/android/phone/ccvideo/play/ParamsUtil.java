package me.dorbevo.talk.android.phone.ccvideo.play;

import java.util.Locale;

/**
 * 播放器用到的参数转换
 */
public class ParamsUtil {

    /**
     * 毫秒转为播放时间：不足一小时为 mm:ss，否则 HH:mm:ss，例如 65000 为 "01:05"
     */
    public static String millsecondsToStr(int milliseconds) {
        if (milliseconds < 0) {
            milliseconds = 0;
        }
        int seconds = milliseconds / 1000;
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }
}
