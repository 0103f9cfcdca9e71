/*
 * Formats a millisecond duration as zero-padded minutes and seconds; for example, 125000 ms
 * becomes 125 s, which prints as 02:05.
 */
package me.dorbevo.talk.android.phone.cclive.util;

public class TimeUtil {

    public static String getFormatTime(long milliSeconds) {
        long seconds = milliSeconds / 1000;
        // Minutes are not wrapped into hours, so 3725000 ms gives 3725 s and prints as 62:05.
        return getFillZero(seconds / 60) + ":" + getFillZero(seconds % 60);
    }

    public static String getFillZero(long time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }
}
