/*
 * Connects TeachingAuxiliaryActivity's view fields to the views in its layout by resource id, and
 * clears them again on unbind. It extends the base activity's binder, so in both directions the
 * superclass fields are handled first. bind must run before the activity uses any of these fields,
 * and after unbind every one of them is null.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class TeachingAuxiliaryActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.TeachingAuxiliaryActivity>
        extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, which fails if the id is absent from source.
   * castView then converts the view to the field's declared type. The quoted string names the
   * field in any error message. The lookups are independent of each other, so their order carries
   * no meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first binds the fields declared by BaseAppCompatActivity, so a failure there
    // stops before any field of this class is set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_textbook_detail, "field 'iv_textbook_detail'");
    target.iv_textbook_detail = finder.castView(view, R.id.iv_textbook_detail, "field 'iv_textbook_detail'");
    view = finder.findRequiredView(source, R.id.tv_name_textbook_details, "field 'tv_name_textbook_details'");
    target.tv_name_textbook_details = finder.castView(view, R.id.tv_name_textbook_details, "field 'tv_name_textbook_details'");
    view = finder.findRequiredView(source, R.id.tv_version_textbook_details, "field 'tv_version_textbook_details'");
    target.tv_version_textbook_details = finder.castView(view, R.id.tv_version_textbook_details, "field 'tv_version_textbook_details'");
    view = finder.findRequiredView(source, R.id.details_back, "field 'details_back'");
    target.details_back = finder.castView(view, R.id.details_back, "field 'details_back'");
    view = finder.findRequiredView(source, R.id.tv_grade_textbook_details, "field 'tv_grade_textbook_details'");
    target.tv_grade_textbook_details = finder.castView(view, R.id.tv_grade_textbook_details, "field 'tv_grade_textbook_details'");
    view = finder.findRequiredView(source, R.id.textbook_details_price, "field 'textbook_details_price'");
    target.textbook_details_price = finder.castView(view, R.id.textbook_details_price, "field 'textbook_details_price'");
    view = finder.findRequiredView(source, R.id.textbook_list, "field 'textbook_list'");
    target.textbook_list = finder.castView(view, R.id.textbook_list, "field 'textbook_list'");
    view = finder.findRequiredView(source, R.id.tv_helpful_hints, "field 'tv_helpful_hints'");
    target.tv_helpful_hints = finder.castView(view, R.id.tv_helpful_hints, "field 'tv_helpful_hints'");
    view = finder.findRequiredView(source, R.id.online_payment_btn, "field 'online_payment_btn'");
    target.online_payment_btn = finder.castView(view, R.id.online_payment_btn, "field 'online_payment_btn'");
    view = finder.findRequiredView(source, R.id.scanning_activation_btn, "field 'scanning_activation_btn'");
    target.scanning_activation_btn = finder.castView(view, R.id.scanning_activation_btn, "field 'scanning_activation_btn'");
    view = finder.findRequiredView(source, R.id.layout_details, "field 'layout_details'");
    target.layout_details = finder.castView(view, R.id.layout_details, "field 'layout_details'");
    view = finder.findRequiredView(source, R.id.rl_textbook_title, "field 'rl_textbook_title'");
    target.rl_textbook_title = finder.castView(view, R.id.rl_textbook_title, "field 'rl_textbook_title'");
  }

  @Override public void unbind(T target) {
    // The base binder clears its own fields first. Every field that bind set is then nulled, so
    // the activity stops holding the views, and any use of one afterwards throws a
    // NullPointerException.
    super.unbind(target);

    target.iv_textbook_detail = null;
    target.tv_name_textbook_details = null;
    target.tv_version_textbook_details = null;
    target.details_back = null;
    target.tv_grade_textbook_details = null;
    target.textbook_details_price = null;
    target.textbook_list = null;
    target.tv_helpful_hints = null;
    target.online_payment_btn = null;
    target.scanning_activation_btn = null;
    target.layout_details = null;
    target.rl_textbook_title = null;
  }
}
