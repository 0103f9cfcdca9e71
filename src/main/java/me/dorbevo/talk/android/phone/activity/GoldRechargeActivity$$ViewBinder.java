/*
 * Binds the thirteen annotated view fields of a GoldRechargeActivity and releases them again, as
 * ButterKnife requires. bind runs the base binder first, then looks up each view by id in source
 * and casts it to the field's declared type. unbind runs the base unbind and then nulls the same
 * fields.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class GoldRechargeActivity$$ViewBinder<T extends GoldRechargeActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so fields declared in the parent activity are set before this
        // subclass's own fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the id is absent from the inflated layout, and the quoted
        // field description goes into its error, so every one of these views must exist in the
        // layout. castView then converts the view to the field's type, for example RecyclerViewExt
        // for rvRechargeOption.
        view = finder.findRequiredView(source, R.id.rv_recharge_option, "field 'rvRechargeOption'");
        target.rvRechargeOption = finder.castView(view, R.id.rv_recharge_option, "field 'rvRechargeOption'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.goback, "field 'goBack'");
        target.goBack = finder.castView(view, R.id.goback, "field 'goBack'");
        view = finder.findRequiredView(source, R.id.rl_ali_pay, "field 'rlAliPay'");
        target.rlAliPay = finder.castView(view, R.id.rl_ali_pay, "field 'rlAliPay'");
        view = finder.findRequiredView(source, R.id.rl_wx_pay, "field 'rlWxPay'");
        target.rlWxPay = finder.castView(view, R.id.rl_wx_pay, "field 'rlWxPay'");
        view = finder.findRequiredView(source, R.id.rb_wx_recharge, "field 'rbWxRecharge'");
        target.rbWxRecharge = finder.castView(view, R.id.rb_wx_recharge, "field 'rbWxRecharge'");
        view = finder.findRequiredView(source, R.id.rb_ali_recharge, "field 'rbaliRecharge'");
        target.rbaliRecharge = finder.castView(view, R.id.rb_ali_recharge, "field 'rbaliRecharge'");
        view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
        target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
        view = finder.findRequiredView(source, R.id.tv_recharge_explain, "field 'tvRechargeExplain'");
        target.tvRechargeExplain = finder.castView(view, R.id.tv_recharge_explain, "field 'tvRechargeExplain'");
        view = finder.findRequiredView(source, R.id.tv_my_money, "field 'tvMyMoney'");
        target.tvMyMoney = finder.castView(view, R.id.tv_my_money, "field 'tvMyMoney'");
        view = finder.findRequiredView(source, R.id.tv_money_num, "field 'TvMoneyNum'");
        target.TvMoneyNum = finder.castView(view, R.id.tv_money_num, "field 'TvMoneyNum'");
        view = finder.findRequiredView(source, R.id.li_buy_coin, "field 'liBuyCoin'");
        target.liBuyCoin = finder.castView(view, R.id.li_buy_coin, "field 'liBuyCoin'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    }

    @Override
    public void unbind(T target) {
        // After the base unbind, each field set in bind is cleared so the activity no longer holds
        // its views.
        super.unbind(target);

        target.rvRechargeOption = null;
        target.titleTv = null;
        target.goBack = null;
        target.rlAliPay = null;
        target.rlWxPay = null;
        target.rbWxRecharge = null;
        target.rbaliRecharge = null;
        target.tvPayMoney = null;
        target.tvRechargeExplain = null;
        target.tvMyMoney = null;
        target.TvMoneyNum = null;
        target.liBuyCoin = null;
        target.rlTitle = null;
    }
}
