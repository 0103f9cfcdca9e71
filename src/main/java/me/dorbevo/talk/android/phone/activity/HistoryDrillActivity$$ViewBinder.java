/*
 * Binds the history ListView and its swipe-refresh container after the base binder's fields, and
 * sets both to null on unbind. A layout missing either id fails at bind time.
 */
package me.dorbevo.talk.android.phone.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class HistoryDrillActivity$$ViewBinder<T extends HistoryDrillActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_history, "field 'll_history'");
    target.ll_history = finder.castView(view, R.id.ll_history, "field 'll_history'");
    // The layout id swipe_frash is bound to the field swipeRefreshLayout, so the id and the field
    // name differ here.
    view = finder.findRequiredView(source, R.id.swipe_frash, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_frash, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.ll_history = null;
    target.swipeRefreshLayout = null;
  }
}
