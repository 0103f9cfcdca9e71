package me.dorbevo.talk.android.phone.fragment.factory;

import android.app.Fragment;
import android.util.SparseArray;

import me.dorbevo.talk.android.phone.fragment.DorbeVoDoctorFragment;
import me.dorbevo.talk.android.phone.fragment.LiveFragment;
import me.dorbevo.talk.android.phone.fragment.LiveFragment2;
import me.dorbevo.talk.android.phone.fragment.StudentExerciseFragment_t;
import me.dorbevo.talk.android.phone.fragment.StudentWorkFragment;
import me.dorbevo.talk.android.phone.fragment.TeacherWorkFragment;

/**
 * 首页各标签页的 Fragment：按角色与位置创建并缓存，退出登录时清空
 */
public class HomeFragmentFactory {
    public static final int ROLE_TEACHER = 1;
    public static final int ROLE_STUDENT = 2;

    private static final String[] STUDENT_TITLES = {"作业", "直播课", "放映厅", "练习", "伴读博士"};
    private static final String[] TEACHER_TITLES = {"作业", "直播课", "放映厅"};

    private static final SparseArray<Fragment> studentFragments = new SparseArray<>();
    private static final SparseArray<Fragment> teacherFragments = new SparseArray<>();

    public static String[] getTitles(int role) {
        return role == ROLE_TEACHER ? TEACHER_TITLES : STUDENT_TITLES;
    }

    /**
     * 标签页的 Fragment，同一角色同一位置只创建一次
     */
    public static Fragment createFragment(int role, int position) {
        SparseArray<Fragment> fragments = role == ROLE_TEACHER ? teacherFragments : studentFragments;
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = newFragment(role, position);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    private static Fragment newFragment(int role, int position) {
        switch (position) {
            case 0:
                return role == ROLE_TEACHER ? new TeacherWorkFragment() : new StudentWorkFragment();
            case 1:
                return new LiveFragment2();
            case 2:
                return new LiveFragment();
            case 3:
                return new StudentExerciseFragment_t();
            default:
                return new DorbeVoDoctorFragment();
        }
    }

    /**
     * 退出登录时清空，下次登录重新创建
     */
    public static void cleanFragment() {
        studentFragments.clear();
        teacherFragments.clear();
    }
}
