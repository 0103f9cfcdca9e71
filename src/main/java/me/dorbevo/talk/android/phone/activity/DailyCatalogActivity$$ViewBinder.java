/*
 * Binds the views of DailyCatalogActivity to its fields by resource id, after the parent binder
 * has bound its own. Four of those views also get click listeners that forward to the activity's
 * onClick. unbind reverses this: it lets the parent clear its fields, then sets every field bound
 * here back to null.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class DailyCatalogActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.DailyCatalogActivity> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the base activity's views are in place before this class's
    // fields are bound.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, naming the quoted field, if the layout has no view with this id.
    // Binding therefore stops at the first missing view rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.tv_dowork, "field 'tv_dowork' and method 'onClick'");
    target.tv_dowork = finder.castView(view, R.id.tv_dowork, "field 'tv_dowork'");
    // A debouncing listener, so a burst of taps does not call onClick several times in a row.
    // tv_rank, commit_image and commit_score below are wired the same way.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tv_rank' and method 'onClick'");
    target.tv_rank = finder.castView(view, R.id.tv_rank, "field 'tv_rank'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_last, "field 'tv_last'");
    target.tv_last = finder.castView(view, R.id.tv_last, "field 'tv_last'");
    view = finder.findRequiredView(source, R.id.commit_image, "field 'commit_image' and method 'onClick'");
    target.commit_image = finder.castView(view, R.id.commit_image, "field 'commit_image'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit_score, "field 'commit_score' and method 'onClick'");
    target.commit_score = finder.castView(view, R.id.commit_score, "field 'commit_score'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.last_time, "field 'last_time'");
    target.last_time = finder.castView(view, R.id.last_time, "field 'last_time'");
    // The field named layout is bound to the commit_icon id. It is the container that
    // Animation3DUtil flips.
    view = finder.findRequiredView(source, R.id.commit_icon, "field 'layout'");
    target.layout = finder.castView(view, R.id.commit_icon, "field 'layout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing every field stops the binder from keeping references to views after unbind.
    target.title_right = null;
    target.title_tv = null;
    target.tv_dowork = null;
    target.tv_rank = null;
    target.tv_last = null;
    target.commit_image = null;
    target.commit_score = null;
    target.last_time = null;
    target.layout = null;
  }
}
