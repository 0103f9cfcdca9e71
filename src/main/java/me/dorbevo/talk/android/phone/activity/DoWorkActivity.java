package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * 做题页面的基类：答题列表里点读单词时，释义窗以页面根布局 rlRoot 为锚点弹出
 */
public abstract class DoWorkActivity extends BaseAppCompatActivity {

    /**
     * 页面根布局（布局里 id 为 rlRoot 的 View）
     */
    public View rlRoot;

    @Override
    public void init() {
        super.init();
        rlRoot = findViewById(R.id.rlRoot);
    }
}
