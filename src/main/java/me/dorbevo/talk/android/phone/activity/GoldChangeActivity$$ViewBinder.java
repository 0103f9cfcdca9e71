/*
 * Wires GoldChangeActivity's view fields and click handlers to its inflated layout. bind lets the
 * base binder run first, then looks up fifteen views by resource id, casts each one to its field's
 * declared type and stores it on the target. Five of those views also get a click listener that
 * forwards to onViewClicked, which tells them apart by view id. unbind runs the base unbind and
 * then clears the same fifteen fields, so the target no longer points at the views.
 */
package me.dorbevo.talk.android.phone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * The generic bound lets this binder serve GoldChangeActivity or any subclass of it, while the
 * binder it extends handles whatever the base activity binds.
 */
public class GoldChangeActivity$$ViewBinder<T extends GoldChangeActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binding runs before any lookup here, so a failure there happens before this class
    // touches the target.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception that quotes the description text when the id is not
    // found in source, so a layout without any of these ids fails at bind time instead of leaving
    // a null field; castView reports a view of the wrong type the same way.
    view = finder.findRequiredView(source, R.id.tv_gold_change_explain, "field 'tvGoldChangeExplain'");
    target.tvGoldChangeExplain = finder.castView(view, R.id.tv_gold_change_explain, "field 'tvGoldChangeExplain'");
    view = finder.findRequiredView(source, R.id.tv_gold_change_number, "field 'tvGoldChangeNumber'");
    target.tvGoldChangeNumber = finder.castView(view, R.id.tv_gold_change_number, "field 'tvGoldChangeNumber'");
    view = finder.findRequiredView(source, R.id.ll_gold_change, "field 'llGoldChange'");
    target.llGoldChange = finder.castView(view, R.id.ll_gold_change, "field 'llGoldChange'");
    view = finder.findRequiredView(source, R.id.rc_goldchange_Gold, "field 'rcGoldchangeGold'");
    target.rcGoldchangeGold = finder.castView(view, R.id.rc_goldchange_Gold, "field 'rcGoldchangeGold'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rc_goldchange_Number, "field 'rcGoldchangeNumber'");
    target.rcGoldchangeNumber = finder.castView(view, R.id.rc_goldchange_Number, "field 'rcGoldchangeNumber'");
    view = finder.findRequiredView(source, R.id.rb_gold_change_ali_recharge, "field 'rbGoldChangeAliRecharge'");
    target.rbGoldChangeAliRecharge = finder.castView(view, R.id.rb_gold_change_ali_recharge, "field 'rbGoldChangeAliRecharge'");
    view = finder.findRequiredView(source, R.id.rb_gold_change_wx_recharge, "field 'rbGoldChangeWxRecharge'");
    target.rbGoldChangeWxRecharge = finder.castView(view, R.id.rb_gold_change_wx_recharge, "field 'rbGoldChangeWxRecharge'");
    view = finder.findRequiredView(source, R.id.rb_gold_recharge, "field 'rbGoldRecharge'");
    target.rbGoldRecharge = finder.castView(view, R.id.rb_gold_recharge, "field 'rbGoldRecharge'");
    // This description names both the field and the method, so a missing button is reported as
    // breaking the field binding and its click handler together.
    view = finder.findRequiredView(source, R.id.btn_gold_change_buygold, "field 'btnGoldChangeBuygold' and method 'onViewClicked'");
    target.btnGoldChangeBuygold = finder.castView(view, R.id.btn_gold_change_buygold, "field 'btnGoldChangeBuygold'");
    // DebouncingOnClickListener ignores taps that arrive before it re-enables, so a fast double
    // tap reaches onViewClicked only once. target is final so that the anonymous listener can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gold_change_pay, "field 'llgoldchangepay' and method 'onViewClicked'");
    target.llgoldchangepay = finder.castView(view, R.id.ll_gold_change_pay, "field 'llgoldchangepay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gold_change_ali_pay, "field 'rlGoldChangeAliPay' and method 'onViewClicked'");
    target.rlGoldChangeAliPay = finder.castView(view, R.id.rl_gold_change_ali_pay, "field 'rlGoldChangeAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gold_change_wx_pay, "field 'rlGoldChangeWxPay' and method 'onViewClicked'");
    target.rlGoldChangeWxPay = finder.castView(view, R.id.rl_gold_change_wx_pay, "field 'rlGoldChangeWxPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gold_pay, "field 'rlGoldPay' and method 'onViewClicked'");
    target.rlGoldPay = finder.castView(view, R.id.rl_gold_pay, "field 'rlGoldPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind filled. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvGoldChangeExplain = null;
    target.tvGoldChangeNumber = null;
    target.llGoldChange = null;
    target.rcGoldchangeGold = null;
    target.titleTv = null;
    target.rlTitle = null;
    target.rcGoldchangeNumber = null;
    target.rbGoldChangeAliRecharge = null;
    target.rbGoldChangeWxRecharge = null;
    target.rbGoldRecharge = null;
    target.btnGoldChangeBuygold = null;
    target.llgoldchangepay = null;
    target.rlGoldChangeAliPay = null;
    target.rlGoldChangeWxPay = null;
    target.rlGoldPay = null;
  }
}
