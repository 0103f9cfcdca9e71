package me.dorbevo.talk.android.phone.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 一个流程里先打开的页面（addActivity 记下），流程结束时 removeActivity 关闭最后记下的那个
 */
public class ActivityManager {

    private static ActivityManager activityManager;

    private final Stack<Activity> activities = new Stack<>();

    public static synchronized ActivityManager getActivityManager() {
        if (activityManager == null) {
            activityManager = new ActivityManager();
        }
        return activityManager;
    }

    public void addActivity(Activity activity) {
        activities.push(activity);
    }

    /**
     * 关闭并移除最后记下的页面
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
