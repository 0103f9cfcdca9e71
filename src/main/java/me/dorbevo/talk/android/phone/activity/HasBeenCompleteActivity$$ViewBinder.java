/*
 * Binds the six widget fields of the completed-courses screen from the inflated layout, after the
 * base binder has bound its own fields, and clears them again on unbind. Each view is looked up
 * with findRequiredView, so a layout without one of these ids fails at bind time with a message
 * naming the field. castView then casts the view to the field's declared type. unbind calls the
 * base class first and then sets the same six fields to null.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.LoadMoreListView;
import me.dorbevo.talk.android.phone.view.RefreshAndLoadMoreView;
import me.dorbevo.talk.newandroid.phone.R;

public class HasBeenCompleteActivity$$ViewBinder<T extends HasBeenCompleteActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the fields declared in BaseAppCompatActivity are set before
    // this subclass's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.refresh_has_bean_complete, "field 'refresh_has_bean_complete'");
    target.refresh_has_bean_complete = finder.castView(view, R.id.refresh_has_bean_complete, "field 'refresh_has_bean_complete'");
    view = finder.findRequiredView(source, R.id.has_bean_complete_list, "field 'has_bean_complete_list'");
    target.has_bean_complete_list = finder.castView(view, R.id.has_bean_complete_list, "field 'has_bean_complete_list'");
    view = finder.findRequiredView(source, R.id.hbc_goback, "field 'hbc_goback'");
    target.hbc_goback = finder.castView(view, R.id.hbc_goback, "field 'hbc_goback'");
    view = finder.findRequiredView(source, R.id.highlighted_text, "field 'highlighted_text'");
    target.highlighted_text = finder.castView(view, R.id.highlighted_text, "field 'highlighted_text'");
    view = finder.findRequiredView(source, R.id.title_course_complete, "field 'title_course_complete'");
    target.title_course_complete = finder.castView(view, R.id.title_course_complete, "field 'title_course_complete'");
    // rl_has_been_complete is bound here like the other fields; onSuccess makes it visible when
    // the server answers with status 0.
    view = finder.findRequiredView(source, R.id.rl_has_been_complete, "field 'rl_has_been_complete'");
    target.rl_has_been_complete = finder.castView(view, R.id.rl_has_been_complete, "field 'rl_has_been_complete'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.refresh_has_bean_complete = null;
    target.has_bean_complete_list = null;
    target.hbc_goback = null;
    target.highlighted_text = null;
    target.title_course_complete = null;
    target.rl_has_been_complete = null;
  }
}
