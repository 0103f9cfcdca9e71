/*
 * Binds main_tv into the tv field and attaches a DebouncingOnClickListener to closebtn that calls
 * target.click(), so rapid repeated taps on the close button are dropped. closebtn is not stored
 * in a field, so unbind only clears tv after the superclass unbind.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class ScoreInfoActivity$$ViewBinder<T extends ScoreInfoActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.main_tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.main_tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.closebtn, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv = null;
  }
}
