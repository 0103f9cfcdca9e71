/*
 * Looks up five views of the more-courses layout by id, casts each to the type of its field and
 * stores it in the matching activity field; unbind clears those same fields.
 */
package me.dorbevo.talk.android.phone.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.MyTabLayout;
import me.dorbevo.talk.newandroid.phone.R;

public class LiveMoreCurriculumActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.LiveMoreCurriculumActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the base class's fields are bound before this class adds
        // its own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the id is missing from the inflated layout, so every view
        // bound here must exist in it. The quoted text only names the field in that error.
        view = finder.findRequiredView(source, R.id.curriculum_table_layout, "field 'curriculumTableLayout'");
        target.curriculumTableLayout = finder.castView(view, R.id.curriculum_table_layout, "field 'curriculumTableLayout'");
        view = finder.findRequiredView(source, R.id.live_curriculum_mvp, "field 'liveCurriculumMvp'");
        target.liveCurriculumMvp = finder.castView(view, R.id.live_curriculum_mvp, "field 'liveCurriculumMvp'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.title_student, "field 'titleStudent'");
        target.titleStudent = finder.castView(view, R.id.title_student, "field 'titleStudent'");
        view = finder.findRequiredView(source, R.id.li_more_courses_title, "field 'liMoreCoursesTitle'");
        target.liMoreCoursesTitle = finder.castView(view, R.id.li_more_courses_title, "field 'liMoreCoursesTitle'");
    }

    @Override public void unbind(T target) {
        // Clearing the fields after the base unbind drops the activity's references to the views.
        // The activity must not use these fields after this point.
        super.unbind(target);
        target.curriculumTableLayout = null;
        target.liveCurriculumMvp = null;
        target.titleTv = null;
        target.titleStudent = null;
        target.liMoreCoursesTitle = null;
    }
}
