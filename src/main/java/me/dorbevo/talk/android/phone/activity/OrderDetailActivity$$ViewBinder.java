/*
 * Binds the order-detail screen's views to fields of an OrderDetailActivity and routes two clicks
 * to its onClick. bind runs super.bind first, so the base activity's views are bound before these,
 * then looks up each view by id. It stores the view, cast where the field is typed, or hooks up a
 * listener. unbind runs super.unbind and then nulls every field bound here, so the fields can be
 * used only between the two calls.
 */
package me.dorbevo.talk.android.phone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call fails at bind time if the layout lacks that id; the quoted text
    // names the field or method in that error.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'ordetailTitleTv'");
    target.ordetailTitleTv = finder.castView(view, R.id.title_tv, "field 'ordetailTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_ordetail_id, "field 'orderIdTv'");
    target.orderIdTv = finder.castView(view, R.id.tv_ordetail_id, "field 'orderIdTv'");
    view = finder.findRequiredView(source, R.id.tv_ordetail_money, "field 'orderMoneyTv'");
    target.orderMoneyTv = finder.castView(view, R.id.tv_ordetail_money, "field 'orderMoneyTv'");
    view = finder.findRequiredView(source, R.id.tv_ordetail_status, "field 'orderStatusTv'");
    target.orderStatusTv = finder.castView(view, R.id.tv_ordetail_status, "field 'orderStatusTv'");
    view = finder.findRequiredView(source, R.id.tv_ordetail_create_time, "field 'orderCreateTimeTv'");
    target.orderCreateTimeTv = finder.castView(view, R.id.tv_ordetail_create_time, "field 'orderCreateTimeTv'");
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout'");
    target.headLayout = view;
    view = finder.findRequiredView(source, R.id.view_pay_title, "field 'payTitleView'");
    target.payTitleView = view;
    view = finder.findRequiredView(source, R.id.view_course_title, "field 'courseTitleView'");
    target.courseTitleView = view;
    view = finder.findRequiredView(source, R.id.rv_ordetail, "field 'ordetailRecycView'");
    target.ordetailRecycView = finder.castView(view, R.id.rv_ordetail, "field 'ordetailRecycView'");
    // The pay text view is both stored in a field and given a click listener, so this single
    // lookup serves both purposes.
    view = finder.findRequiredView(source, R.id.tv_ordetail_pay, "field 'orderPayTv' and method 'onClick'");
    target.orderPayTv = finder.castView(view, R.id.tv_ordetail_pay, "field 'orderPayTv'");
    // DebouncingOnClickListener drops taps that come too close together, which keeps a double tap
    // from starting two pay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is never stored in a field; it only gets a listener, and onClick tells it
    // apart by its id.
    view = finder.findRequiredView(source, R.id.goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.ordetailTitleTv = null;
    target.orderIdTv = null;
    target.orderMoneyTv = null;
    target.orderStatusTv = null;
    target.orderCreateTimeTv = null;
    target.headLayout = null;
    target.payTitleView = null;
    target.courseTitleView = null;
    target.ordetailRecycView = null;
    target.orderPayTv = null;
  }
}
