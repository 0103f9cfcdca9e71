/*
 * Wires OpenServiceActivity's views after its layout is inflated. bind first lets the parent
 * binder attach its own views. It then looks up each required view by id, casts it into the
 * matching field of the target, and routes clicks from five views to the target's onClick through
 * debouncing listeners. unbind reverses only the field assignments, so it must run after bind on
 * the same target.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.android.phone.view.MyScrollList;
import me.dorbevo.talk.newandroid.phone.R;

public class OpenServiceActivity$$ViewBinder<T extends OpenServiceActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the layout, so every id listed here must
   * exist in the inflated view tree; the description string only names the field or method in that
   * failure message.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.vip_type_list = (MyScrollList) finder.castView(finder.findRequiredView(source, R.id.vip_type_list, "field 'vip_type_list'"), R.id.vip_type_list, "field 'vip_type_list'");
    target.pay_num_tx = (TextView) finder.castView(finder.findRequiredView(source, R.id.pay_num_tx, "field 'pay_num_tx'"), R.id.pay_num_tx, "field 'pay_num_tx'");
    target.introduce_tx = (TextView) finder.castView(finder.findRequiredView(source, R.id.introduce_tx, "field 'introduce_tx'"), R.id.introduce_tx, "field 'introduce_tx'");
    target.introduce_detail_tx = (TextView) finder.castView(finder.findRequiredView(source, R.id.introduce_detail_tx, "field 'introduce_detail_tx'"), R.id.introduce_detail_tx, "field 'introduce_detail_tx'");
    // One view variable is reused: where a view is both a field and a click source, a single
    // lookup serves both the cast and the listener.
    View view;
    view = finder.findRequiredView(source, R.id.pay_type1, "field 'pay_type1' and method 'onClick'");
    target.pay_type1 = (RadioButton) finder.castView(view, R.id.pay_type1, "field 'pay_type1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pay_type2 = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.pay_type2, "field 'pay_type2'"), R.id.pay_type2, "field 'pay_type2'");
    view = finder.findRequiredView(source, R.id.service_pay_ll, "field 'service_pay_ll' and method 'onClick'");
    target.service_pay_ll = (LinearLayout) finder.castView(view, R.id.service_pay_ll, "field 'service_pay_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two payment-method rows and the agreement link get click handlers but no fields, so
    // nothing for them needs clearing in unbind.
    view = finder.findRequiredView(source, R.id.rl_pay_ali, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_wx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toWeb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears each field bound above so the activity stops referencing those views; the parent's
   * unbind runs first.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.vip_type_list = null;
    target.pay_num_tx = null;
    target.introduce_tx = null;
    target.introduce_detail_tx = null;
    target.pay_type1 = null;
    target.pay_type2 = null;
    target.service_pay_ll = null;
  }
}
