/*
 * Connects LanMuDailActivity's list, title and refresh-layout fields to their views, after the
 * base activity's binder has handled the inherited fields. unbind clears the base fields first and
 * then nulls these three, so none of the activity's bound views stay referenced.
 */
package me.dorbevo.talk.android.phone.ccvideo;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder;
import me.dorbevo.talk.newandroid.phone.R;

public class LanMuDailActivity$$ViewBinder<T extends LanMuDailActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_lanmu, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_lanmu, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.swipe_frash, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_frash, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
    target.titleTv = null;
    target.swipeRefreshLayout = null;
  }
}
