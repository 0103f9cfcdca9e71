/*
 * Connects the activity's fields and click handling to views in its layout. bind first lets the
 * base binder run, then looks up each required view in source, stores ten of them in the target's
 * fields and gives eleven of them a debounced click listener. Every listener forwards to the same
 * onViewClicked, which tells the views apart by their id. unbind clears only the ten fields and
 * leaves the listeners on the views.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class ExerciseMoreSet$$ViewBinder<T extends ExerciseMoreSet>
    extends BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so binding fails if the layout lacks any of these
   * ids, and the quoted description names the missing field or method; castView reports the same
   * description when a view is not of the declared widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own views before this class binds the ones below, and unbind keeps
    // the same order.
    super.bind(finder, target, source);

    // Reused for each view that needs both a field and a listener, so the one looked-up instance
    // is cast into the field and then given its click handler.
    View view;
    target.cbTime = finder.castView((CheckBox) finder.findRequiredView(source, R.id.cb_time, "field 'cbTime'"), R.id.cb_time, "field 'cbTime'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_exercise_time, "field 'tvExerciseTime' and method 'onViewClicked'");
    target.tvExerciseTime = finder.castView((TextView) view, R.id.tv_exercise_time, "field 'tvExerciseTime'");
    // DebouncingOnClickListener ignores a click that arrives before an earlier click has finished
    // being handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_look_time, "field 'tvLookTime' and method 'onViewClicked'");
    target.tvLookTime = finder.castView((TextView) view, R.id.tv_look_time, "field 'tvLookTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.cbCount = finder.castView((CheckBox) finder.findRequiredView(source, R.id.cb_count, "field 'cbCount'"), R.id.cb_count, "field 'cbCount'");
    view = finder.findRequiredView(source, R.id.tv_listen_count, "field 'tvListenCount' and method 'onViewClicked'");
    target.tvListenCount = finder.castView((TextView) view, R.id.tv_listen_count, "field 'tvListenCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rl_count = finder.castView((RelativeLayout) finder.findRequiredView(source, R.id.rl_count, "field 'rl_count'"), R.id.rl_count, "field 'rl_count'");
    target.ll_time = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.ll_time, "field 'll_time'"), R.id.ll_time, "field 'll_time'");
    target.titleTv = finder.castView((TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_look_all_content, "field 'tv_look_all_content' and method 'onViewClicked'");
    target.tv_look_all_content = finder.castView((TextView) view, R.id.tv_look_all_content, "field 'tv_look_all_content'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.head_layout = finder.castView((RelativeLayout) finder.findRequiredView(source, R.id.head_layout, "field 'head_layout'"), R.id.head_layout, "field 'head_layout'");
    // The back arrow and the six plus/minus icons are bound only for clicks and get no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.goback, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_exeri_jian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_exeri_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_look_jian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_look_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_count_jian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_count_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Nulls the fields after the base class's unbind, so the activity drops its references to these
   * views; any code that touches them afterwards sees null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.cbTime = null;
    target.tvExerciseTime = null;
    target.tvLookTime = null;
    target.cbCount = null;
    target.tvListenCount = null;
    target.rl_count = null;
    target.ll_time = null;
    target.titleTv = null;
    target.tv_look_all_content = null;
    target.head_layout = null;
  }
}
