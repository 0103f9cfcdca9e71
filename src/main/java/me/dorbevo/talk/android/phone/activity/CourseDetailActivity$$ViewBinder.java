/*
 * Uses ButterKnife to bind each view in CourseDetailActivity's layout to a field of the activity.
 * It also wires five click targets to the activity's single onClick method, which tells clicks
 * apart by view id. bind first lets the parent binder fill inherited fields. It then looks up each
 * id in source, casts the view to the field's type and stores it. unbind undoes those field
 * assignments.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, so the layout must contain every id
   * used below. The quoted description string only feeds that error message and the cast error
   * raised by castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder handles the fields inherited from the base activity, so this method adds
    // only those declared in CourseDetailActivity; both binders read the same source.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_detail_price, "field 'tvDetailPrice'");
    target.tvDetailPrice = finder.castView(view, R.id.tv_detail_price, "field 'tvDetailPrice'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.iv_detail_live_img_path, "field 'ivDetailLiveImgPath'");
    target.ivDetailLiveImgPath = finder.castView(view, R.id.iv_detail_live_img_path, "field 'ivDetailLiveImgPath'");
    view = finder.findRequiredView(source, R.id.tv_detail_live_title, "field 'tvDetailLiveTitle'");
    target.tvDetailLiveTitle = finder.castView(view, R.id.tv_detail_live_title, "field 'tvDetailLiveTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail_live_course_begin, "field 'tvDetailLiveCourseBegin'");
    target.tvDetailLiveCourseBegin = finder.castView(view, R.id.tv_detail_live_course_begin, "field 'tvDetailLiveCourseBegin'");
    view = finder.findRequiredView(source, R.id.tv_detail_live_description, "field 'tvDetailLiveDescription'");
    target.tvDetailLiveDescription = finder.castView(view, R.id.tv_detail_live_description, "field 'tvDetailLiveDescription'");
    view = finder.findRequiredView(source, R.id.tv_cource_live_teacher_img, "field 'tvLiveTeacherImg'");
    target.tvLiveTeacherImg = finder.castView(view, R.id.tv_cource_live_teacher_img, "field 'tvLiveTeacherImg'");
    view = finder.findRequiredView(source, R.id.tv_detail_techer_name, "field 'tvDetailTecherName'");
    target.tvDetailTecherName = finder.castView(view, R.id.tv_detail_techer_name, "field 'tvDetailTecherName'");
    view = finder.findRequiredView(source, R.id.tv_detail_live_teacher_descripe, "field 'tvDetailLiveTeacherDescripe'");
    target.tvDetailLiveTeacherDescripe = finder.castView(view, R.id.tv_detail_live_teacher_descripe, "field 'tvDetailLiveTeacherDescripe'");
    view = finder.findRequiredView(source, R.id.iv_detail_back, "field 'ivDetailBack' and method 'onClick'");
    target.ivDetailBack = finder.castView(view, R.id.iv_detail_back, "field 'ivDetailBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // handled the first, so a quick double tap on back fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_jinru is only written to for its label; its parent ll_jinru is the view that takes the
    // click.
    view = finder.findRequiredView(source, R.id.tv_jinru, "field 'tvJinru'");
    target.tvJinru = finder.castView(view, R.id.tv_jinru, "field 'tvJinru'");
    view = finder.findRequiredView(source, R.id.ll_jinru, "field 'llJinru' and method 'onClick'");
    target.llJinru = finder.castView(view, R.id.ll_jinru, "field 'llJinru'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_pay_prise, "field 'llAddPayPrise'");
    target.llAddPayPrise = finder.castView(view, R.id.ll_add_pay_prise, "field 'llAddPayPrise'");
    view = finder.findRequiredView(source, R.id.activity_course_detail, "field 'activityCourseDetail'");
    target.activityCourseDetail = finder.castView(view, R.id.activity_course_detail, "field 'activityCourseDetail'");
    view = finder.findRequiredView(source, R.id.rl_course_detail_car, "field 'rlCourseDetailCar' and method 'onClick'");
    target.rlCourseDetailCar = finder.castView(view, R.id.rl_course_detail_car, "field 'rlCourseDetailCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_course_car, "field 'tvCourseCar'");
    target.tvCourseCar = finder.castView(view, R.id.tv_course_car, "field 'tvCourseCar'");
    view = finder.findRequiredView(source, R.id.tv_addCar, "field 'tv_addCar' and method 'onClick'");
    target.tv_addCar = finder.castView(view, R.id.tv_addCar, "field 'tv_addCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view1 and view2 are stored as plain View, so no cast is needed; the activity only recolours
    // them.
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    // tv_buy_course_detail gets a click listener but no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_buy_course_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity keeps no view references after unbinding. The
   * click listeners stay attached to the views and still point at target.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvDetailPrice = null;
    target.llBottom = null;
    target.ivDetailLiveImgPath = null;
    target.tvDetailLiveTitle = null;
    target.tvDetailLiveCourseBegin = null;
    target.tvDetailLiveDescription = null;
    target.tvLiveTeacherImg = null;
    target.tvDetailTecherName = null;
    target.tvDetailLiveTeacherDescripe = null;
    target.ivDetailBack = null;
    target.tvJinru = null;
    target.llJinru = null;
    target.llAddPayPrise = null;
    target.activityCourseDetail = null;
    target.rlCourseDetailCar = null;
    target.tvCourseCar = null;
    target.tv_addCar = null;
    target.view2 = null;
    target.view1 = null;
  }
}
