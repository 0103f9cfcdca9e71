/*
 * Binds the views of one exercise row in the seven-type layout onto the holder's fields, and
 * clears those fields again. ButterKnife runs bind when the holder is built. For each view,
 * findRequiredView looks it up by resource id and castView assigns it to the matching field.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.MyGridView;
import me.dorbevo.talk.newandroid.phone.R;

public class DoExamBaseAdapterSeven$ViewHolder$$ViewBinder<T extends DoExamBaseAdapterSeven.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is required, so if the inflated layout lacks any of the eight ids, binding fails
   * and no holder is produced. The quoted field names only appear in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivHorn, "field 'ivHorn'");
    target.ivHorn = finder.castView(view, R.id.ivHorn, "field 'ivHorn'");
    view = finder.findRequiredView(source, R.id.tvPosition, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tvPosition, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tvClickTimes, "field 'tvClickTimes'");
    target.tvClickTimes = finder.castView(view, R.id.tvClickTimes, "field 'tvClickTimes'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    // The grid is bound under the id gv_do_exam_item_seven_item but stored in the field
    // myGridView, so the two names differ.
    view = finder.findRequiredView(source, R.id.gv_do_exam_item_seven_item, "field 'myGridView'");
    target.myGridView = finder.castView(view, R.id.gv_do_exam_item_seven_item, "field 'myGridView'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
    target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
    view = finder.findRequiredView(source, R.id.tv_stu_score, "field 'tv_stu_score'");
    target.tv_stu_score = finder.castView(view, R.id.tv_stu_score, "field 'tv_stu_score'");
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'll_answer'");
    target.ll_answer = finder.castView(view, R.id.ll_answer, "field 'll_answer'");
  }

  /**
   * Sets every bound field back to null so the holder no longer references the row's views. It
   * sets the same eight fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.ivHorn = null;
    target.tvPosition = null;
    target.tvClickTimes = null;
    target.tvContent = null;
    target.myGridView = null;
    target.tv_answer = null;
    target.tv_stu_score = null;
    target.ll_answer = null;
  }
}
