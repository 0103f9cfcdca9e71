/*
 * Attaches DownloadProcessFragment's list and empty-state views from the layout. It also wires the
 * see-exercise button to the fragment's click method through a debouncing listener. The button is
 * not stored in any field, so unbind nulls only the list and the empty layout. findRequiredView
 * fails if any of the three ids is missing.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class DownloadProcessFragment$$ViewBinder<T extends me.dorbevo.talk.android.phone.fragment.DownloadProcessFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_download_process, "field 'downloadProcessLv'");
    target.downloadProcessLv = finder.castView(view, R.id.lv_download_process, "field 'downloadProcessLv'");
    view = finder.findRequiredView(source, R.id.ll_empty_process, "field 'emptyLl'");
    target.emptyLl = finder.castView(view, R.id.ll_empty_process, "field 'emptyLl'");
    view = finder.findRequiredView(source, R.id.btn_process_see_exercise, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.downloadProcessLv = null;
    target.emptyLl = null;
  }
}
