/*
 * Connects the views of a CourseContentFragment layout to the fragment's four fields and routes
 * taps on the hint row to its onViewClicked handler. bind runs when the fragment inflates its
 * view, and unbind clears the same fields when that view is destroyed.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class CourseContentFragment$$ViewBinder<T extends CourseContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_course_content, "field 'llCourseContent'");
    target.llCourseContent = finder.castView(view, R.id.ll_course_content, "field 'llCourseContent'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_tis, "field 'tv_tis'");
    target.tv_tis = finder.castView(view, R.id.tv_tis, "field 'tv_tis'");
    // findRequiredView fails when the id is absent from the layout, and the message names both the
    // field and the click method so the failing binding can be traced.
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'll_hint' and method 'onViewClicked'");
    target.ll_hint = finder.castView(view, R.id.ll_hint, "field 'll_hint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing these references lets the destroyed view hierarchy be released while the fragment
    // instance lives on.
    target.llCourseContent = null;
    target.tv_num = null;
    target.tv_tis = null;
    target.ll_hint = null;
  }
}
