package me.dorbevo.talk.android.phone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.BRIMELOR.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.bean.ExerciseBottomListBean;
import me.dorbevo.talk.android.phone.fragment.Exercise_bottom_list_Fragmnet;
import me.dorbevo.talk.android.phone.middle.ExerciseBottomListMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 选教材：按分类（从服务器取）列出书单，点一本书进入书的详情，从那里下载或购买
 */
public class StudentTextbookChoseActivity extends BaseAppCompatActivity {

    private RadioGroup rgCategory;
    private final List<ExerciseBottomListBean.DataBean> categories = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_textbook_chose;
    }

    @Override
    protected void toStart() {
        View title = findViewById(R.id.title_student);
        if (PreferencesUtils.getUserInfo() != null && PreferencesUtils.getUserInfo().getRole() == 1) {
            title.setBackgroundResource(R.color.title_blue);
        }
        ((TextView) findViewById(R.id.title_tv)).setText("选择教材");
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rgCategory = (RadioGroup) findViewById(R.id.rg_textbook_category);
        rgCategory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 分类按钮的 id 就是它在 categories 里的下标
                if (checkedId >= 0 && checkedId < categories.size()) {
                    showCategory(categories.get(checkedId));
                }
            }
        });
        showMyprogressDialog();
        new ExerciseBottomListMiddle(this, this).getHomePageData();
    }

    /**
     * 在下方显示这个分类的书单
     */
    private void showCategory(ExerciseBottomListBean.DataBean category) {
        Exercise_bottom_list_Fragmnet fragment = new Exercise_bottom_list_Fragmnet();
        Bundle args = new Bundle();
        args.putSerializable("bean", category);
        args.putString("name", category.getName());
        fragment.setArguments(args);
        getFragmentManager().beginTransaction().replace(R.id.fl_textbook_list, fragment).commit();
    }

    @Override
    public void onSuccess(Object object, int tag) {
        super.onSuccess(object, tag);
        if (tag == ExerciseBottomListMiddle.HOMEPAGE) {
            ExerciseBottomListBean bean = (ExerciseBottomListBean) object;
            categories.clear();
            rgCategory.removeAllViews();
            if (bean.getStatus() == 1 && bean.getData() != null) {
                categories.addAll(bean.getData());
            }
            for (int i = 0; i < categories.size(); i++) {
                RadioButton button = new RadioButton(this);
                button.setId(i);
                button.setText(categories.get(i).getName());
                rgCategory.addView(button);
            }
            if (categories.isEmpty()) {
                UIUtils.showToastSafe("暂无教材");
            } else {
                rgCategory.check(0);
            }
        }
    }

    @Override
    public void onFailed(int tag) {
        super.onFailed(tag);
        UIUtils.showToastSafe("网络异常，请稍后再试");
    }
}
