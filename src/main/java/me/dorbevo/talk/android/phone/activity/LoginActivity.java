package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.File;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.LiveLoginBean;
import me.dorbevo.talk.android.phone.bean.LoginBean;
import me.dorbevo.talk.android.phone.middle.LiveLoginMiddle;
import me.dorbevo.talk.android.phone.middle.LoginMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.SaveBeanToFile;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 登录：成功后保存用户（user.data、偏好设置、启动页读取的 isfrist），按角色进入首页；失败时留在本页显示服务器的提示
 */
public class LoginActivity extends BaseAppCompatActivity {
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_login_msg)
    TextView tvLoginMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void toStart() {
    }

    @OnClick(R.id.btn_login)
    public void login() {
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            tvLoginMsg.setText("请输入用户名和密码");
            return;
        }
        tvLoginMsg.setText("");
        showMyprogressDialog();
        new LoginMiddle(this, this).login(username, password, Utils.getAPPInfo(this), new LoginBean());
    }

    @Override
    public void onSuccess(Object object, int tag) {
        super.onSuccess(object, tag);
        if (tag == LiveLoginMiddle.LOGIN) {
            // the live account (live id and class) that the course shop and the live courses use
            LiveLoginBean live = (LiveLoginBean) object;
            if (live.getStatus() == 1 && live.getData() != null && live.getData().size() > 0) {
                LiveLoginBean.ListEntity.userEntity liveUser = live.getData().get(0).getUser().get(0);
                PreferencesUtils.saveLiveUserInfo(live);
                PreferencesUtils.setliveUid(liveUser.getLive_id(), liveUser.getTrueclass());
            }
            goHome();
            return;
        }
        LoginBean bean = (LoginBean) object;
        if (bean.getStatus() != 1 || bean.getData() == null) {
            tvLoginMsg.setText(bean.getMsg());
            return;
        }
        LoginBean.DataEntity user = bean.getData();
        File dir = new File(getDir("user", MODE_PRIVATE).getAbsolutePath() + "/user");
        SaveBeanToFile.beanToFile(user, new File(dir, "user.data"));
        PreferencesUtils.saveUserInfo(user);
        PreferencesUtils.setUid(user.getUid());
        GlobalParams.userInfo = user;
        getSharedPreferences("IF", MODE_PRIVATE).edit().putString("isfrist", "1").commit();
        getSharedPreferences("userInfo", MODE_PRIVATE).edit().putBoolean("isLogin", true).commit();
        new LiveLoginMiddle(this, this).liveloginV39(user.getUid(), Utils.getAPPInfo(this));
    }

    private void goHome() {
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            startActivity(new Intent(this, TeacherHomeActivity.class));
        } else {
            startActivity(new Intent(this, StudentHomeActivity.class));
        }
        finish();
    }

    @Override
    public void onFailed(int tag) {
        super.onFailed(tag);
        if (tag == LiveLoginMiddle.LOGIN) {
            goHome();
            return;
        }
        tvLoginMsg.setText(getString(R.string.login_failed_info));
    }
}
