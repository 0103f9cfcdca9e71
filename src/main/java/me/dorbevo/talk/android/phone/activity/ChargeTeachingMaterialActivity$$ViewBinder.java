/*
 * Copies view references from the inflated layout into the fields of
 * ChargeTeachingMaterialActivity and clears them again. bind first lets the parent binder fill the
 * inherited fields. It then looks up each of the 21 ids through the ButterKnife Finder, casts the
 * view to the field's declared type and stores it. unbind runs the parent's unbind and then nulls
 * the same 21 fields. The quoted field descriptions are passed so that a failed lookup or cast can
 * name the field it was meant for.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * The bound T lets this binder serve the activity and any subclass of it, because every write goes
 * through the typed target.
 */
public class ChargeTeachingMaterialActivity$$ViewBinder<T extends ChargeTeachingMaterialActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the fields declared higher in the hierarchy are bound
        // before this activity's own ones.
        super.bind(finder, target, source);

        // One View variable is reused for every lookup. findRequiredView throws instead of
        // returning null when an id is absent, so after bind returns normally every field below is
        // non-null.
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");

        view = finder.findRequiredView(source, R.id.goback, "field 'goBack'");
        target.goBack = (ImageView) finder.castView(view, R.id.goback, "field 'goBack'");

        view = finder.findRequiredView(source, R.id.tv_rmb_number, "field 'tvRmbNumber'");
        target.tvRmbNumber = (TextView) finder.castView(view, R.id.tv_rmb_number, "field 'tvRmbNumber'");

        view = finder.findRequiredView(source, R.id.tv_gold_number, "field 'tvGoldNumber'");
        target.tvGoldNumber = (TextView) finder.castView(view, R.id.tv_gold_number, "field 'tvGoldNumber'");

        view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain'");
        target.tvExplain = (TextView) finder.castView(view, R.id.tv_explain, "field 'tvExplain'");

        view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
        target.tvIntroduce = (TextView) finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");

        view = finder.findRequiredView(source, R.id.rl_pay_ali, "field 'rlPayAli'");
        target.rlPayAli = (RelativeLayout) finder.castView(view, R.id.rl_pay_ali, "field 'rlPayAli'");

        view = finder.findRequiredView(source, R.id.rl_pay_wx, "field 'rlPayWx'");
        target.rlPayWx = (RelativeLayout) finder.castView(view, R.id.rl_pay_wx, "field 'rlPayWx'");

        view = finder.findRequiredView(source, R.id.rb_ali, "field 'rbAli'");
        target.rbAli = (RadioButton) finder.castView(view, R.id.rb_ali, "field 'rbAli'");

        view = finder.findRequiredView(source, R.id.rb_wx, "field 'rbWx'");
        target.rbWx = (RadioButton) finder.castView(view, R.id.rb_wx, "field 'rbWx'");

        view = finder.findRequiredView(source, R.id.rl_rmb_pay, "field 'rlRmbPay'");
        target.rlRmbPay = (RelativeLayout) finder.castView(view, R.id.rl_rmb_pay, "field 'rlRmbPay'");

        view = finder.findRequiredView(source, R.id.rl_gold_pay, "field 'rlGoldPay'");
        target.rlGoldPay = (RelativeLayout) finder.castView(view, R.id.rl_gold_pay, "field 'rlGoldPay'");

        view = finder.findRequiredView(source, R.id.li_rmb_pay, "field 'liRmbPay'");
        target.liRmbPay = (LinearLayout) finder.castView(view, R.id.li_rmb_pay, "field 'liRmbPay'");

        view = finder.findRequiredView(source, R.id.li_residual_gold_coins, "field 'liResidualGoldCoins'");
        target.liResidualGoldCoins = (LinearLayout) finder.castView(view, R.id.li_residual_gold_coins, "field 'liResidualGoldCoins'");

        view = finder.findRequiredView(source, R.id.rb_rmb, "field 'rbRmb'");
        target.rbRmb = (RadioButton) finder.castView(view, R.id.rb_rmb, "field 'rbRmb'");

        view = finder.findRequiredView(source, R.id.rb_gold, "field 'rbGold'");
        target.rbGold = (RadioButton) finder.castView(view, R.id.rb_gold, "field 'rbGold'");

        view = finder.findRequiredView(source, R.id.tv_gold_coins, "field 'tvGoldCoins'");
        target.tvGoldCoins = (TextView) finder.castView(view, R.id.tv_gold_coins, "field 'tvGoldCoins'");

        view = finder.findRequiredView(source, R.id.btn_recharge_msg, "field 'btnRechargeMsg'");
        target.btnRechargeMsg = (Button) finder.castView(view, R.id.btn_recharge_msg, "field 'btnRechargeMsg'");

        view = finder.findRequiredView(source, R.id.li_confirm_pay, "field 'liConfirmpay'");
        target.liConfirmpay = (LinearLayout) finder.castView(view, R.id.li_confirm_pay, "field 'liConfirmpay'");

        // The id btn_tv_text is stored in the field named btnTvName and cast to TextView, matching
        // the field's declared type in the activity.
        view = finder.findRequiredView(source, R.id.btn_tv_text, "field 'btnTvName'");
        target.btnTvName = (TextView) finder.castView(view, R.id.btn_tv_text, "field 'btnTvName'");

        view = finder.findRequiredView(source, R.id.ic_title, "field 'icTitle'");
        // icTitle is the bar whose background the activity sets from the user's role.
        target.icTitle = (RelativeLayout) finder.castView(view, R.id.ic_title, "field 'icTitle'");
    }

    @Override
    public void unbind(T target) {
        // After the parent's unbind, the nulls below drop this screen's view references, so the
        // target holds none of them after unbind.
        super.unbind(target);

        target.titleTv = null;
        target.goBack = null;
        target.tvRmbNumber = null;
        target.tvGoldNumber = null;
        target.tvExplain = null;
        target.tvIntroduce = null;
        target.rlPayAli = null;
        target.rlPayWx = null;
        target.rbAli = null;
        target.rbWx = null;
        target.rlRmbPay = null;
        target.rlGoldPay = null;
        target.liRmbPay = null;
        target.liResidualGoldCoins = null;
        target.rbRmb = null;
        target.rbGold = null;
        target.tvGoldCoins = null;
        target.btnRechargeMsg = null;
        target.liConfirmpay = null;
        target.btnTvName = null;
        target.icTitle = null;
    }
}
