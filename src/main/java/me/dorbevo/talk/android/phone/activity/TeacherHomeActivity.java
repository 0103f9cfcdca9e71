package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 老师首页：与学生首页相同，标签为老师的；标题栏的头像进个人中心（设置页）
 */
public class TeacherHomeActivity extends StudentHomeActivity {

    @Override
    protected int getRole() {
        return HomeFragmentFactory.ROLE_TEACHER;
    }

    @Override
    protected void toStart() {
        super.toStart();
        View personCenter = findViewById(R.id.iv_person_center);
        personCenter.setVisibility(View.VISIBLE);
        personCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPerCentence();
            }
        });
    }
}
