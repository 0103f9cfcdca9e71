/*
 * Copies each view of one exam row into the matching field of a DoExamBaseAdapterThree.ViewHolder,
 * and clears those fields again. bind looks up every id in the given source with findRequiredView,
 * then castView converts the view to the field's declared type. The quoted field name is the label
 * ButterKnife puts in its error when a view is absent or has the wrong type. unbind sets the same
 * eleven fields back to null, so it belongs after bind and after the last use of the holder.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class DoExamBaseAdapterThree$ViewHolder$$ViewBinder<T extends DoExamBaseAdapterThree.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in the order listed, so a missing id stops the bind at that point and leaves
   * later fields unset.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The view is required, so a layout without this id makes the lookup throw instead of yielding
    // null.
    view = finder.findRequiredView(source, R.id.lv_do_exam_item_three_item, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_do_exam_item_three_item, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ivHorn, "field 'ivHorn'");
    target.ivHorn = finder.castView(view, R.id.ivHorn, "field 'ivHorn'");
    view = finder.findRequiredView(source, R.id.tvPosition, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tvPosition, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tvClickTimes, "field 'tvClickTimes'");
    target.tvClickTimes = finder.castView(view, R.id.tvClickTimes, "field 'tvClickTimes'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
    target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
    view = finder.findRequiredView(source, R.id.tv_stu_score, "field 'tv_stu_score'");
    target.tv_stu_score = finder.castView(view, R.id.tv_stu_score, "field 'tv_stu_score'");
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'll_answer'");
    target.ll_answer = finder.castView(view, R.id.ll_answer, "field 'll_answer'");
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tv_item_title'");
    target.tv_item_title = finder.castView(view, R.id.tv_item_title, "field 'tv_item_title'");
    view = finder.findRequiredView(source, R.id.ll_Horn, "field 'll_Horn'");
    target.ll_Horn = finder.castView(view, R.id.ll_Horn, "field 'll_Horn'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'iv_picture'");
    target.iv_picture = finder.castView(view, R.id.iv_picture, "field 'iv_picture'");
    view = finder.findRequiredView(source, R.id.tv_pic, "field 'tv_pic'");
    target.tv_pic = finder.castView(view, R.id.tv_pic, "field 'tv_pic'");
  }

  /**
   * Drops the holder's references to the row's views so the holder no longer keeps them reachable.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.ivHorn = null;
    target.tvPosition = null;
    target.tvClickTimes = null;
    target.tv_answer = null;
    target.tv_stu_score = null;
    target.ll_answer = null;
    target.tv_item_title = null;
    target.ll_Horn = null;
    target.iv_picture = null;
    target.tv_pic = null;
  }
}
