package me.dorbevo.talk.android.phone.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面，退出时一并关闭（App 注册它）
 */
public class SystemApplation implements Application.ActivityLifecycleCallbacks {
    private static final SystemApplation instance = new SystemApplation();
    private final List<Activity> activities = new ArrayList<>();

    public static SystemApplation getInstance() {
        return instance;
    }

    /**
     * 关闭所有打开的页面
     *
     * @param clear 为 true 时同时清空记录
     */
    public void exit(boolean clear) {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        if (clear) {
            activities.clear();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
