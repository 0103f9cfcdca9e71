/*
 * Binds one list row's views into a ViewHolder, and runs once for each inflated row through the
 * holder's constructor. Three views get debounced listeners that forward to the same
 * holder.onClick: the start button, the pay button and the row container. That handler tells them
 * apart by view id and reads the row data from the view's tag. The other eight views are
 * display-only and are only looked up and cast. unbind sets all eleven fields to null.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

// Generated code from Butter Knife. Do not modify!
public class BDGameActivity$ViewHolder$$ViewBinder<T extends BDGameActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for each clickable control, because the listener must be set
    // on the found View. The label strings are only used in the error message thrown when a
    // required id is missing from the row layout.
    view = finder.findRequiredView(source, R.id.btn_start_answer, "field 'mBtnStartAnswer' and method 'onClick'");
    target.mBtnStartAnswer = finder.castView(view, R.id.btn_start_answer, "field 'mBtnStartAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cans, "field 'mBtnCans' and method 'onClick'");
    target.mBtnCans = finder.castView(view, R.id.btn_cans, "field 'mBtnCans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener. getView only sets their text, images and visibility.
    target.mIvState = finder.castView(finder.findRequiredView(source, R.id.iv_state, "field 'mIvState'"), R.id.iv_state, "field 'mIvState'");
    target.mIvLogo = finder.castView(finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'"), R.id.iv_logo, "field 'mIvLogo'");
    target.mTvCcondition = finder.castView(finder.findRequiredView(source, R.id.tv_condition, "field 'mTvCcondition'"), R.id.tv_condition, "field 'mTvCcondition'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvScore = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'"), R.id.tv_score, "field 'mTvScore'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.mRivBg = finder.castView(finder.findRequiredView(source, R.id.riv_bg, "field 'mRivBg'"), R.id.riv_bg, "field 'mRivBg'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem' and method 'onClick'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the holder's field references are cleared here. The listeners set during bind remain on
   * the views.
   */
  @Override public void unbind(T target) {
    target.mBtnStartAnswer = null;
    target.mBtnCans = null;
    target.mIvState = null;
    target.mIvLogo = null;
    target.mTvCcondition = null;
    target.mTvTitle = null;
    target.mTvScore = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mRivBg = null;
    target.mLlItem = null;
  }
}
