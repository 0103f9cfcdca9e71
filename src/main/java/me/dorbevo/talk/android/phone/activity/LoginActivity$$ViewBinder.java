package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.LoginActivity> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tv_login_msg, "field 'tvLoginMsg'");
    target.tvLoginMsg = finder.castView(view, R.id.tv_login_msg, "field 'tvLoginMsg'");
    view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.login();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etUsername = null;
    target.etPassword = null;
    target.tvLoginMsg = null;
  }
}
