package me.dorbevo.talk.android.phone.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期比较：是否同一天、相隔天数（按本地时区的日历日计算）
 */
public class TimeUtil {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 两个时间戳（毫秒）是否落在同一天
     */
    public static boolean isSameDayOfMillis(long millis1, long millis2) {
        return startOfDay(millis1) == startOfDay(millis2);
    }

    /**
     * 从 start 到 end 相隔的天数，end 在前时为负数。例如 1 日 23:00 到 2 日 01:00 为 1 天
     */
    public static int getIntervalDays(Date start, Date end) {
        long diff = startOfDay(end.getTime()) - startOfDay(start.getTime());
        // 四舍五入，夏令时的一天不是 24 小时
        return (int) Math.round((double) diff / DAY_MILLIS);
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
