/*
 * Binds FaceSubmitResultActivity's result views with ButterKnife. Both layouts and the three
 * controls are looked up as required views and cast into fields. All three controls send their
 * clicks to the single onViewClicked(View), which tells them apart by id. unbind calls the base
 * binder and then clears every field that bind set.
 */
package me.dorbevo.talk.android.phone.activity.competition;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder;
import me.dorbevo.talk.newandroid.phone.R;

public class FaceSubmitResultActivity$$ViewBinder<T extends FaceSubmitResultActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // The shared view variable holds the control just found, so each listener is attached to the
    // right view before the variable is reused.
    view = finder.findRequiredView(source, R.id.btn_submitresult_success, "field 'btnSubmitresultSuccess' and method 'onViewClicked'");
    target.btnSubmitresultSuccess = finder.castView(view, R.id.btn_submitresult_success, "field 'btnSubmitresultSuccess'");
    // The clicked view is passed through so that onViewClicked can switch on its id. Debouncing
    // drops a repeat tap that arrives before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSubmitresultSuccess = finder.castView(finder.findRequiredView(source, R.id.layout_submitresult_success, "field 'layoutSubmitresultSuccess'"), R.id.layout_submitresult_success, "field 'layoutSubmitresultSuccess'");
    // Any id missing from activity_face_submit_result makes findRequiredView fail with a message
    // naming the quoted field.
    view = finder.findRequiredView(source, R.id.btn_submitresult_error, "field 'btnSubmitresultError' and method 'onViewClicked'");
    target.btnSubmitresultError = finder.castView(view, R.id.btn_submitresult_error, "field 'btnSubmitresultError'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submitresult_error_nexttime, "field 'tvSubmitresultErrorNexttime' and method 'onViewClicked'");
    target.tvSubmitresultErrorNexttime = finder.castView(view, R.id.tv_submitresult_error_nexttime, "field 'tvSubmitresultErrorNexttime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSubmitresultError = finder.castView(finder.findRequiredView(source, R.id.layout_submitresult_error, "field 'layoutSubmitresultError'"), R.id.layout_submitresult_error, "field 'layoutSubmitresultError'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Clearing the fields after super.unbind leaves the activity holding no view references once
    // it is unbound.
    target.btnSubmitresultSuccess = null;
    target.layoutSubmitresultSuccess = null;
    target.btnSubmitresultError = null;
    target.tvSubmitresultErrorNexttime = null;
    target.layoutSubmitresultError = null;
  }
}
