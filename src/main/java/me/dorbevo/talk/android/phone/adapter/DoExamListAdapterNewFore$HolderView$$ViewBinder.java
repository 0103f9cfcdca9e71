/*
 * Connects each field of DoExamListAdapterNewFore.HolderView to its view in an inflated exam row,
 * for ButterKnife's bind and unbind calls. bind looks up every id under source through the finder
 * and casts it to the field's type. unbind clears the same fields so the holder no longer
 * references the row's views.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * T is bounded by the holder class, so this binder can assign the holder's package-visible fields
 * directly without reflection.
 */
public class DoExamListAdapterNewFore$HolderView$$ViewBinder<T extends me.dorbevo.talk.android.phone.adapter.DoExamListAdapterNewFore.HolderView>
    implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails, naming the quoted field, when the row layout
   * lacks that id, so each id listed here must exist in list_item_text_reading_exam.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the field's declared type, for example ImageView for
    // ivHorn or LinearLayout for rlItem and ll_answer.
    view = finder.findRequiredView(source, R.id.ivHorn, "field 'ivHorn'");
    target.ivHorn = finder.castView(view, R.id.ivHorn, "field 'ivHorn'");
    view = finder.findRequiredView(source, R.id.rl_ivHorn, "field 'rl_ivHorn'");
    target.rl_ivHorn = finder.castView(view, R.id.rl_ivHorn, "field 'rl_ivHorn'");
    view = finder.findRequiredView(source, R.id.ivVoice, "field 'ivVoice'");
    target.ivVoice = finder.castView(view, R.id.ivVoice, "field 'ivVoice'");
    view = finder.findRequiredView(source, R.id.tvPosition, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tvPosition, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.llWorkContent, "field 'llWorkContent'");
    target.llWorkContent = finder.castView(view, R.id.llWorkContent, "field 'llWorkContent'");
    view = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rlItem, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tvDuration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.tvClickTimes, "field 'tvClickTimes'");
    target.tvClickTimes = finder.castView(view, R.id.tvClickTimes, "field 'tvClickTimes'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
    target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'll_answer'");
    target.ll_answer = finder.castView(view, R.id.ll_answer, "field 'll_answer'");
    view = finder.findRequiredView(source, R.id.tv_stu_score, "field 'tv_stu_score'");
    target.tv_stu_score = finder.castView(view, R.id.tv_stu_score, "field 'tv_stu_score'");
  }

  /**
   * Nulls the same twelve fields that bind assigns, in the same order, so a released row is not
   * kept alive through its holder.
   */
  @Override public void unbind(T target) {
    target.ivHorn = null;
    target.rl_ivHorn = null;
    target.ivVoice = null;
    target.tvPosition = null;
    target.tvContent = null;
    target.llWorkContent = null;
    target.rlItem = null;
    target.tvDuration = null;
    target.tvClickTimes = null;
    target.tv_answer = null;
    target.ll_answer = null;
    target.tv_stu_score = null;
  }
}
