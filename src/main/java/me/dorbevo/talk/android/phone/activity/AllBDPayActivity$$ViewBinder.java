/*
 * Binds the payment screen's layout views into an AllBDPayActivity instance and sends its taps to
 * the activity's single onClick method. bind first lets the base binder attach the views the
 * parent activity declares. It then looks up each required view by id and casts it into the
 * matching activity field. Seven clickable views each get a DebouncingOnClickListener that
 * forwards to target.onClick, which then switches on the view id. unbind clears the sixteen field
 * references set here, after the base binder clears its own.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class AllBDPayActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.AllBDPayActivity> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so views declared by the parent activity are bound before these
    // fields are filled.
    super.bind(finder, target, source);

    View view;
    // Each pair finds the view in source by id, then casts it to the field's declared type. The
    // quoted text only names the field in the exception that ButterKnife throws when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.rb_ali, "field 'rbAli'");
    target.rbAli = finder.castView(view, R.id.rb_ali, "field 'rbAli'");
    view = finder.findRequiredView(source, R.id.rb_wx, "field 'rbWx'");
    target.rbWx = finder.castView(view, R.id.rb_wx, "field 'rbWx'");
    view = finder.findRequiredView(source, R.id.rb_rmb, "field 'rbRmb'");
    target.rbRmb = finder.castView(view, R.id.rb_rmb, "field 'rbRmb'");
    view = finder.findRequiredView(source, R.id.rb_gold, "field 'rbGold'");
    target.rbGold = finder.castView(view, R.id.rb_gold, "field 'rbGold'");
    view = finder.findRequiredView(source, R.id.btn_tv_text, "field 'btnTvName'");
    target.btnTvName = finder.castView(view, R.id.btn_tv_text, "field 'btnTvName'");
    view = finder.findRequiredView(source, R.id.tv_gold_coins, "field 'tvGoldCoins'");
    target.tvGoldCoins = finder.castView(view, R.id.tv_gold_coins, "field 'tvGoldCoins'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain'");
    target.tvExplain = finder.castView(view, R.id.tv_explain, "field 'tvExplain'");
    view = finder.findRequiredView(source, R.id.tv_gold_number, "field 'tvGoldNumber'");
    target.tvGoldNumber = finder.castView(view, R.id.tv_gold_number, "field 'tvGoldNumber'");
    view = finder.findRequiredView(source, R.id.tv_rmb_number, "field 'tvRmbNumber'");
    target.tvRmbNumber = finder.castView(view, R.id.tv_rmb_number, "field 'tvRmbNumber'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.li_rmb_pay, "field 'liRmbPay'");
    target.liRmbPay = finder.castView(view, R.id.li_rmb_pay, "field 'liRmbPay'");
    view = finder.findRequiredView(source, R.id.li_residual_gold_coins, "field 'liResidualGoldCoins'");
    target.liResidualGoldCoins = finder.castView(view, R.id.li_residual_gold_coins, "field 'liResidualGoldCoins'");
    view = finder.findRequiredView(source, R.id.ic_title, "field 'icTitle'");
    target.icTitle = finder.castView(view, R.id.ic_title, "field 'icTitle'");
    // li_confirm_pay is both a field and a click target, so its description names both. The
    // listener goes on the same view that was just cast into liConfirmpay.
    view = finder.findRequiredView(source, R.id.li_confirm_pay, "field 'liConfirmpay' and method 'onClick'");
    target.liConfirmpay = finder.castView(view, R.id.li_confirm_pay, "field 'liConfirmpay'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after an accepted one. A quick double tap on the confirm view therefore calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_recharge_msg, "field 'btnRechargeMsg' and method 'onClick'");
    target.btnRechargeMsg = finder.castView(view, R.id.btn_recharge_msg, "field 'btnRechargeMsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    // goback and the four rl_ rows are bound only for clicks. The activity keeps no field for
    // them, so unbind has nothing to clear for these ids.
    view = finder.findRequiredView(source, R.id.goback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_pay_ali, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_pay_wx, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_rmb_pay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_gold_pay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Nulls every field that bind assigned so the activity stops referencing the views. The
   * listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rbAli = null;
    target.rbWx = null;
    target.rbRmb = null;
    target.rbGold = null;
    target.btnTvName = null;
    target.tvGoldCoins = null;
    target.tvIntroduce = null;
    target.tvExplain = null;
    target.tvGoldNumber = null;
    target.tvRmbNumber = null;
    target.titleTv = null;
    target.liRmbPay = null;
    target.liResidualGoldCoins = null;
    target.icTitle = null;
    target.liConfirmpay = null;
    target.btnRechargeMsg = null;
  }
}
