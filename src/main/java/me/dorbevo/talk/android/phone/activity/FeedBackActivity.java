package me.dorbevo.talk.android.phone.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.utils.UIUtils;

import me.dorbevo.talk.android.phone.bean.FeedTagBean;
import me.dorbevo.talk.android.phone.bean.IdNameListBean;
import me.dorbevo.talk.android.phone.middle.FeedBackMiddle;
import me.dorbevo.talk.android.phone.middle.GetTagMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 意见反馈：选一种问题类型（从服务器取），填写内容与联系方式后提交
 */
public class FeedBackActivity extends BaseAppCompatActivity {

    private RadioGroup rgTags;
    private EditText etContent;
    private EditText etContact;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void toStart() {
        View title = findViewById(R.id.title_student);
        if (PreferencesUtils.getUserInfo() != null && PreferencesUtils.getUserInfo().getRole() == 1) {
            title.setBackgroundResource(R.color.title_blue);
        }
        ((TextView) findViewById(R.id.title_tv)).setText("意见反馈");
        rgTags = (RadioGroup) findViewById(R.id.rg_feedback_tag);
        etContent = (EditText) findViewById(R.id.et_feedback_content);
        etContact = (EditText) findViewById(R.id.et_feedback_contact);
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        new GetTagMiddle(this, this).getTag(new FeedTagBean());
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        if (rgTags.getCheckedRadioButtonId() == -1) {
            UIUtils.showToastSafe("请选择问题类型");
        } else if (TextUtils.isEmpty(content)) {
            UIUtils.showToastSafe("请填写反馈内容");
        } else {
            showMyprogressDialog();
            // 类型按钮的 id 就是类型的 id
            new FeedBackMiddle(this, this).submit(PreferencesUtils.getUid(), rgTags.getCheckedRadioButtonId(),
                    content, etContact.getText().toString().trim());
        }
    }

    @Override
    public void onSuccess(Object object, int tag) {
        super.onSuccess(object, tag);
        if (tag == GetTagMiddle.FEED_TAG) {
            FeedTagBean bean = (FeedTagBean) object;
            rgTags.removeAllViews();
            if (bean.getStatus() == 1 && bean.getData() != null) {
                for (IdNameListBean.Item tagBean : bean.getData()) {
                    RadioButton button = new RadioButton(this);
                    button.setId(tagBean.getId());
                    button.setText(tagBean.getName());
                    rgTags.addView(button);
                }
            }
        } else if (tag == FeedBackMiddle.FEED_BACK) {
            BaseBean bean = (BaseBean) object;
            if (bean.getStatus() == 1) {
                UIUtils.showToastSafe("感谢您的反馈");
                finish();
            } else {
                UIUtils.showToastSafe(TextUtils.isEmpty(bean.getMsg()) ? "提交失败" : bean.getMsg());
            }
        }
    }

    @Override
    public void onFailed(int tag) {
        super.onFailed(tag);
        UIUtils.showToastSafe("网络异常，请稍后再试");
    }
}
