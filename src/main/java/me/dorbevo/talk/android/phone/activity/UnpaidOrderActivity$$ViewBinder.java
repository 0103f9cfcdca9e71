/*
 * Binds the fields of an UnpaidOrderActivity to views found through ButterKnife's Finder, and
 * sends clicks on the more and goback views to the activity's onClick. bind must run before the
 * activity touches these fields, and unbind clears them. Both methods call the parent binder
 * first, so the base activity's bindings are handled before these.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class UnpaidOrderActivity$$ViewBinder<T extends UnpaidOrderActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is not under source, so every
    // view here must exist in the layout.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.more, "field 'rightTv' and method 'onClick'");
    target.rightTv = finder.castView(view, R.id.more, "field 'rightTv'");
    // DebouncingOnClickListener turns rapid repeat taps into one doClick, which passes the tapped
    // view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRightRl'");
    target.titleRightRl = finder.castView(view, R.id.title_right, "field 'titleRightRl'");
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout'");
    // headLayout is a plain View field, so it needs no castView.
    target.headLayout = view;
    view = finder.findRequiredView(source, R.id.swipe_refr_unpaid, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refr_unpaid, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_unpaid_order, "field 'unpaidOrderRv'");
    target.unpaidOrderRv = finder.castView(view, R.id.rv_unpaid_order, "field 'unpaidOrderRv'");
    view = finder.findRequiredView(source, R.id.tv_unpaid_order_empty, "field 'unpaidEmptyTv'");
    target.unpaidEmptyTv = finder.castView(view, R.id.tv_unpaid_order_empty, "field 'unpaidEmptyTv'");
    view = finder.findRequiredView(source, R.id.goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listeners stay on their views.
    target.titleTv = null;
    target.rightTv = null;
    target.titleRightRl = null;
    target.headLayout = null;
    target.mRefreshLayout = null;
    target.unpaidOrderRv = null;
    target.unpaidEmptyTv = null;
  }
}
