/*
 * Attaches the course enrolment screen's views to an EnrolmentCourseActivity and detaches them.
 * bind lets the parent binder attach its views first, then finds each required view by resource id
 * and casts it to the field's type, failing with the quoted field name if a view is missing.
 * unbind calls the parent and then nulls the same eight fields, so the two methods must change
 * together.
 */
package me.dorbevo.talk.android.phone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class EnrolmentCourseActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.EnrolmentCourseActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rcv_enrolment_list, "field 'rcvEnrolmentList'");
    target.rcvEnrolmentList = finder.castView(view, R.id.rcv_enrolment_list, "field 'rcvEnrolmentList'");
    view = finder.findRequiredView(source, R.id.tv_selected_num, "field 'tvSelectedNum'");
    target.tvSelectedNum = finder.castView(view, R.id.tv_selected_num, "field 'tvSelectedNum'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.tv_course_coin_pay, "field 'tvCourseCoinPay'");
    target.tvCourseCoinPay = finder.castView(view, R.id.tv_course_coin_pay, "field 'tvCourseCoinPay'");
    // The id goback fills the field goBack, and the message text follows the field name.
    view = finder.findRequiredView(source, R.id.goback, "field 'goBack'");
    target.goBack = finder.castView(view, R.id.goback, "field 'goBack'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rcvEnrolmentList = null;
    target.tvSelectedNum = null;
    target.titleTv = null;
    target.titleRight = null;
    target.more = null;
    target.tvCourseCoinPay = null;
    target.goBack = null;
    target.rlTitle = null;
  }
}
