package me.dorbevo.talk.android.phone.utils;

import android.text.TextUtils;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * 作业目录页的显示工具
 */
public class WorkCatalogUtils {

    /**
     * 秒数转成“1小时2分5秒”；不是正整数时返回空串
     */
    public static String getSpeendTimeStr(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        long total;
        try {
            total = (long) Double.parseDouble(seconds);
        } catch (NumberFormatException e) {
            return "";
        }
        if (total <= 0) {
            return "";
        }
        long hour = total / 3600;
        long minute = total % 3600 / 60;
        long second = total % 60;
        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(hour).append("小时");
        }
        if (hour > 0 || minute > 0) {
            sb.append(minute).append("分");
        }
        sb.append(second).append("秒");
        return sb.toString();
    }

    /**
     * 按得分选评价图：85 分及以上、60 到 84 分、60 分以下
     */
    public static int getScoreImage(int score) {
        if (score >= 85) {
            return R.mipmap.check_mark_green;
        } else if (score >= 60) {
            return R.mipmap.check_mark_yellow;
        }
        return R.mipmap.fork_black;
    }
}
