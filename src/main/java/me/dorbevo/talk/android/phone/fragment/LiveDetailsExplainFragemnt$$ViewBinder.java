/*
 * Connects the views of LiveDetailsExplainFragemnt's layout to its fourteen annotated fields, and
 * later clears those fields. bind looks up each id under source through the ButterKnife finder and
 * casts the view to the field's declared type; unbind sets the same fields back to null. bind has
 * to run before any code reads these fields, which is why LiveDetailsExplainFragemnt.onCreateView
 * calls ButterKnife.bind before toStart. Any field added to the fragment with @Bind needs a
 * matching pair of lines in bind and a matching null in unbind.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.FlowTagView;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * T is bounded by the fragment type, so the binder can write the fragment's package-private fields
 * directly, and a subclass of the fragment can be bound as well.
 */
public class LiveDetailsExplainFragemnt$$ViewBinder<T extends LiveDetailsExplainFragemnt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable serves every lookup: each findRequiredView result is passed to
        // castView on the following line before the next lookup overwrites it.
        View view;
        // findRequiredView fails if the id is missing from the inflated layout, and the quoted
        // text names the field in that error. So the layout must contain every id listed here.
        view = finder.findRequiredView(source, R.id.live_container, "field 'liveContainer'");
        target.liveContainer = finder.castView(view, R.id.live_container, "field 'liveContainer'");
        view = finder.findRequiredView(source, R.id.rcy_teacher_introduce, "field 'rcyTeacherIntroduce'");
        target.rcyTeacherIntroduce = finder.castView(view, R.id.rcy_teacher_introduce, "field 'rcyTeacherIntroduce'");
        view = finder.findRequiredView(source, R.id.live_details_summary, "field 'liveDetailsSummary'");
        target.liveDetailsSummary = finder.castView(view, R.id.live_details_summary, "field 'liveDetailsSummary'");
        view = finder.findRequiredView(source, R.id.live_details_time, "field 'liveDetailsTime'");
        target.liveDetailsTime = finder.castView(view, R.id.live_details_time, "field 'liveDetailsTime'");
        // This is the second RecyclerView, which holds the course plan. It is bound separately
        // from rcy_teacher_introduce, and the two must stay different ids.
        view = finder.findRequiredView(source, R.id.rcy_teacher_arrange, "field 'rcyTeacherArrange'");
        target.rcyTeacherArrange = finder.castView(view, R.id.rcy_teacher_arrange, "field 'rcyTeacherArrange'");
        view = finder.findRequiredView(source, R.id.tv_curriculum_picre, "field 'tvCurriculumPicre'");
        target.tvCurriculumPicre = finder.castView(view, R.id.tv_curriculum_picre, "field 'tvCurriculumPicre'");
        // The quoted description uses the field's exact spelling, liCurriculumplan, so an error
        // message points to the real field name.
        view = finder.findRequiredView(source, R.id.li_curriculum_plan, "field 'liCurriculumplan'");
        target.liCurriculumplan = finder.castView(view, R.id.li_curriculum_plan, "field 'liCurriculumplan'");
        view = finder.findRequiredView(source, R.id.tv_live_hint, "field 'tvLiveHint'");
        target.tvLiveHint = finder.castView(view, R.id.tv_live_hint, "field 'tvLiveHint'");
        view = finder.findRequiredView(source, R.id.tv_enrolment_course, "field 'tvEnrolmentCourse'");
        target.tvEnrolmentCourse = finder.castView(view, R.id.tv_enrolment_course, "field 'tvEnrolmentCourse'");
        view = finder.findRequiredView(source, R.id.tv_live_course_name, "field 'tvLiveCourseName'");
        target.tvLiveCourseName = finder.castView(view, R.id.tv_live_course_name, "field 'tvLiveCourseName'");
        view = finder.findRequiredView(source, R.id.li_sign_up_series, "field 'liSignUpSeries'");
        target.liSignUpSeries = finder.castView(view, R.id.li_sign_up_series, "field 'liSignUpSeries'");
        view = finder.findRequiredView(source, R.id.tv_sign_up_section, "field 'tvSignUpSection'");
        target.tvSignUpSection = finder.castView(view, R.id.tv_sign_up_section, "field 'tvSignUpSection'");
        view = finder.findRequiredView(source, R.id.tv_live_enrolment, "field 'tvLiveEnrolment'");
        target.tvLiveEnrolment = finder.castView(view, R.id.tv_live_enrolment, "field 'tvLiveEnrolment'");
        view = finder.findRequiredView(source, R.id.li_buy_series_left, "field 'liBuySeriesLeft'");
        target.liBuySeriesLeft = finder.castView(view, R.id.li_buy_series_left, "field 'liBuySeriesLeft'");
    }

    @Override
    public void unbind(T target) {
        target.liveContainer = null;
        target.rcyTeacherIntroduce = null;
        target.liveDetailsSummary = null;
        target.liveDetailsTime = null;
        target.rcyTeacherArrange = null;
        target.tvCurriculumPicre = null;
        target.liCurriculumplan = null;
        target.tvLiveHint = null;
        target.tvEnrolmentCourse = null;
        target.tvLiveCourseName = null;
        target.liSignUpSeries = null;
        target.tvSignUpSection = null;
        target.tvLiveEnrolment = null;
        target.liBuySeriesLeft = null;
    }
}
