package me.dorbevo.talk.android.phone.utils;

import android.content.Context;

/**
 * 字符串与包装类型的空值处理
 */
public class StringUtil {

    /**
     * 要显示的文字，null 显示为空串
     */
    public static String getShowText(String text) {
        return text == null ? "" : text;
    }

    /**
     * null 当作 0
     */
    public static int getIntegerNotnull(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * null 当作 0
     */
    public static long getLongNotnull(Long value) {
        return value == null ? 0L : value;
    }

    /**
     * 资源里的字符串
     */
    public static String getResourceString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * 去掉标点符号与首尾空白，例如 "Hello, world!" 得到 "Hello world"
     */
    public static String quBiaoDian(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[\\p{P}\\p{S}]", "").trim();
    }
}
