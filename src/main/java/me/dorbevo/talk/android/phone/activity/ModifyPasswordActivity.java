package me.dorbevo.talk.android.phone.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.utils.UIUtils;

import me.dorbevo.talk.android.phone.middle.ResetPasswordMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 修改密码：输入原密码与两次新密码，经重置密码接口提交（账号 uid 与原密码由服务器核对），成功后关闭
 */
public class ModifyPasswordActivity extends BaseAppCompatActivity {

    /** 新密码最短长度 */
    private static final int MIN_LENGTH = 6;

    private EditText etOld;
    private EditText etNew;
    private EditText etConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void toStart() {
        View title = findViewById(R.id.title_student);
        if (PreferencesUtils.getUserInfo() != null && PreferencesUtils.getUserInfo().getRole() == 1) {
            title.setBackgroundResource(R.color.title_blue);
        }
        ((TextView) findViewById(R.id.title_tv)).setText("修改密码");
        etOld = (EditText) findViewById(R.id.et_old_password);
        etNew = (EditText) findViewById(R.id.et_new_password);
        etConfirm = (EditText) findViewById(R.id.et_confirm_password);
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_modify_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String oldPassword = etOld.getText().toString().trim();
        String newPassword = etNew.getText().toString().trim();
        String confirm = etConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            UIUtils.showToastSafe("请输入原密码");
        } else if (newPassword.length() < MIN_LENGTH) {
            UIUtils.showToastSafe("新密码至少" + MIN_LENGTH + "位");
        } else if (!newPassword.equals(confirm)) {
            UIUtils.showToastSafe("两次输入的新密码不一致");
        } else if (newPassword.equals(oldPassword)) {
            UIUtils.showToastSafe("新密码不能与原密码相同");
        } else {
            showMyprogressDialog();
            new ResetPasswordMiddle(this, this).reset(PreferencesUtils.getUid(), oldPassword, newPassword, new BaseBean());
        }
    }

    @Override
    public void onSuccess(Object object, int tag) {
        super.onSuccess(object, tag);
        if (tag == ResetPasswordMiddle.RESETPASSWORD) {
            BaseBean bean = (BaseBean) object;
            if (bean.getStatus() == 1) {
                UIUtils.showToastSafe("密码修改成功");
                finish();
            } else {
                UIUtils.showToastSafe(TextUtils.isEmpty(bean.getMsg()) ? "密码修改失败" : bean.getMsg());
            }
        }
    }

    @Override
    public void onFailed(int tag) {
        super.onFailed(tag);
        UIUtils.showToastSafe("网络异常，请稍后再试");
    }
}
