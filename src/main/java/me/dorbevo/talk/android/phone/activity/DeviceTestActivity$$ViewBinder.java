/*
 * Binds DeviceTestActivity's view fields to views found by resource id, wires two listeners, and
 * clears the fields again on unbind. bind first lets the BaseAppCompatActivity binder fill its own
 * fields. It then asks the Finder, for each field, for a required view in source and casts it to
 * the field's type. ButterKnife's findRequiredView fails with the given description when the id is
 * absent from the layout. The record area forwards touch events to recordVoiceOnTouch, and the
 * start button sends clicks to click through a debouncing listener.
 */
package me.dorbevo.talk.android.phone.activity;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class DeviceTestActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.DeviceTestActivity> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // super.bind runs first so fields declared by the base activity are set before these.
    super.bind(finder, target, source);
    android.view.View view;
    target.titleTv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.gobackImg = finder.castView((android.view.View) finder.findRequiredView(source, R.id.goback, "field 'gobackImg'"), R.id.goback, "field 'gobackImg'");
    // One lookup serves both the field and the touch listener, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.rl_record_voice, "field 'recordVoiceRl' and method 'recordVoiceOnTouch'");
    target.recordVoiceRl = finder.castView(view, R.id.rl_record_voice, "field 'recordVoiceRl'");
    // The listener returns whatever recordVoiceOnTouch returns. That method returns true, so the
    // view keeps receiving the rest of each gesture, including the ACTION_UP that stops recording.
    view.setOnTouchListener(new android.view.View.OnTouchListener() {
      @Override
      public boolean onTouch(
        android.view.View touchedView,
        android.view.MotionEvent event
      ) {
        return target.recordVoiceOnTouch(touchedView, event);
      }
    });
    target.testDeviceRecbgRl = finder.castView((android.view.View) finder.findRequiredView(source, R.id.rl_testdevice_recordbg, "field 'testDeviceRecbgRl'"), R.id.rl_testdevice_recordbg, "field 'testDeviceRecbgRl'");
    target.testContentLl = finder.castView((android.view.View) finder.findRequiredView(source, R.id.ll_test_content, "field 'testContentLl'"), R.id.ll_test_content, "field 'testContentLl'");
    target.testDeviceContentTv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_testdevice_content, "field 'testDeviceContentTv'"), R.id.tv_testdevice_content, "field 'testDeviceContentTv'");
    target.testDeviceloudView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.lv_testdevice_loudView, "field 'testDeviceloudView'"), R.id.lv_testdevice_loudView, "field 'testDeviceloudView'");
    view = finder.findRequiredView(source, R.id.btn_start_test, "field 'startTestBtn' and method 'click'");
    target.startTestBtn = finder.castView(view, R.id.btn_start_test, "field 'startTestBtn'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the
    // start button does not call click twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.click(clickedView);
        }
      });
    target.testSentenceTv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_test_sentence, "field 'testSentenceTv'"), R.id.tv_test_sentence, "field 'testSentenceTv'");
    target.testResultLl = finder.castView((android.view.View) finder.findRequiredView(source, R.id.ll_test_result, "field 'testResultLl'"), R.id.ll_test_result, "field 'testResultLl'");
    target.voiceImg = finder.castView((android.view.View) finder.findRequiredView(source, R.id.ivVoice, "field 'voiceImg'"), R.id.ivVoice, "field 'voiceImg'");
    target.durationTv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tvDuration, "field 'durationTv'"), R.id.tvDuration, "field 'durationTv'");
    target.testResultImg = finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_test_result, "field 'testResultImg'"), R.id.iv_test_result, "field 'testResultImg'");
    target.testResultTv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_test_result, "field 'testResultTv'"), R.id.tv_test_result, "field 'testResultTv'");
    target.testDescLl = finder.castView((android.view.View) finder.findRequiredView(source, R.id.ll_test_desc, "field 'testDescLl'"), R.id.ll_test_desc, "field 'testDescLl'");
  }

  /**
   * Calls super.unbind and then nulls the same fields that bind set. The listeners stay attached
   * to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.titleTv = null;
    target.gobackImg = null;
    target.recordVoiceRl = null;
    target.testDeviceRecbgRl = null;
    target.testContentLl = null;
    target.testDeviceContentTv = null;
    target.testDeviceloudView = null;
    target.startTestBtn = null;
    target.testSentenceTv = null;
    target.testResultLl = null;
    target.voiceImg = null;
    target.durationTv = null;
    target.testResultImg = null;
    target.testResultTv = null;
    target.testDescLl = null;
  }
}
