/*
 * Connects CourseDetailsFragment's view fields to the views of an inflated layout and clears them
 * again. bind looks up each id in source through the finder, casts the view to the field's type
 * and stores it on the target. findRequiredView fails when an id is absent, and the quoted text
 * names the field for that error. The ll_hint view also gets a click listener that calls
 * onViewClicked. unbind nulls the same eight fields, so the target holds no views once they are
 * released.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class CourseDetailsFragment$$ViewBinder<T extends me.dorbevo.talk.android.phone.fragment.CourseDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'tvTittle'");
    target.tvTittle = finder.castView(view, R.id.tv_tittle, "field 'tvTittle'");
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'idFlowlayout'");
    target.idFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'idFlowlayout'");
    view = finder.findRequiredView(source, R.id.tv_buy_ok, "field 'tvBuyOk'");
    target.tvBuyOk = finder.castView(view, R.id.tv_buy_ok, "field 'tvBuyOk'");
    view = finder.findRequiredView(source, R.id.tv_course_details, "field 'tvCourseDetails'");
    target.tvCourseDetails = finder.castView(view, R.id.tv_course_details, "field 'tvCourseDetails'");
    view = finder.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher'");
    target.llTeacher = finder.castView(view, R.id.ll_teacher, "field 'llTeacher'");
    view = finder.findRequiredView(source, R.id.tv_tis, "field 'tv_tis'");
    target.tv_tis = finder.castView(view, R.id.tv_tis, "field 'tv_tis'");
    // The scroll view's id comes from the com.jelly.mango resource class rather than the app's own
    // R, so the layout must hold a view with that library id.
    view = finder.findRequiredView(source, com.jelly.mango.R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, com.jelly.mango.R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'll_hint' and method 'onViewClicked'");
    target.ll_hint = finder.castView(view, R.id.ll_hint, "field 'll_hint'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // These are the same eight fields that bind set; the click listener on ll_hint is not removed
    // here.
    target.tvTittle = null;
    target.idFlowlayout = null;
    target.tvBuyOk = null;
    target.tvCourseDetails = null;
    target.llTeacher = null;
    target.tv_tis = null;
    target.scrollView = null;
    target.ll_hint = null;
  }
}
