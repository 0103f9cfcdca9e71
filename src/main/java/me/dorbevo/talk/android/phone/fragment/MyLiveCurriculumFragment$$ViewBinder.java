/*
 * Connects MyLiveCurriculumFragment's four ButterKnife fields to the views of a layout and clears
 * them again. bind looks each view up by id with findRequiredView, which throws if the id is
 * absent, then casts it to the field's type, and the quoted string names the field in any error.
 * unbind sets all four fields back to null, so the fragment must bind again before it uses them.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.smilerefresh.LFRecyclerView;
import me.dorbevo.talk.android.phone.view.smilerefresh.PullToRefreshView;
import me.dorbevo.talk.newandroid.phone.R;

public class MyLiveCurriculumFragment$$ViewBinder<T extends MyLiveCurriculumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcy_classification_list, "field 'rcyClassificationlist'");
    target.rcyClassificationlist = (LFRecyclerView) finder.castView(view, R.id.rcy_classification_list, "field 'rcyClassificationlist'");
    view = finder.findRequiredView(source, R.id.refresh_more_my_live, "field 'refreshMoreMyLive'");
    target.refreshMoreMyLive = (PullToRefreshView) finder.castView(view, R.id.refresh_more_my_live, "field 'refreshMoreMyLive'");
    view = finder.findRequiredView(source, R.id.rl_my_course_empty, "field 'rlMyCourseEmpty'");
    target.rlMyCourseEmpty = (RelativeLayout) finder.castView(view, R.id.rl_my_course_empty, "field 'rlMyCourseEmpty'");
    view = finder.findRequiredView(source, R.id.btn_buy_my_course, "field 'btnBuyMyCourse'");
    target.btnBuyMyCourse = (Button) finder.castView(view, R.id.btn_buy_my_course, "field 'btnBuyMyCourse'");
  }

  @Override public void unbind(T target) {
    target.rcyClassificationlist = null;
    target.refreshMoreMyLive = null;
    target.rlMyCourseEmpty = null;
    target.btnBuyMyCourse = null;
  }
}
