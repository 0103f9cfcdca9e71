/*
 * Binds SelectClassActivity's four view fields to views found by id in the given source, and sends
 * clicks on the confirm button to the activity's onViewClicked. bind and unbind each call the
 * parent binder first, so inherited fields are handled before these ones.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.android.phone.view.MyGridView;
import me.dorbevo.talk.newandroid.phone.R;

public class SelectClassActivity$$ViewBinder<T extends SelectClassActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error that names the quoted field when the id is absent, so
    // each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.gv_relect_class, "field 'gv_relect_class'");
    target.gv_relect_class = finder.castView(view, R.id.gv_relect_class, "field 'gv_relect_class'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = finder.castView(view, R.id.tv_des, "field 'tv_des'");
    view = finder.findRequiredView(source, R.id.now_class, "field 'now_class'");
    target.now_class = finder.castView(view, R.id.now_class, "field 'now_class'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = finder.castView(view, R.id.btn_sure, "field 'btn_sure'");
    // The debouncing listener filters out rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing these references after unbinding lets the views be released while the activity
    // object lives on.
    target.gv_relect_class = null;
    target.tv_des = null;
    target.now_class = null;
    target.btn_sure = null;
  }
}
