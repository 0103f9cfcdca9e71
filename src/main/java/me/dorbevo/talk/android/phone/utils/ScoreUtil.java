/*
 * Buckets an int into one of three short codes, split at 55 and 85.
 */
package me.dorbevo.talk.android.phone.utils;

public class ScoreUtil {
    public static short getScore(int source) {
        if (source < 55) {
            return 67;
        }
        if (source < 85) {
            return 66;
        }
        return 65;

    }
}
