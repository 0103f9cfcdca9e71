/*
 * Binds the enrolment form's views into an EnrolPageActivity and releases them again. bind first
 * lets the parent binder attach its views, then finds each required view by resource id in the
 * given source and casts it to the type of the matching target field. unbind runs the parent's
 * unbind and then nulls the same sixteen fields. The two methods must stay in step, so a field set
 * in bind must also be cleared in unbind.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class EnrolPageActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.EnrolPageActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * A missing required view makes findRequiredView fail at once instead of leaving a null field,
   * and the quoted text names the field in that failure. castView then casts the view to the
   * field's declared type, such as EditText for ed_enrol_name, so a layout that uses another
   * widget type for an id fails here.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_background_picture, "field 'img_background_picture'");
    target.img_background_picture = finder.castView(view, R.id.img_background_picture, "field 'img_background_picture'");
    view = finder.findRequiredView(source, R.id.li_choice_enroll_city, "field 'li_choice_enroll_city'");
    target.li_choice_enroll_city = finder.castView(view, R.id.li_choice_enroll_city, "field 'li_choice_enroll_city'");
    view = finder.findRequiredView(source, R.id.tv_choice_enroll_city, "field 'tv_choice_enroll_city'");
    target.tv_choice_enroll_city = finder.castView(view, R.id.tv_choice_enroll_city, "field 'tv_choice_enroll_city'");
    view = finder.findRequiredView(source, R.id.img_transparence, "field 'img_transparence'");
    target.img_transparence = finder.castView(view, R.id.img_transparence, "field 'img_transparence'");
    view = finder.findRequiredView(source, R.id.li_selection_year, "field 'li_selection_year'");
    target.li_selection_year = finder.castView(view, R.id.li_selection_year, "field 'li_selection_year'");
    view = finder.findRequiredView(source, R.id.btn_submit_data, "field 'btn_submit_data'");
    target.btn_submit_data = finder.castView(view, R.id.btn_submit_data, "field 'btn_submit_data'");
    view = finder.findRequiredView(source, R.id.ed_enrol_name, "field 'ed_enrol_name'");
    target.ed_enrol_name = finder.castView(view, R.id.ed_enrol_name, "field 'ed_enrol_name'");
    view = finder.findRequiredView(source, R.id.tv_enroll_grade, "field 'tv_enroll_grade'");
    target.tv_enroll_grade = finder.castView(view, R.id.tv_enroll_grade, "field 'tv_enroll_grade'");
    view = finder.findRequiredView(source, R.id.ed_enrol_user_phone, "field 'ed_enrol_user_phone'");
    target.ed_enrol_user_phone = finder.castView(view, R.id.ed_enrol_user_phone, "field 'ed_enrol_user_phone'");
    view = finder.findRequiredView(source, R.id.ed_user_school, "field 'ed_user_school'");
    target.ed_user_school = finder.castView(view, R.id.ed_user_school, "field 'ed_user_school'");
    view = finder.findRequiredView(source, R.id.ed_receiving_address, "field 'ed_receiving_address'");
    target.ed_receiving_address = finder.castView(view, R.id.ed_receiving_address, "field 'ed_receiving_address'");
    view = finder.findRequiredView(source, R.id.ed_teacher_name, "field 'ed_teacher_name'");
    target.ed_teacher_name = finder.castView(view, R.id.ed_teacher_name, "field 'ed_teacher_name'");
    view = finder.findRequiredView(source, R.id.ed_teacher_phone, "field 'ed_teacher_phone'");
    target.ed_teacher_phone = finder.castView(view, R.id.ed_teacher_phone, "field 'ed_teacher_phone'");
    view = finder.findRequiredView(source, R.id.btn_title_left_image, "field 'btn_title_left_image'");
    target.btn_title_left_image = finder.castView(view, R.id.btn_title_left_image, "field 'btn_title_left_image'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    // The resource id and the field name differ here: tv_state_hint fills ttvStateHint, and the
    // message text follows the field name.
    view = finder.findRequiredView(source, R.id.tv_state_hint, "field 'ttvStateHint'");
    target.ttvStateHint = finder.castView(view, R.id.tv_state_hint, "field 'ttvStateHint'");
  }

  /**
   * The parent's references are released first, then the fields below are nulled so the activity
   * no longer holds its views. After this call these fields read null, so code that runs later
   * must not touch them.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.img_background_picture = null;
    target.li_choice_enroll_city = null;
    target.tv_choice_enroll_city = null;
    target.img_transparence = null;
    target.li_selection_year = null;
    target.btn_submit_data = null;
    target.ed_enrol_name = null;
    target.tv_enroll_grade = null;
    target.ed_enrol_user_phone = null;
    target.ed_user_school = null;
    target.ed_receiving_address = null;
    target.ed_teacher_name = null;
    target.ed_teacher_phone = null;
    target.btn_title_left_image = null;
    target.title_right = null;
    target.ttvStateHint = null;
  }
}
