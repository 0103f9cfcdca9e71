/*
 * Connects MoreNetClassActivity to its layout. After the base class's bindings, it fills the three
 * grids, the title and the recommended-lesson container, and routes clicks on the two "all" links
 * to onViewClicked. Unbinding clears the same fields after the base class clears its own.
 */
package me.dorbevo.talk.android.phone.ccvideo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder;
import me.dorbevo.talk.newandroid.phone.R;

public class MoreNetClassActivity$$ViewBinder<T extends MoreNetClassActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds its own fields first, so the base activity's views are ready alongside
    // these.
    super.bind(finder, target, source);
    View view;
    target.gvLanMu = finder.castView((View) finder.findRequiredView(source, R.id.gv_netclass_lan, "field 'gvLanMu'"), R.id.gv_netclass_lan, "field 'gvLanMu'");
    target.gvTuiClass = finder.castView((View) finder.findRequiredView(source, R.id.gv_netclass, "field 'gvTuiClass'"), R.id.gv_netclass, "field 'gvTuiClass'");
    target.gvTuiWeiClass = finder.castView((View) finder.findRequiredView(source, R.id.gv_netclass_wei, "field 'gvTuiWeiClass'"), R.id.gv_netclass_wei, "field 'gvTuiWeiClass'");
    target.titleTv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.ll_tui_wei = finder.castView((View) finder.findRequiredView(source, R.id.ll_tui_wei, "field 'll_tui_wei'"), R.id.ll_tui_wei, "field 'll_tui_wei'");
    // This local is used only to attach a listener, so it is reused for the second link below.
    view = (View) finder.findRequiredView(source, R.id.ll_tui_all, "method 'onViewClicked'");
    // ButterKnife's debouncing listener drops a click that arrives before an earlier one has been
    // handled, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_xilit_all, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    super.unbind(target);
    target.gvLanMu = null;
    target.gvTuiClass = null;
    target.gvTuiWeiClass = null;
    target.titleTv = null;
    target.ll_tui_wei = null;
  }
}
