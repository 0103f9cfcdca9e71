/*
 * Looks up each view the course-details activity needs by resource id and stores it in the
 * activity's matching field, then clears those fields again on unbind. bind first lets the parent
 * binder fill its own fields. It then calls findRequiredView and castView for each of the twelve
 * fields, fetching the view from the source and checking its type before assigning it. unbind
 * mirrors this: it calls the parent first, then sets every field assigned here to null, so the
 * activity stops holding the views of a torn-down layout.
 */
package me.dorbevo.talk.android.phone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.FlowTagView;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * The bound on T lets one binder serve the activity and any subclass, writing the activity's
 * package-visible fields directly.
 */
public class LiveSeriesOneCourseActivity$$ViewBinder<T extends LiveSeriesOneCourseActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Parent fields are bound first, so any view the base activity relies on is in place
        // before these lookups run.
        super.bind(finder, target, source);

        View view;
        // The quoted field name only appears in the exception ButterKnife throws when the id is
        // missing from the layout or the view has another type, so a layout change fails here at
        // bind time rather than later on a null field.
        view = finder.findRequiredView(source, R.id.tv_live_course_name, "field 'tvLiveCourseName'");
        target.tvLiveCourseName = (TextView) finder.castView(view, R.id.tv_live_course_name, "field 'tvLiveCourseName'");
        view = finder.findRequiredView(source, R.id.live_container, "field 'liveContainer'");
        target.liveContainer = (FlowTagView) finder.castView(view, R.id.live_container, "field 'liveContainer'");
        view = finder.findRequiredView(source, R.id.rcy_teacher_introduce, "field 'rcyTeacherIntroduce'");
        target.rcyTeacherIntroduce = (RecyclerView) finder.castView(view, R.id.rcy_teacher_introduce, "field 'rcyTeacherIntroduce'");
        view = finder.findRequiredView(source, R.id.rcy_teacher_arrange, "field 'rcyTeacherArrange'");
        target.rcyTeacherArrange = (RecyclerView) finder.castView(view, R.id.rcy_teacher_arrange, "field 'rcyTeacherArrange'");
        view = finder.findRequiredView(source, R.id.live_details_summary, "field 'liveDetailsSummary'");
        target.liveDetailsSummary = (TextView) finder.castView(view, R.id.live_details_summary, "field 'liveDetailsSummary'");
        view = finder.findRequiredView(source, R.id.live_details_time, "field 'liveDetailsTime'");
        target.liveDetailsTime = (TextView) finder.castView(view, R.id.live_details_time, "field 'liveDetailsTime'");
        view = finder.findRequiredView(source, R.id.li_curriculum_plan, "field 'liCurriculumPlan'");
        target.liCurriculumPlan = (LinearLayout) finder.castView(view, R.id.li_curriculum_plan, "field 'liCurriculumPlan'");
        view = finder.findRequiredView(source, R.id.tv_buy_course_left, "field 'tvBuyCourseLeft'");
        target.tvBuyCourseLeft = (TextView) finder.castView(view, R.id.tv_buy_course_left, "field 'tvBuyCourseLeft'");
        view = finder.findRequiredView(source, R.id.tv_choice_course_right, "field 'tvChoiceCourseRight'");
        target.tvChoiceCourseRight = (TextView) finder.castView(view, R.id.tv_choice_course_right, "field 'tvChoiceCourseRight'");
        view = finder.findRequiredView(source, R.id.img_not_beginning_live, "field 'imgNotBeginningLive'");
        target.imgNotBeginningLive = (ImageView) finder.castView(view, R.id.img_not_beginning_live, "field 'imgNotBeginningLive'");
        view = finder.findRequiredView(source, R.id.img_back_icon, "field 'imgBackIcon'");
        target.imgBackIcon = (ImageView) finder.castView(view, R.id.img_back_icon, "field 'imgBackIcon'");
        view = finder.findRequiredView(source, R.id.li_live_jump_pay, "field 'liLiveJumpPay'");
        target.liLiveJumpPay = (LinearLayout) finder.castView(view, R.id.li_live_jump_pay, "field 'liLiveJumpPay'");
    }

    @Override
    public void unbind(T target) {
        // After this, any access to these fields in the activity sees null, so no code may touch
        // them once unbind has run.
        super.unbind(target);

        target.tvLiveCourseName = null;
        target.liveContainer = null;
        target.rcyTeacherIntroduce = null;
        target.rcyTeacherArrange = null;
        target.liveDetailsSummary = null;
        target.liveDetailsTime = null;
        target.liCurriculumPlan = null;
        target.tvBuyCourseLeft = null;
        target.tvChoiceCourseRight = null;
        target.imgNotBeginningLive = null;
        target.imgBackIcon = null;
        target.liLiveJumpPay = null;
    }
}
