package me.dorbevo.talk.android.phone.utils;

import android.app.Activity;
import android.os.Bundle;

import java.util.Stack;

import me.dorbevo.talk.android.phone.App;

/**
 * 页面栈：从第一次使用起按打开顺序记录页面（页面的生命周期回调同 SystemApplation），
 * removeActivity 关闭并移除栈顶的页面
 */
public class ActivityManager extends SystemApplation {

    private static ActivityManager activityManager;

    private final Stack<Activity> activities = new Stack<>();

    private ActivityManager() {
        App.getInstance().registerActivityLifecycleCallbacks(this);
    }

    public static synchronized ActivityManager getActivityManager() {
        if (activityManager == null) {
            activityManager = new ActivityManager();
        }
        return activityManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭并移除栈顶的页面
     */
    public void removeActivity() {
        if (!activities.isEmpty()) {
            Activity activity = activities.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
