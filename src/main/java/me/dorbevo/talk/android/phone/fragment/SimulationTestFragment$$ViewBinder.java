/*
 * Connects SimulationTestFragment's annotated view fields to views in its inflated layout through
 * ButterKnife. bind fills each field and unbind clears them, so the fragment stops holding views
 * once its view is torn down.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class SimulationTestFragment$$ViewBinder<T extends SimulationTestFragment>
  implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup pairs findRequiredView, which fails when the id is missing from the layout, with
    // castView to the field's type. The quoted text only names the field in that failure message,
    // so several fields use ids that differ from their names.
    view = finder.findRequiredView(source, R.id.simulation_rview, "field 'simulation_rview'");
    target.simulation_rview = finder.castView(view, R.id.simulation_rview, "field 'simulation_rview'");
    view = finder.findRequiredView(source, R.id.tv_mock_content, "field 'tv_dowork_content'");
    target.tv_dowork_content = finder.castView(view, R.id.tv_mock_content, "field 'tv_dowork_content'");
    view = finder.findRequiredView(source, R.id.rl_mock_recordbg, "field 'rl_dowork_recordbg'");
    target.rl_dowork_recordbg = finder.castView(view, R.id.rl_mock_recordbg, "field 'rl_dowork_recordbg'");
    view = finder.findRequiredView(source, R.id.mock_re_img, "field 'exam_re_img'");
    target.exam_re_img = finder.castView(view, R.id.mock_re_img, "field 'exam_re_img'");
    view = finder.findRequiredView(source, R.id.tv_rockon_by_timw, "field 'tv_rockon_by_timw'");
    target.tv_rockon_by_timw = finder.castView(view, R.id.tv_rockon_by_timw, "field 'tv_rockon_by_timw'");
    view = finder.findRequiredView(source, R.id.mock_exam_loudView, "field 'mock_exam_loudView'");
    target.mock_exam_loudView = finder.castView(view, R.id.mock_exam_loudView, "field 'mock_exam_loudView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field mirrors bind; the fragment reaches this through ButterKnife.unbind in
    // onDestroyView.
    target.simulation_rview = null;
    target.tv_dowork_content = null;
    target.rl_dowork_recordbg = null;
    target.exam_re_img = null;
    target.tv_rockon_by_timw = null;
    target.mock_exam_loudView = null;
  }
}
