package me.dorbevo.talk.android.phone.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与服务器时间文本（yyyy-MM-dd HH:mm:ss）的转换
 */
public class DateUtils {
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 服务器时间文本转成毫秒；为空或格式不对时为 0
     */
    public static long getTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * days 天后的这个整点，按 format 显示（如 "MM/dd(EEEE)HH点前"）
     */
    public static String getNumAfterTimeText(String format, int days) {
        return new SimpleDateFormat(format, Locale.CHINA).format(hourAfterDays(days));
    }

    /**
     * days 天后的这个整点，按 format 作为截止时间提交；与 getNumAfterTimeText 同一时刻
     */
    public static String getNumAfterDeadline(String format, int days) {
        return getNumAfterTimeText(format, days);
    }

    /**
     * 服务器时间文本改用 format 显示；解析不了时原样返回
     */
    public static String stringToDate(String time, String format) {
        try {
            Date date = new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).parse(time);
            return new SimpleDateFormat(format, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    private static Date hourAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
