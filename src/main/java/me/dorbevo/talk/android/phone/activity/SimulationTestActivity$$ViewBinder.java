/*
 * Binds the seven views that SimulationTestActivity reads by layout id, and releases them again.
 * bind lets the parent binder bind its own views first, then looks up each id in source and casts
 * it to the field's declared type. unbind clears the parent's fields first and then sets these
 * seven to null.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import me.dorbevo.talk.android.phone.view.MyViewPager;
import me.dorbevo.talk.newandroid.phone.R;

public class SimulationTestActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.SimulationTestActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // inflated layout, so every id here must exist in the activity's layout. castView then
    // converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.simulation_test_pagr, "field 'simulation_test_pagr'");
    target.simulation_test_pagr = finder.castView(view, R.id.simulation_test_pagr, "field 'simulation_test_pagr'");
    view = finder.findRequiredView(source, R.id.mock_progressbar, "field 'mock_progressbar'");
    target.mock_progressbar = finder.castView(view, R.id.mock_progressbar, "field 'mock_progressbar'");
    view = finder.findRequiredView(source, R.id.mock_exam_time, "field 'mock_exam_time'");
    target.mock_exam_time = finder.castView(view, R.id.mock_exam_time, "field 'mock_exam_time'");
    view = finder.findRequiredView(source, R.id.title_course, "field 'title_course'");
    target.title_course = finder.castView(view, R.id.title_course, "field 'title_course'");
    view = finder.findRequiredView(source, R.id.tv_qid, "field 'tv_qid'");
    target.tv_qid = finder.castView(view, R.id.tv_qid, "field 'tv_qid'");
    view = finder.findRequiredView(source, R.id.mock_home_back, "field 'mock_home_back'");
    target.mock_home_back = finder.castView(view, R.id.mock_home_back, "field 'mock_home_back'");
    view = finder.findRequiredView(source, R.id.history_title, "field 'history_title'");
    target.history_title = finder.castView(view, R.id.history_title, "field 'history_title'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to its views, so code that reads these
    // fields after unbind gets null.
    target.simulation_test_pagr = null;
    target.mock_progressbar = null;
    target.mock_exam_time = null;
    target.title_course = null;
    target.tv_qid = null;
    target.mock_home_back = null;
    target.history_title = null;
  }
}
