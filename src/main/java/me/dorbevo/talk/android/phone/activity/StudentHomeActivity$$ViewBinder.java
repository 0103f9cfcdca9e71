package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

// Generated code from Butter Knife. Do not modify!
public class StudentHomeActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.StudentHomeActivity> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_student, "field 'titleStudent'");
    target.titleStudent = view;
    view = finder.findRequiredView(source, R.id.home_tabs, "field 'homeTabs'");
    target.homeTabs = finder.castView(view, R.id.home_tabs, "field 'homeTabs'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleStudent = null;
    target.homeTabs = null;
  }
}
