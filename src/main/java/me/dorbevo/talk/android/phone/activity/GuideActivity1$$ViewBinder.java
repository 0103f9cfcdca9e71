/*
 * Binds GuideActivity1's pager, button, five indicator dots and llayout after the base binder
 * runs, and binding fails if any of these ids is absent from the inflated layout. The button is
 * bound and given a debounced listener that forwards to click() before the dots are looked up, and
 * the shared local view is reassigned for each id. unbind runs the base unbind and then nulls all
 * eight fields, so the activity keeps no view references.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

// Generated code from Butter Knife. Do not modify!
public class GuideActivity1$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.GuideActivity1> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The description names both the field and the click method, so a missing btn id is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'click'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.click();
        }
      });
    view = finder.findRequiredView(source, R.id.point1, "field 'point1'");
    target.point1 = finder.castView(view, R.id.point1, "field 'point1'");
    view = finder.findRequiredView(source, R.id.point2, "field 'point2'");
    target.point2 = finder.castView(view, R.id.point2, "field 'point2'");
    view = finder.findRequiredView(source, R.id.point3, "field 'point3'");
    target.point3 = finder.castView(view, R.id.point3, "field 'point3'");
    view = finder.findRequiredView(source, R.id.point4, "field 'point4'");
    target.point4 = finder.castView(view, R.id.point4, "field 'point4'");
    view = finder.findRequiredView(source, R.id.point5, "field 'point5'");
    target.point5 = finder.castView(view, R.id.point5, "field 'point5'");
    view = finder.findRequiredView(source, R.id.llayout, "field 'llayout'");
    target.llayout = finder.castView(view, R.id.llayout, "field 'llayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewpager = null;
    target.btn = null;
    target.point1 = null;
    target.point2 = null;
    target.point3 = null;
    target.point4 = null;
    target.point5 = null;
    target.llayout = null;
  }
}
