/*
 * Attaches the confirm-activation screen's views to the activity's fields. bind first lets the
 * parent binder attach its own fields, then looks up each of eleven views by resource id in source
 * and casts it to the field's declared type. unbind clears the same eleven fields to null after
 * the parent unbind, so the activity no longer holds view references. Adding a view to the
 * activity means adding a matching pair of lines in both methods.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.NoScrollListView;
import me.dorbevo.talk.newandroid.phone.R;

public class ConfirmActivationActivity$$ViewBinder<T extends ConfirmActivationActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * Runs when the activity binds its views, with source being where the views are looked up; a
   * missing id makes findRequiredView fail, naming the field from the quoted description.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The parent binds first, so fields declared in the base activity are set before this screen's
    // own.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each value is only held long enough to be cast into
    // its field.
    View view;
    view = finder.findRequiredView(source, R.id.unit_list, "field 'unit_list'");
    target.unit_list = finder.castView(view, R.id.unit_list, "field 'unit_list'");
    view = finder.findRequiredView(source, R.id.face_state_img, "field 'face_state_img'");
    target.face_state_img = finder.castView(view, R.id.face_state_img, "field 'face_state_img'");
    view = finder.findRequiredView(source, R.id.tv_result_hint, "field 'tv_result_hint'");
    target.tv_result_hint = finder.castView(view, R.id.tv_result_hint, "field 'tv_result_hint'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.is_shrinkage_img, "field 'is_shrinkage_img'");
    target.is_shrinkage_img = finder.castView(view, R.id.is_shrinkage_img, "field 'is_shrinkage_img'");
    view = finder.findRequiredView(source, R.id.goback, "field 'goback'");
    target.goback = finder.castView(view, R.id.goback, "field 'goback'");
    view = finder.findRequiredView(source, R.id.activation_btn1, "field 'activation_btn1'");
    target.activation_btn1 = finder.castView(view, R.id.activation_btn1, "field 'activation_btn1'");
    view = finder.findRequiredView(source, R.id.activation_btn2, "field 'activation_btn2'");
    target.activation_btn2 = finder.castView(view, R.id.activation_btn2, "field 'activation_btn2'");
    view = finder.findRequiredView(source, R.id.tv_is_shrinkage, "field 'tv_is_shrinkage'");
    target.tv_is_shrinkage = finder.castView(view, R.id.tv_is_shrinkage, "field 'tv_is_shrinkage'");
    view = finder.findRequiredView(source, R.id.is_shrinkage_rl, "field 'is_shrinkage_rl'");
    target.is_shrinkage_rl = finder.castView(view, R.id.is_shrinkage_rl, "field 'is_shrinkage_rl'");
    view = finder.findRequiredView(source, R.id.title_student, "field 'title_student'");
    target.title_student = finder.castView(view, R.id.title_student, "field 'title_student'");
  }

  /**
   * Mirrors bind: the parent unbinds first, then the same fields are nulled in the same order.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.unit_list = null;
    target.face_state_img = null;
    target.tv_result_hint = null;
    target.title_tv = null;
    target.is_shrinkage_img = null;
    target.goback = null;
    target.activation_btn1 = null;
    target.activation_btn2 = null;
    target.tv_is_shrinkage = null;
    target.is_shrinkage_rl = null;
    target.title_student = null;
  }
}
