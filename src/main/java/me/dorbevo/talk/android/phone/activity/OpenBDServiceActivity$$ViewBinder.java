/*
 * Connects each view field of OpenBDServiceActivity to the view with the matching id in the
 * inflated layout, and clears those fields again on unbind. The base class's binder runs first in
 * both directions, so the fields it owns are handled before these. Every lookup here is required,
 * so a layout missing any of these ids fails at bind time instead of leaving a null field.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * Typed on T so the same binder serves OpenBDServiceActivity and its subclasses; direct field
 * access works because the fields are package-private and in the same package.
 */
public class OpenBDServiceActivity$$ViewBinder<T extends OpenBDServiceActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Base fields are bound before this class's own, so a failure there stops binding before
        // any of these fields is set.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws when no view has this id; the quoted description names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.rv_open_bdvip, "field 'rvOpenBDVip'");
        // castView casts the found view to the field's declared type, here RecyclerViewExt, and
        // reports the same field name if the view is of another type.
        target.rvOpenBDVip = finder.castView(view, R.id.rv_open_bdvip, "field 'rvOpenBDVip'");
        view = finder.findRequiredView(source, R.id.introduce_tx, "field 'introduceTx'");
        target.introduceTx = finder.castView(view, R.id.introduce_tx, "field 'introduceTx'");
        view = finder.findRequiredView(source, R.id.introduce_detail_tx, "field 'introduceDetailTx'");
        target.introduceDetailTx = finder.castView(view, R.id.introduce_detail_tx, "field 'introduceDetailTx'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.goback, "field 'goBack'");
        target.goBack = finder.castView(view, R.id.goback, "field 'goBack'");
        view = finder.findRequiredView(source, R.id.pay_type1, "field 'payType1'");
        target.payType1 = finder.castView(view, R.id.pay_type1, "field 'payType1'");
        view = finder.findRequiredView(source, R.id.pay_type2, "field 'payType2'");
        target.payType2 = finder.castView(view, R.id.pay_type2, "field 'payType2'");
        view = finder.findRequiredView(source, R.id.rl_pay_ali, "field 'rlPayAli'");
        target.rlPayAli = finder.castView(view, R.id.rl_pay_ali, "field 'rlPayAli'");
        view = finder.findRequiredView(source, R.id.rl_pay_wx, "field 'rlPayWx'");
        target.rlPayWx = finder.castView(view, R.id.rl_pay_wx, "field 'rlPayWx'");
        view = finder.findRequiredView(source, R.id.service_pay_ll, "field 'servicePayll'");
        target.servicePayll = finder.castView(view, R.id.service_pay_ll, "field 'servicePayll'");
        view = finder.findRequiredView(source, R.id.tv_toWeb, "field 'tvToWeb'");
        target.tvToWeb = finder.castView(view, R.id.tv_toWeb, "field 'tvToWeb'");
        view = finder.findRequiredView(source, R.id.li_surplus_coin, "field 'liSurplusCoin'");
        target.liSurplusCoin = finder.castView(view, R.id.li_surplus_coin, "field 'liSurplusCoin'");
        view = finder.findRequiredView(source, R.id.li_rmb_pay, "field 'liRmbPay'");
        target.liRmbPay = finder.castView(view, R.id.li_rmb_pay, "field 'liRmbPay'");
        view = finder.findRequiredView(source, R.id.tv_bd_surplus_coin, "field 'tvBdSurplusCoin'");
        target.tvBdSurplusCoin = finder.castView(view, R.id.tv_bd_surplus_coin, "field 'tvBdSurplusCoin'");
        view = finder.findRequiredView(source, R.id.btn_bd_surplus_coin, "field 'btnBDSurplusCoin'");
        target.btnBDSurplusCoin = finder.castView(view, R.id.btn_bd_surplus_coin, "field 'btnBDSurplusCoin'");
        view = finder.findRequiredView(source, R.id.pay_type3, "field 'payType3'");
        target.payType3 = finder.castView(view, R.id.pay_type3, "field 'payType3'");
        view = finder.findRequiredView(source, R.id.rl_pay_coin, "field 'rlPayCoin'");
        target.rlPayCoin = finder.castView(view, R.id.rl_pay_coin, "field 'rlPayCoin'");
        view = finder.findRequiredView(source, R.id.tv_service_pay_ll, "field 'tvServicePayLl'");
        target.tvServicePayLl = finder.castView(view, R.id.tv_service_pay_ll, "field 'tvServicePayLl'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are cleared first, then each field set in bind is set back to null so the
        // activity holds no view references after unbinding; this list must stay in step with the
        // one in bind.
        super.unbind(target);

        target.rvOpenBDVip = null;
        target.introduceTx = null;
        target.introduceDetailTx = null;
        target.titleTv = null;
        target.goBack = null;
        target.payType1 = null;
        target.payType2 = null;
        target.rlPayAli = null;
        target.rlPayWx = null;
        target.servicePayll = null;
        target.tvToWeb = null;
        target.liSurplusCoin = null;
        target.liRmbPay = null;
        target.tvBdSurplusCoin = null;
        target.btnBDSurplusCoin = null;
        target.payType3 = null;
        target.rlPayCoin = null;
        target.tvServicePayLl = null;
    }
}
