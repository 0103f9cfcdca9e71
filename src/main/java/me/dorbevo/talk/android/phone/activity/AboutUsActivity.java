package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.TextView;

import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 关于我们：应用名称与当前版本
 */
public class AboutUsActivity extends BaseAppCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void toStart() {
        View title = findViewById(R.id.title_student);
        if (PreferencesUtils.getUserInfo() != null && PreferencesUtils.getUserInfo().getRole() == 1) {
            title.setBackgroundResource(R.color.title_blue);
        }
        ((TextView) findViewById(R.id.title_tv)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_about_version)).setText("v" + Utils.getAppVersionName(this));
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
