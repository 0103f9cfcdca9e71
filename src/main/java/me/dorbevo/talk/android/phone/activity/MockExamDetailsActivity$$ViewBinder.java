/*
 * Fills the view fields of the mock exam details screen from its layout and clears them again.
 * bind first lets the parent binder fill the base screen's fields, then looks up each required id
 * in the source and casts it to the field's declared widget type. unbind runs the parent step and
 * then nulls the same eight fields, so the two methods must always list the same set.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class MockExamDetailsActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.MockExamDetailsActivity> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * Each lookup uses the required form, so a layout missing one of these ids fails here rather
   * than leaving a null field; the quoted text only labels the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_mock_exam_back, "field 'img_mock_exam_back'");
    target.img_mock_exam_back = (ImageView) finder.castView(view, R.id.img_mock_exam_back, "field 'img_mock_exam_back'");
    view = finder.findRequiredView(source, R.id.tv_mock_exam_head, "field 'tv_mock_exam_head'");
    target.tv_mock_exam_head = (TextView) finder.castView(view, R.id.tv_mock_exam_head, "field 'tv_mock_exam_head'");
    view = finder.findRequiredView(source, R.id.tv_exam_time, "field 'tv_exam_time'");
    target.tv_exam_time = (TextView) finder.castView(view, R.id.tv_exam_time, "field 'tv_exam_time'");
    view = finder.findRequiredView(source, R.id.tv_topic_num, "field 'tv_topic_num'");
    target.tv_topic_num = (TextView) finder.castView(view, R.id.tv_topic_num, "field 'tv_topic_num'");
    view = finder.findRequiredView(source, R.id.tv_full_mark, "field 'tv_full_mark'");
    target.tv_full_mark = (TextView) finder.castView(view, R.id.tv_full_mark, "field 'tv_full_mark'");
    view = finder.findRequiredView(source, R.id.btn_begin_exam, "field 'btn_begin_exam'");
    target.btn_begin_exam = (Button) finder.castView(view, R.id.btn_begin_exam, "field 'btn_begin_exam'");
    view = finder.findRequiredView(source, R.id.look_history_btn, "field 'look_history_btn'");
    target.look_history_btn = (TextView) finder.castView(view, R.id.look_history_btn, "field 'look_history_btn'");
    view = finder.findRequiredView(source, R.id.title_course, "field 'title_course'");
    target.title_course = (RelativeLayout) finder.castView(view, R.id.title_course, "field 'title_course'");
  }

  /**
   * Nulling the references after the parent unbind lets the screen drop its widgets; code running
   * later must not touch these fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.img_mock_exam_back = null;
    target.tv_mock_exam_head = null;
    target.tv_exam_time = null;
    target.tv_topic_num = null;
    target.tv_full_mark = null;
    target.btn_begin_exam = null;
    target.look_history_btn = null;
    target.title_course = null;
  }
}
