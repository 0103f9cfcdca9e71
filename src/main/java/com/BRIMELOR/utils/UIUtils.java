package com.BRIMELOR.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.BRIMELOR.ENGlobalParams;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 与界面相关的工具：Context、资源、主线程 Handler 与 Toast
 */
public class UIUtils {
	private static ExecutorService threadPool;

	public static Context getContext() {
		return ENGlobalParams.applicationContext;
	}

	public static Resources getResources() {
		return getContext().getResources();
	}

	public static String getString(int id) {
		return getResources().getString(id);
	}

	public static int getColor(int id) {
		return getResources().getColor(id);
	}

	public static Handler getHandler() {
		return new Handler(Looper.getMainLooper());
	}

	public static boolean post(Runnable runnable) {
		return getHandler().post(runnable);
	}

	public static boolean postDelayed(Runnable runnable, long delayMillis) {
		return getHandler().postDelayed(runnable, delayMillis);
	}

	/**
	 * 在主线程执行：已在主线程时立即执行
	 */
	public static void runInMainThread(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			post(runnable);
		}
	}

	public static synchronized void startTaskInThreadPool(Runnable runnable) {
		if (threadPool == null) {
			threadPool = Executors.newFixedThreadPool(3);
		}
		threadPool.execute(runnable);
	}

	/**
	 * 可在任意线程调用的 Toast
	 */
	public static void showToastSafe(final String msg) {
		runInMainThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
