/*
 * Connects VipV2PayActivity to its layout through ButterKnife. bind runs the parent binder first,
 * looks up each required view in the source by id, casts it and stores it in the matching field of
 * the target. It then attaches debouncing click listeners that forward taps to the target's
 * handler methods. unbind also calls the parent first and then nulls the six view fields set here.
 */
package me.dorbevo.talk.android.phone.activity.vip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder;
import me.dorbevo.talk.newandroid.phone.R;

public class VipV2PayActivity$$ViewBinder<T extends VipV2PayActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * Each quoted description names the field or method that needs the view, so the error raised by
   * findRequiredView for a missing id says what wanted it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTextViewTitle'");
    target.mTextViewTitle = finder.castView(view, R.id.title_tv, "field 'mTextViewTitle'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'mTextPrice'");
    target.mTextPrice = finder.castView(view, R.id.text_price, "field 'mTextPrice'");
    view = finder.findRequiredView(source, R.id.image_paysouce_select_zfb, "field 'mImageViewPaysourceZfb'");
    target.mImageViewPaysourceZfb = finder.castView(view, R.id.image_paysouce_select_zfb, "field 'mImageViewPaysourceZfb'");
    view = finder.findRequiredView(source, R.id.image_paysouce_select_wx, "field 'mImageViewPaysourceWx'");
    target.mImageViewPaysourceWx = finder.castView(view, R.id.image_paysouce_select_wx, "field 'mImageViewPaysourceWx'");
    view = finder.findRequiredView(source, R.id.introduce_title, "field 'mTextViewIntroduceTitle'");
    target.mTextViewIntroduceTitle = finder.castView(view, R.id.introduce_title, "field 'mTextViewIntroduceTitle'");
    view = finder.findRequiredView(source, R.id.introduce_content, "field 'mTextViewIntroduceContent'");
    target.mTextViewIntroduceContent = finder.castView(view, R.id.introduce_content, "field 'mTextViewIntroduceContent'");
    view = finder.findRequiredView(source, R.id.goback, "method 'onClickGoback'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGoback();
      }
    });
    // Both payment rows share one handler and pass the clicked view p0, so onClickPaysouce can
    // tell Alipay from WeChat by the view's id.
    view = finder.findRequiredView(source, R.id.layout_zfb, "method 'onClickPaysouce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPaysouce(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_wx, "method 'onClickPaysouce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPaysouce(p0);
      }
    });
    // The buy button calls onClickBuy with no argument, unlike the payment rows.
    view = finder.findRequiredView(source, R.id.button_buy, "method 'onClickBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBuy();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTextViewTitle = null;
    target.mTextPrice = null;
    target.mImageViewPaysourceZfb = null;
    target.mImageViewPaysourceWx = null;
    target.mTextViewIntroduceTitle = null;
    target.mTextViewIntroduceContent = null;
  }
}
