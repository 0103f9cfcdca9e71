package me.dorbevo.talk.android.phone.activity;

/**
 * 学生端页面基类：在 BaseAppCompatActivity 之上约定三个步骤，
 * 由子类在 toStart 中按需调用（初始化控件、填充数据、设置监听）
 */
public abstract class BaseStudentActivity extends BaseAppCompatActivity {

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 填充数据
     */
    public abstract void setData();

    /**
     * 设置监听
     */
    public abstract void setListeners();
}
