package me.dorbevo.talk.android.phone.activity;

import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;

/**
 * 老师首页：与学生首页相同，标签为老师的
 */
public class TeacherHomeActivity extends StudentHomeActivity {

    @Override
    protected int getRole() {
        return HomeFragmentFactory.ROLE_TEACHER;
    }
}
