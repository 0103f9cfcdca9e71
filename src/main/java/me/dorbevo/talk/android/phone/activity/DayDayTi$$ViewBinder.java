/*
 * Binds the layout's views to the fields of a DayDayTi screen, after the base class binds its own
 * fields. The two image views also get click listeners that forward to the screen's onViewClicked,
 * while the five text views are only bound. unbind clears the same fields in the same order.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class DayDayTi$$ViewBinder<T extends DayDayTi> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string only appears in the error ButterKnife raises when this id is missing
    // from the inflated layout, so a renamed or removed view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.iv_start_lianxi, "field 'ivStartLianxi' and method 'onViewClicked'");
    target.ivStartLianxi = finder.castView(view, R.id.iv_start_lianxi, "field 'ivStartLianxi'");
    // The debouncing listener drops a click that follows another before the first has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_huikan, "field 'ivHuikan' and method 'onViewClicked'");
    target.ivHuikan = finder.castView(view, R.id.iv_huikan, "field 'ivHuikan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views take no listener; casting checks the found view against the field's declared
    // type.
    target.tv_type = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_scro = finder.castView(finder.findRequiredView(source, R.id.tv_scro, "field 'tv_scro'"), R.id.tv_scro, "field 'tv_scro'");
    target.tv_ti_type = finder.castView(finder.findRequiredView(source, R.id.tv_ti_type, "field 'tv_ti_type'"), R.id.tv_ti_type, "field 'tv_ti_type'");
    target.commit_score = finder.castView(finder.findRequiredView(source, R.id.commit_score, "field 'commit_score'"), R.id.commit_score, "field 'commit_score'");
    target.tv_time = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
  }

  @Override public void unbind(T target) {
    // Superclass fields are cleared first, then this screen's, so none of them keeps a view after
    // unbinding.
    super.unbind(target);

    target.ivStartLianxi = null;
    target.ivHuikan = null;
    target.tv_type = null;
    target.tv_scro = null;
    target.tv_ti_type = null;
    target.commit_score = null;
    target.tv_time = null;
  }
}
