/*
 * Binds the NewCourseActivity list view to its layout widget and clears that field again on
 * unbind, after the parent binder has handled the inherited fields.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class NewCourseActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.NewCourseActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming field 'lv_new' when the layout has no
    // R.id.lv_new, and castView turns the found view into the field's ListView type.
    view = finder.findRequiredView(source, R.id.lv_new, "field 'lv_new'");
    target.lv_new = finder.castView(view, R.id.lv_new, "field 'lv_new'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the reference after the parent unbinds keeps the activity from holding the view.
    target.lv_new = null;
  }
}
