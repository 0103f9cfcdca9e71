/*
 * After the parent binder has run, looks up ten pay-screen views by resource id, casts each to the
 * type of the activity field of the same name and stores it in that field. unbind clears the same
 * ten fields.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class OralContestPayActivity$$ViewBinder<T extends OralContestPayActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the base activity's fields are set before these. unbind
    // mirrors this by calling the parent before clearing.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error. castView uses the same text if the view does not match the field's
    // type.
    view = finder.findRequiredView(source, R.id.rl_contest_aili, "field 'rl_contest_aili'");
    target.rl_contest_aili = finder.castView(view, R.id.rl_contest_aili, "field 'rl_contest_aili'");
    view = finder.findRequiredView(source, R.id.rl_contest_wx, "field 'rl_contest_wx'");
    target.rl_contest_wx = finder.castView(view, R.id.rl_contest_wx, "field 'rl_contest_wx'");
    view = finder.findRequiredView(source, R.id.pay_type1, "field 'pay_type1'");
    target.pay_type1 = finder.castView(view, R.id.pay_type1, "field 'pay_type1'");
    view = finder.findRequiredView(source, R.id.pay_type2, "field 'pay_type2'");
    target.pay_type2 = finder.castView(view, R.id.pay_type2, "field 'pay_type2'");
    view = finder.findRequiredView(source, R.id.btn_contest_pay, "field 'btn_contest_pay'");
    target.btn_contest_pay = finder.castView(view, R.id.btn_contest_pay, "field 'btn_contest_pay'");
    view = finder.findRequiredView(source, R.id.tv_contest_explain, "field 'tv_contest_explain'");
    target.tv_contest_explain = finder.castView(view, R.id.tv_contest_explain, "field 'tv_contest_explain'");
    view = finder.findRequiredView(source, R.id.tv_contest_content, "field 'tv_contest_content'");
    target.tv_contest_content = finder.castView(view, R.id.tv_contest_content, "field 'tv_contest_content'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'");
    target.tv_pay_price = finder.castView(view, R.id.tv_pay_price, "field 'tv_pay_price'");
    view = finder.findRequiredView(source, R.id.tv_pat_content, "field 'tv_pat_content'");
    target.tv_pat_content = finder.castView(view, R.id.tv_pat_content, "field 'tv_pat_content'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
  }

  @Override public void unbind(T target) {
    // One local variable is reused for every lookup, and each view is found and then cast in a
    // separate call.
    super.unbind(target);

    // Nulling the fields releases the activity's references to the views. bind must run again
    // before any of them is used.
    target.rl_contest_aili = null;
    target.rl_contest_wx = null;
    target.pay_type1 = null;
    target.pay_type2 = null;
    target.btn_contest_pay = null;
    target.tv_contest_explain = null;
    target.tv_contest_content = null;
    target.tv_pay_price = null;
    target.tv_pat_content = null;
    target.title_tv = null;
  }
}
