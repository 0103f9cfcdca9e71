package com.BRIMELOR.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
	private static final String TAG = "EasyNet";

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
