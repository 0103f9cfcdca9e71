package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单的键值缓存（SharedPreferences "cache"）
 */
public class CacheUtils {
    private static final CacheUtils instance = new CacheUtils();

    public static CacheUtils getInstance() {
        return instance;
    }

    public void putStringCache(Context context, String value, String key) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * @return 没有缓存时为 null
     */
    public String getStringCache(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }
}
