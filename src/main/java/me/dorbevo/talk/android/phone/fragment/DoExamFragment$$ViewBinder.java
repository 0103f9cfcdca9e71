/*
 * Connects a DoExamFragment to its inflated layout. bind looks up each required view in the source
 * by resource id, casts it to the field's type and stores it on the target. It also attaches
 * listeners that forward touches on the record bar and clicks on the buy-VIP button to the
 * target's handler methods. unbind reverses only the field stores, by nulling them, so the fields
 * are null from unbind until the next bind.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.android.phone.view.LoudView;
import me.dorbevo.talk.newandroid.phone.R;

public class DoExamFragment$$ViewBinder<T extends me.dorbevo.talk.android.phone.fragment.DoExamFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description naming the field, and ButterKnife puts it in the error it
    // raises when the id is absent from the source or the view has another type.
    target.lv_do_exam = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_do_exam, "field 'lv_do_exam'"), R.id.lv_do_exam, "field 'lv_do_exam'");
    // One lookup serves both the llRecordBtn field and its touch listener, which is why the
    // description names both.
    view = (View) finder.findRequiredView(source, R.id.llRecordBtn, "field 'llRecordBtn' and method 'llRecordBtnOnTouch'");
    target.llRecordBtn = (LinearLayout) finder.castView(view, R.id.llRecordBtn, "field 'llRecordBtn'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The target's return value goes straight back to Android, so returning true there keeps
        // the rest of the gesture, ACTION_UP included, coming to the target.
        return target.llRecordBtnOnTouch(p0, p1);
      }
    });
    target.exam_re_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.exam_re_img, "field 'exam_re_img'"), R.id.exam_re_img, "field 'exam_re_img'");
    target.lv_dowork_loudView = (LoudView) finder.castView((View) finder.findRequiredView(source, R.id.lv_dowork_loudView, "field 'lv_dowork_loudView'"), R.id.lv_dowork_loudView, "field 'lv_dowork_loudView'");
    target.rl_dowork_recordbg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_dowork_recordbg, "field 'rl_dowork_recordbg'"), R.id.rl_dowork_recordbg, "field 'rl_dowork_recordbg'");
    target.tv_dowork_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dowork_content, "field 'tv_dowork_content'"), R.id.tv_dowork_content, "field 'tv_dowork_content'");
    target.mLayoutRecordTimes = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_record_times, "field 'mLayoutRecordTimes'"), R.id.layout_record_times, "field 'mLayoutRecordTimes'");
    target.mTextViewResetTimes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_reset_times, "field 'mTextViewResetTimes'"), R.id.text_reset_times, "field 'mTextViewResetTimes'");
    // The buy-VIP button is not kept in a field; only its click is wired.
    view = (View) finder.findRequiredView(source, R.id.btn_buy_vip, "method 'onClickBuyVip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickBuyVip();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the listeners set in bind stay on the views.
    target.lv_do_exam = null;
    target.llRecordBtn = null;
    target.exam_re_img = null;
    target.lv_dowork_loudView = null;
    target.rl_dowork_recordbg = null;
    target.tv_dowork_content = null;
    target.mLayoutRecordTimes = null;
    target.mTextViewResetTimes = null;
  }
}
