package me.dorbevo.talk.android.phone.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 网页视频播放的准备工作：页面开启硬件加速，网页里的视频才能播放
 */
public class APIWebviewTBS {
    private static APIWebviewTBS instance;

    private APIWebviewTBS() {
    }

    public static synchronized APIWebviewTBS getAPIWebview() {
        if (instance == null) {
            instance = new APIWebviewTBS();
        }
        return instance;
    }

    /**
     * 在 setContentView 之后、加载网页之前调用
     */
    public void initTBSActivity(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }
}
