package me.dorbevo.talk.android.phone.utils;

import android.content.Context;

import com.BRIMELOR.utils.UIUtils;

import java.io.File;

import me.dorbevo.talk.android.phone.bean.LoginBean;

/**
 * 登录用户（存于 user.data）
 */
public class UserUtil {

    /**
     * @return 没有登录用户时为 "0"
     */
    public static String getUid() {
        String parent = UIUtils.getContext().getDir("user", Context.MODE_PRIVATE).getAbsolutePath();
        LoginBean.DataEntity user = SaveBeanToFile.readFileToBean(LoginBean.DataEntity.class, new File(parent + "/user", "user.data"));
        return user == null || user.getUid() == null ? "0" : user.getUid();
    }

    /**
     * 登录用户；没有登录用户时为空的用户
     */
    public static LoginBean.DataEntity getUerInfo(Context context) {
        return PreferencesUtils.getUserInfo();
    }

    /**
     * 登录页登录成功后记下的登录状态，且本机存有登录用户
     */
    public static boolean isLogin() {
        return UIUtils.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("isLogin", false)
                && !"0".equals(getUid());
    }

    /**
     * 上次练习的时间（毫秒）
     */
    public static long getExerciseTime(Context context) {
        return context.getSharedPreferences(EXERCISE, Context.MODE_PRIVATE).getLong("exercise_time", 0);
    }

    public static void saveExerciseTime(Context context, long time) {
        context.getSharedPreferences(EXERCISE, Context.MODE_PRIVATE).edit().putLong("exercise_time", time).commit();
    }

    /**
     * 练习的天数
     */
    public static long getExerciseDay(Context context) {
        return context.getSharedPreferences(EXERCISE, Context.MODE_PRIVATE).getLong("exercise_day", 0);
    }

    public static void saveExerciseDay(Context context, long day) {
        context.getSharedPreferences(EXERCISE, Context.MODE_PRIVATE).edit().putLong("exercise_day", day).commit();
    }

    /**
     * 示例练习是否已装入本地题库
     */
    public static boolean getDefaultExerciseLoad(Context context) {
        return context.getSharedPreferences(EXERCISE, Context.MODE_PRIVATE).getBoolean("default_exercise", false);
    }

    public static void saveDefaultExerciseLoad(Context context, boolean loaded) {
        context.getSharedPreferences(EXERCISE, Context.MODE_PRIVATE).edit().putBoolean("default_exercise", loaded).commit();
    }

    private static final String EXERCISE = "exercise";
}
