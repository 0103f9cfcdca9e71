/*
 * Connects the views of the VIP center layout to the activity's fields and routes their click and
 * check events to its handler methods. bind lets the superclass bind its own views first. Then,
 * for each id, it looks the view up, casts it to the field's type and, where a handler is wired,
 * attaches a listener that forwards to the activity. unbind clears the same fields after the
 * superclass has cleared its own. The three plan tiles share one handler that tells them apart by
 * view id, and three views are wired only to handlers and kept in no field.
 */
package me.dorbevo.talk.android.phone.activity.vip;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class VipCenterActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.vip.VipCenterActivity> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView call throws when the id is not found in source rather than returning
   * null. The quoted description names the field or method that needed the view, so a failure
   * points at it. The superclass call comes first so inherited fields are set before any listener
   * here can fire.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One local is reused for every lookup; each listener captures target, not view, so reusing
    // the local does not change what a listener calls.
    View view;
    view = finder.findRequiredView(source, R.id.image_head, "field 'mImageViewHead'");
    target.mImageViewHead = finder.castView(view, R.id.image_head, "field 'mImageViewHead'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'mTextViewName'");
    target.mTextViewName = finder.castView(view, R.id.text_name, "field 'mTextViewName'");
    view = finder.findRequiredView(source, R.id.text_desc, "field 'mTextViewDesc'");
    target.mTextViewDesc = finder.castView(view, R.id.text_desc, "field 'mTextViewDesc'");
    view = finder.findRequiredView(source, R.id.image_overdue, "field 'mImageViewOverdue'");
    target.mImageViewOverdue = finder.castView(view, R.id.image_overdue, "field 'mImageViewOverdue'");
    view = finder.findRequiredView(source, R.id.layout_vip_choose1, "field 'mLayoutVipChoose1' and method 'onClickVipChoose'");
    target.mLayoutVipChoose1 = finder.castView(view, R.id.layout_vip_choose1, "field 'mLayoutVipChoose1'");
    // The debouncing listener suppresses rapid repeat clicks. This matters for the tiles because
    // their handler toggles the selection: two quick taps would otherwise select and then clear
    // the same tile.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed on because all three tiles share this handler, which
          // switches on the view's id to know which tile was tapped.
          target.onClickVipChoose(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_vip_choose2, "field 'mLayoutVipChoose2' and method 'onClickVipChoose'");
    target.mLayoutVipChoose2 = finder.castView(view, R.id.layout_vip_choose2, "field 'mLayoutVipChoose2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickVipChoose(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_vip_choose3, "field 'mLayoutVipChoose3' and method 'onClickVipChoose'");
    target.mLayoutVipChoose3 = finder.castView(view, R.id.layout_vip_choose3, "field 'mLayoutVipChoose3'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickVipChoose(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_choose_price1, "field 'mTextViewChoosePrice1'");
    target.mTextViewChoosePrice1 = finder.castView(view, R.id.text_choose_price1, "field 'mTextViewChoosePrice1'");
    view = finder.findRequiredView(source, R.id.text_choose_price2, "field 'mTextViewChoosePrice2'");
    target.mTextViewChoosePrice2 = finder.castView(view, R.id.text_choose_price2, "field 'mTextViewChoosePrice2'");
    view = finder.findRequiredView(source, R.id.text_choose_price3, "field 'mTextViewChoosePrice3'");
    target.mTextViewChoosePrice3 = finder.castView(view, R.id.text_choose_price3, "field 'mTextViewChoosePrice3'");
    view = finder.findRequiredView(source, R.id.text_choose_duration1, "field 'mTextViewChooseDuration1'");
    target.mTextViewChooseDuration1 = finder.castView(view, R.id.text_choose_duration1, "field 'mTextViewChooseDuration1'");
    view = finder.findRequiredView(source, R.id.text_choose_duration2, "field 'mTextViewChooseDuration2'");
    target.mTextViewChooseDuration2 = finder.castView(view, R.id.text_choose_duration2, "field 'mTextViewChooseDuration2'");
    view = finder.findRequiredView(source, R.id.text_choose_duration3, "field 'mTextViewChooseDuration3'");
    target.mTextViewChooseDuration3 = finder.castView(view, R.id.text_choose_duration3, "field 'mTextViewChooseDuration3'");
    view = finder.findRequiredView(source, R.id.btn_experience, "field 'mButtonExperience' and method 'onClickExperience'");
    target.mButtonExperience = finder.castView(view, R.id.btn_experience, "field 'mButtonExperience'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The buy and trial handlers take no argument, so the clicked view p0 is dropped here.
          target.onClickExperience();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'mButtonBuy' and method 'onClickBuy'");
    target.mButtonBuy = finder.castView(view, R.id.btn_buy, "field 'mButtonBuy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickBuy();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_experience, "field 'mLayoutExperience'");
    target.mLayoutExperience = finder.castView(view, R.id.layout_experience, "field 'mLayoutExperience'");
    view = finder.findRequiredView(source, R.id.layout_buy, "field 'mLayoutBuy'");
    target.mLayoutBuy = finder.castView(view, R.id.layout_buy, "field 'mLayoutBuy'");
    // This id comes from a library's R class rather than the app's own, so the layout must contain
    // a view with that library id for the lookup to succeed.
    view = finder.findRequiredView(source, com.jelly.mango.R.id.checkbox, "field 'mCheckBox' and method 'onCheckedChangedCheckbox'");
    target.mCheckBox = finder.castView(view, com.jelly.mango.R.id.checkbox, "field 'mCheckBox'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        // This listener is not debounced and fires on every checked change, including changes made
        // in code, such as the toggle done when the read-agreement row is tapped.
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChangedCheckbox();
        }
      });
    // Views wired only to a handler get no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onClickBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_check_read, "method 'onClickCheckRead'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickCheckRead();
        }
      });
    view = finder.findRequiredView(source, R.id.text_agreement, "method 'onClickAgreement'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickAgreement();
        }
      });
  }

  /**
   * Nulls every field bind assigned, so the activity keeps no view references afterwards; the
   * listeners set in bind are not removed from the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mImageViewHead = null;
    target.mTextViewName = null;
    target.mTextViewDesc = null;
    target.mImageViewOverdue = null;
    target.mLayoutVipChoose1 = null;
    target.mLayoutVipChoose2 = null;
    target.mLayoutVipChoose3 = null;
    target.mTextViewChoosePrice1 = null;
    target.mTextViewChoosePrice2 = null;
    target.mTextViewChoosePrice3 = null;
    target.mTextViewChooseDuration1 = null;
    target.mTextViewChooseDuration2 = null;
    target.mTextViewChooseDuration3 = null;
    target.mButtonExperience = null;
    target.mButtonBuy = null;
    target.mLayoutExperience = null;
    target.mLayoutBuy = null;
    target.mCheckBox = null;
  }
}
