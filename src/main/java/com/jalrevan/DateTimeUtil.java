/*
 * Holds one SimpleDateFormat per thread for each of three fixed patterns, because SimpleDateFormat
 * keeps mutable parsing state and is unsafe to share. Callers obtain their thread's formatter with
 * get().
 */
package com.jalrevan;

import java.text.SimpleDateFormat;

/**
 * 日期时间工具类。
 */
public class DateTimeUtil {

    /**
     * yyyy-MM-dd HH:mm:ss格式
     */
    public static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }

        ;

        // The first get() on each thread calls this, and it builds a fresh formatter through
        // createFormat.
        protected SimpleDateFormat initialValue() {
            return this.createFormat();
        }

        ;
    };

    /**
     * yyyy-MM-dd格式
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }

        ;

        protected SimpleDateFormat initialValue() {
            return this.createFormat();
        }

        ;
    };

    /**
     * HH:mm:ss格式
     */
    public static final ThreadLocal<SimpleDateFormat> timeFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("HH:mm:ss");
        }

        ;

        protected SimpleDateFormat initialValue() {
            return this.createFormat();
        }

        ;
    };

    /**
     * 获取当前时间毫秒数，等于System.currentTimeMillis()。
     */
    public static long now() {
        // Milliseconds since the Unix epoch.
        return System.currentTimeMillis();
    }

}
