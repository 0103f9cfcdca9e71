package me.dorbevo.talk.android.phone.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 学生首页：底部是 HomeFragmentFactory 的标签，"flag" 参数选中标签（超出范围时选最后一个）
 */
public class StudentHomeActivity extends BaseAppCompatActivity {
    @Bind(R.id.title_student)
    View titleStudent;
    @Bind(R.id.home_tabs)
    LinearLayout homeTabs;

    private int currentTab = -1;

    @Override
    protected int getLayoutId() {
        ToastUtil.setTheme(this);
        return R.layout.activity_home;
    }

    /**
     * @return 标签所属的角色
     */
    protected int getRole() {
        return HomeFragmentFactory.ROLE_STUDENT;
    }

    @Override
    protected void toStart() {
        ToastUtil.setTitleColor(titleStudent);
        String[] titles = HomeFragmentFactory.getTitles(getRole());
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(ContextCompat.getColorStateList(this, R.color.home_tab_text));
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(position);
                }
            });
            homeTabs.addView(tab);
        }
        showTab(getFlagTab(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(getFlagTab(intent));
    }

    private int getFlagTab(Intent intent) {
        String flag = intent.getStringExtra("flag");
        int last = homeTabs.getChildCount() - 1;
        if (TextUtils.isEmpty(flag) || !TextUtils.isDigitsOnly(flag)) {
            return 0;
        }
        return Math.min(Integer.parseInt(flag), last);
    }

    private void showTab(int position) {
        if (position == currentTab) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(HomeFragmentFactory.createFragment(getRole(), currentTab));
        }
        Fragment fragment = HomeFragmentFactory.createFragment(getRole(), position);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.home_content, fragment);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < homeTabs.getChildCount(); i++) {
            homeTabs.getChildAt(i).setSelected(i == position);
        }
        currentTab = position;
        title_tv.setText(HomeFragmentFactory.getTitles(getRole())[position]);
    }

    /**
     * 需要登录的操作：提示去登录
     */
    public void showLoginDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您还没有登录，请先登录")
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        gotoLogin(null);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void gotoLogin(View view) {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * 个人中心（设置页）
     */
    public void toPerCentence() {
        startActivity(new Intent().setClassName(this, "me.dorbevo.talk.android.phone.activity.SettingActivity"));
    }
}
