/*
 * Binds the activity's five view fields to views looked up by id in the given source, after the
 * parent binder's own bindings, and sets them back to null on unbind.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class PayRecordActivity$$ViewBinder<T extends PayRecordActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is not found, so each
    // of these fields is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.goback, "field 'goback'");
    target.goback = finder.castView(view, R.id.goback, "field 'goback'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.lv_PayRecord, "field 'lvPayRecord'");
    target.lvPayRecord = finder.castView(view, R.id.lv_PayRecord, "field 'lvPayRecord'");
    view = finder.findRequiredView(source, R.id.swipe_frash_pay, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_frash_pay, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.title_student, "field 'title_student'");
    target.title_student = finder.castView(view, R.id.title_student, "field 'title_student'");
  }

  /**
   * The parent unbinds first, then each field bound above is cleared so the activity no longer
   * holds these views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.goback = null;
    target.titleTv = null;
    target.lvPayRecord = null;
    target.swipeRefreshLayout = null;
    target.title_student = null;
  }
}
