/*
 * Student screen that only supplies its layout; its toStart, initView, setListeners and setData
 * overrides are all empty.
 */
package me.dorbevo.talk.android.phone.activity;

import me.dorbevo.talk.newandroid.phone.R;

public class StudentMainActivity extends BaseStudentActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_main;
    }

    @Override
    protected void toStart() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setData() {

    }
}
