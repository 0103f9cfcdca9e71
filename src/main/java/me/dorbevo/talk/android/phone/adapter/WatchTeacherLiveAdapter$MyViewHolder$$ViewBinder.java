/*
 * Generated ButterKnife binder: bind looks up tv_live_msg in the row view and stores it in the
 * holder's tvLiveMsg, and unbind clears it.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class WatchTeacherLiveAdapter$MyViewHolder$$ViewBinder<T extends WatchTeacherLiveAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_live_msg, "field 'tvLiveMsg'");
    target.tvLiveMsg = finder.castView(view, R.id.tv_live_msg, "field 'tvLiveMsg'");
  }

  @Override public void unbind(T target) {
    target.tvLiveMsg = null;
  }
}
