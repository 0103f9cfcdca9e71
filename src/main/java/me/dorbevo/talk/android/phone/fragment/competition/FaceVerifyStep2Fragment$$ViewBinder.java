/*
 * Connects a FaceVerifyStep2Fragment's checkbox and start button to its fields. Clicks on the
 * start button and on the read-confirmation row go to the fragment's onClick(View). The checkbox
 * id comes from com.jelly.mango.R, and the other two ids from the app's R. unbind nulls the two
 * fields.
 */
package me.dorbevo.talk.android.phone.fragment.competition;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jelly.mango.R;

public class FaceVerifyStep2Fragment$$ViewBinder<T extends me.dorbevo.talk.android.phone.fragment.competition.FaceVerifyStep2Fragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.checkbox, "field 'mCheckBox'");
    // The start button serves both as a field and as a click target, so the listener is attached
    // to the bound instance.
    view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.btn_start, "field 'mBtnStart' and method 'onClick'");
    target.mBtnStart = finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.btn_start, "field 'mBtnStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row is looked up only so its listener can be attached and is kept in no field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.layout_check_read, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mCheckBox = null;
    target.mBtnStart = null;
  }
}
