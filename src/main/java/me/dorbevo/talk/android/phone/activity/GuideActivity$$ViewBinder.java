/*
 * Wires GuideActivity's views after the base binder has run: each id is looked up as a required
 * view, cast and stored in a field of the target, and the button also gets a click listener that
 * calls click(). unbind clears the same six fields after the base unbind, so the activity keeps no
 * view references afterward.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

// Generated code from Butter Knife. Do not modify!
public class GuideActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.GuideActivity> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.point1, "field 'point1'");
    target.point1 = finder.castView(view, R.id.point1, "field 'point1'");
    view = finder.findRequiredView(source, R.id.point2, "field 'point2'");
    target.point2 = finder.castView(view, R.id.point2, "field 'point2'");
    view = finder.findRequiredView(source, R.id.point3, "field 'point3'");
    target.point3 = finder.castView(view, R.id.point3, "field 'point3'");
    // The view with id point4 is stored in the field point5, matching the @Bind(R.id.point4) on
    // that field in GuideActivity.
    view = finder.findRequiredView(source, R.id.point4, "field 'point5'");
    target.point5 = finder.castView(view, R.id.point4, "field 'point5'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'click'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to the activity's
    // click().
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.click();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewPager = null;
    target.point1 = null;
    target.point2 = null;
    target.point3 = null;
    target.point5 = null;
    target.btn = null;
  }
}
