/*
 * Binds the views of AloneCourseActivity's layout to its fields and releases them again. bind
 * first lets the parent binder fill its own fields, then for each id looks the view up in source
 * with findRequiredView and casts it with castView to the field's type. The quoted text passed
 * with each id names the field in the error raised when the view is missing or has the wrong type.
 * unbind clears the same ten fields after the parent's unbind, so the activity keeps no view
 * references afterwards.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.LoadMoreListView;
import me.dorbevo.talk.android.phone.view.RefreshAndLoadMoreView;
import me.dorbevo.talk.newandroid.phone.R;

public class AloneCourseActivity$$ViewBinder<T extends AloneCourseActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_along_name, "field 'lv_along_name'");
    target.lv_along_name = (TextView) finder.castView(view, R.id.lv_along_name, "field 'lv_along_name'");
    view = finder.findRequiredView(source, R.id.along_course_back, "field 'along_course_back'");
    target.along_course_back = (ImageView) finder.castView(view, R.id.along_course_back, "field 'along_course_back'");
    view = finder.findRequiredView(source, R.id.refresh_and_along_list, "field 'refresh_and_along_list'");
    target.refresh_and_along_list = (RefreshAndLoadMoreView) finder.castView(view, R.id.refresh_and_along_list, "field 'refresh_and_along_list'");
    view = finder.findRequiredView(source, R.id.along_course_list, "field 'along_course_list'");
    target.along_course_list = (LoadMoreListView) finder.castView(view, R.id.along_course_list, "field 'along_course_list'");
    // The id and field names differ for this view and for tv_addNum, so the description carries
    // the field name, not the id name.
    view = finder.findRequiredView(source, R.id.img_along_schedule_car, "field 'imageCar'");
    target.imageCar = (ImageView) finder.castView(view, R.id.img_along_schedule_car, "field 'imageCar'");
    view = finder.findRequiredView(source, R.id.tv_along_schedule_addNum, "field 'tv_addNum'");
    target.tv_addNum = (TextView) finder.castView(view, R.id.tv_along_schedule_addNum, "field 'tv_addNum'");
    view = finder.findRequiredView(source, R.id.title_course, "field 'title_course'");
    target.title_course = (RelativeLayout) finder.castView(view, R.id.title_course, "field 'title_course'");
    view = finder.findRequiredView(source, R.id.rl_along_course_empty, "field 'rl_along_course_empty'");
    target.rl_along_course_empty = (RelativeLayout) finder.castView(view, R.id.rl_along_course_empty, "field 'rl_along_course_empty'");
    view = finder.findRequiredView(source, R.id.btn_along_course, "field 'btn_along_course'");
    target.btn_along_course = (Button) finder.castView(view, R.id.btn_along_course, "field 'btn_along_course'");
    // along_course_view is declared as a plain View, so the found view is stored without a
    // castView call.
    view = finder.findRequiredView(source, R.id.along_course_view, "field 'along_course_view'");
    target.along_course_view = view;
  }

  /**
   * Must clear every field that bind sets; a field left out here would still hold its view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.lv_along_name = null;
    target.along_course_back = null;
    target.refresh_and_along_list = null;
    target.along_course_list = null;
    target.imageCar = null;
    target.tv_addNum = null;
    target.title_course = null;
    target.rl_along_course_empty = null;
    target.btn_along_course = null;
    target.along_course_view = null;
  }
}
