/*
 * Connects the purchase-result screen's views to the activity's fields and releases them again.
 * bind first lets the parent binder fill its own fields, then looks up each required view by
 * resource id in the source and casts it to the field's declared type. unbind clears the parent's
 * fields first and then nulls each field set here. bind must run before these fields are used, and
 * unbind only after they are no longer needed.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

public class PurchaseFailedActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.PurchaseFailedActivity> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent from
    // the layout, and the quoted field name is used in that error message; castView then fits the
    // view to the field's type.
    view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.fail_back, "field 'fail_back'");
    target.fail_back = finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.fail_back, "field 'fail_back'");
    view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.title_buy_fail, "field 'title_buy_fail'");
    target.title_buy_fail = finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.title_buy_fail, "field 'title_buy_fail'");
    view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.tv_hint1, "field 'tv_hint1'");
    target.tv_hint1 = finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.tv_hint1, "field 'tv_hint1'");
    view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.again_pay_btn, "field 'again_pay_btn'");
    target.again_pay_btn = finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.again_pay_btn, "field 'again_pay_btn'");
    view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.tv_count_down, "field 'tv_count_down'");
    target.tv_count_down = finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.tv_count_down, "field 'tv_count_down'");
    view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.face_state, "field 'face_state'");
    target.face_state = finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.face_state, "field 'face_state'");
    view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.rl_purchase_failed_title, "field 'rl_purchase_failed_title'");
    target.rl_purchase_failed_title = finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.rl_purchase_failed_title, "field 'rl_purchase_failed_title'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling every bound field drops the activity's references to the views once the layout is
    // released.
    target.fail_back = null;
    target.title_buy_fail = null;
    target.tv_hint1 = null;
    target.again_pay_btn = null;
    target.tv_count_down = null;
    target.face_state = null;
    target.rl_purchase_failed_title = null;
  }
}
