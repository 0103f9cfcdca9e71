/*
 * Binds the views of one exercise row in the six-type layout onto the holder's fields, and clears
 * those fields again. Each view is looked up by id as a required view and cast into its field.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class DoExamBaseAdapterSix$ViewHolder$$ViewBinder<T extends DoExamBaseAdapterSix.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * If any of the six ids is missing from the inflated layout, binding fails. The ListView comes
   * from lv_do_exam_six but is stored as listView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_do_exam_six, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_do_exam_six, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ivHorn, "field 'ivHorn'");
    target.ivHorn = finder.castView(view, R.id.ivHorn, "field 'ivHorn'");
    view = finder.findRequiredView(source, R.id.tvPosition, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tvPosition, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tvClickTimes, "field 'tvClickTimes'");
    target.tvClickTimes = finder.castView(view, R.id.tvClickTimes, "field 'tvClickTimes'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
    target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'll_answer'");
    target.ll_answer = finder.castView(view, R.id.ll_answer, "field 'll_answer'");
  }

  /**
   * Nulls the same six fields that bind sets, releasing the holder's references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.ivHorn = null;
    target.tvPosition = null;
    target.tvClickTimes = null;
    target.tv_answer = null;
    target.ll_answer = null;
  }
}
