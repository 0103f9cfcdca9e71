package me.dorbevo.talk.android.phone;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;

import com.BRIMELOR.ENGlobalParams;
import com.jalrevan.CrashHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.UUID;

import me.dorbevo.talk.android.phone.utils.SystemApplation;

/**
 * 应用入口：初始化网络层的全局参数、图片加载器与页面栈，装上崩溃记录（CrashHandler）
 */
public class App extends Application {
    private static App instance;
    private static int mainThreadId;
    private static Looper mainThreadLooper;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainThreadId = Process.myTid();
        mainThreadLooper = getMainLooper();
        ENGlobalParams.applicationContext = this;
        ENGlobalParams.mainPID = Process.myPid();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerActivityLifecycleCallbacks(SystemApplation.getInstance());
        CrashHandler.getInstance().init(this);
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getApplication() {
        return instance;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static Looper getMainThreadLooper() {
        return mainThreadLooper;
    }

    /**
     * 本机的标识：第一次取时生成并保存
     */
    public static String getDeviceUuid() {
        SharedPreferences sp = instance.getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", "");
        if (uuid.length() == 0) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }
}
