/*
 * Binds the activity's title-bar controls and list view into its fields after the base class binds
 * its own. Each view is looked up by id as required and cast to the field's type. Clicks on the
 * "more" view go through a debouncing listener to the activity's onClick. unbind clears the four
 * fields after the base class clears its own.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

// Generated code from Butter Knife. Do not modify!
public class BDGameActivity$$ViewBinder<T extends BDGameActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields that the base activity declares are set before this
    // class's fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'mTvGoBack'");
    target.mTvGoBack = finder.castView(view, R.id.tv_go_back, "field 'mTvGoBack'");
    view = finder.findRequiredView(source, R.id.more, "field 'mMore' and method 'onClick'");
    target.mMore = finder.castView(view, R.id.more, "field 'mMore'");
    // The listener is attached to the found View before any cast. A debounced listener drops rapid
    // repeated taps, so the details page is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRight = finder.findRequiredView(source, R.id.title_right, "field 'mRight'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvGoBack = null;
    target.mMore = null;
    target.mRight = null;
    target.listView = null;
  }
}
