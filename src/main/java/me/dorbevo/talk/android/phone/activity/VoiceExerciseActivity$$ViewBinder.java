/*
 * Connects the voice exercise screen's layout to its activity. bind first lets the base class bind
 * its own fields, then looks up each required view by id, casts it and stores it in the matching
 * field of the target. The play/pause button and the sentence chooser row also get click listeners
 * that pass the clicked view to the target's onViewClicked. unbind clears the same fields after
 * the base class clears its own, so the activity no longer holds references to the views.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * Extends the base activity's binder, so fields declared in BaseAppCompatActivity are handled by
 * the super calls and only this activity's own fields appear here.
 */
public class VoiceExerciseActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.VoiceExerciseActivity> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {

  /**
   * The view is looked up and cast before its listener is attached, so a missing or mistyped view
   * fails here before the activity can get any click.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when no view with this id exists under source. The quoted text names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.iv_voice_4, "field 'iv_voice_4'");
    target.iv_voice_4 = finder.castView(view, R.id.iv_voice_4, "field 'iv_voice_4'");
    view = finder.findRequiredView(source, R.id.iv_voice_3, "field 'iv_voice_3'");
    target.iv_voice_3 = finder.castView(view, R.id.iv_voice_3, "field 'iv_voice_3'");
    view = finder.findRequiredView(source, R.id.iv_voice_1, "field 'iv_voice_1'");
    target.iv_voice_1 = finder.castView(view, R.id.iv_voice_1, "field 'iv_voice_1'");
    // This description names both the field and the click method because the view feeds both.
    view = finder.findRequiredView(source, R.id.iv_paly_pause, "field 'iv_paly_pause' and method 'onViewClicked'");
    target.iv_paly_pause = finder.castView(view, R.id.iv_paly_pause, "field 'iv_paly_pause'");
    // The debouncing listener drops a repeated click that arrives before it re-enables itself.
    // This keeps a fast double tap from toggling playback twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_choose, "field 'll_choose' and method 'onViewClicked'");
    target.ll_choose = finder.castView(view, R.id.ll_choose, "field 'll_choose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seekbar_voice, "field 'seekbar_voice'");
    target.seekbar_voice = finder.castView(view, R.id.seekbar_voice, "field 'seekbar_voice'");
    view = finder.findRequiredView(source, R.id.tv_current_time, "field 'tv_current_time'");
    target.tv_current_time = finder.castView(view, R.id.tv_current_time, "field 'tv_current_time'");
    // The field is named tvDuration although its id is tv_duration, so the message uses the field
    // name.
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.tv_le_name, "field 'tv_le_name'");
    target.tv_le_name = finder.castView(view, R.id.tv_le_name, "field 'tv_le_name'");
    view = finder.findRequiredView(source, R.id.tv_cen_name, "field 'tv_cen_name'");
    target.tv_cen_name = finder.castView(view, R.id.tv_cen_name, "field 'tv_cen_name'");
    view = finder.findRequiredView(source, R.id.goback, "field 'goback'");
    target.goback = finder.castView(view, R.id.goback, "field 'goback'");
    view = finder.findRequiredView(source, R.id.activity_voice_exercise, "field 'activity_voice_exercise'");
    target.activity_voice_exercise = finder.castView(view, R.id.activity_voice_exercise, "field 'activity_voice_exercise'");
  }

  /**
   * Runs the base class unbind first, then nulls every field set in bind. Any use of these fields
   * after this point gets null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.iv_voice_4 = null;
    target.iv_voice_3 = null;
    target.iv_voice_1 = null;
    target.iv_paly_pause = null;
    target.ll_choose = null;
    target.seekbar_voice = null;
    target.tv_current_time = null;
    target.tvDuration = null;
    target.tv_le_name = null;
    target.tv_cen_name = null;
    target.goback = null;
    target.activity_voice_exercise = null;
  }
}
