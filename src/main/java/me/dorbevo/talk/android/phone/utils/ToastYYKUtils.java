/*
 * Shows toasts from any thread. It runs directly when the caller is on the main thread and
 * otherwise posts to a Handler on the main looper. Every message goes through the single static
 * mToast, which gets a freshly inflated custom view each time, so each new message reuses that one
 * Toast.
 */
package me.dorbevo.talk.android.phone.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import me.dorbevo.talk.android.phone.App;
import me.dorbevo.talk.newandroid.phone.R;

public class ToastYYKUtils {
    /**
     * Created when the class loads, so App.getInstance() must already return a context at that
     * point.
     */
    public static Toast mToast = new Toast(App.getInstance());

    /**
     * This is an instance method, so it needs an object, unlike the static method it forwards to.
     */
    public void showToastSafe(int messageResId) {
        showToastSafe(ToastYYKUtils.getString(messageResId));
    }

    public static void showToastSafe(final Object str) {
            if (ToastYYKUtils.isRunInMainThread()) {
                // Calls str.toString(), so the argument must not be null.
                ToastYYKUtils.showLongToast(App.getInstance(), str.toString());
            } else {
                ToastYYKUtils.post(new Runnable() {
                    public void run() {
                        ToastYYKUtils.showLongToast(App.getInstance(), str.toString());
                    }
                });
            }
    }

    /**
     * 判断当前线程是否是在主线程中运行
     */
    public static boolean isRunInMainThread() {
        // Compares the calling thread's id with the id App recorded for the main thread.
        return Process.myTid() == App.getMainThreadId();
    }

    public static void runInMainThread(Runnable runnable) {

        if (isRunInMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }

    }

    public static boolean post(Runnable runnable) {
        return ToastYYKUtils.getHandler().post(runnable);
    }

    public static Handler getHandler() {
        // Each call builds a new Handler bound to the main looper.
        return new Handler(App.getMainThreadLooper());
    }

    /**
     * 用自定义布局显示Toast
     *
     * @param context ApplicationContext
     * @param str     需要显示的字符串
     */
    public static void showLongToast(Context context, String str) {
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.toast_style, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast);

        tv.setText(str);
        mToast.setView(v);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static String getString(int resId) {
        try {
            return getResources().getString(resId);
        } catch (Exception ex) {
            // An id that cannot be resolved falls back to the number as text; for example, 42
            // becomes "42".
            return resId + "";
        }
    }

    public static Resources getResources() {
        return App.getInstance().getResources();
    }
}
