package me.dorbevo.talk.android.phone.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期、时刻与秒数的换算
 */
public class TimeUtils {

    /**
     * "yyyy-MM-dd" 当天零点（本地时区）距 1970-01-01 的秒数；格式不对时为 0
     */
    public static long getSecondsFromDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * "HH:mm:ss"（或 "mm:ss"）换成秒数，例如 "01:02:03" 得到 3723；格式不对时为 0
     */
    public static long formatTurnSecond(String time) {
        if (time == null) {
            return 0;
        }
        String[] parts = time.trim().split(":");
        long seconds = 0;
        try {
            for (String part : parts) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }
}
