/*
 * Copies the views of the daily-exercise screen into the activity's annotated fields, and clears
 * them again. bind lets the base binder fill the inherited fields first. It then looks up each of
 * the fifteen ids in the source and casts each view to its field's declared type. unbind undoes
 * this, again starting with the base binder. bind must run once the layout is in place, and after
 * unbind the fields stay null until the next bind.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * T is bounded by the activity so the binder can write its fields directly, which is why those
 * fields are package-private.
 */
public class DayDayExercise$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.DayDayExercise> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the views declared by the base activity are bound before this screen's own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws instead of returning null when the id is absent from the source, and
    // the quoted text names the field in that error. castView fails the same way when the view is
    // not of the field's type, so a layout change that drops or retypes any of these ids fails
    // here, at bind time.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.goback, "field 'goback'");
    target.goback = finder.castView(view, R.id.goback, "field 'goback'");
    view = finder.findRequiredView(source, R.id.tv_exercise_commit_score, "field 'tv_exercise_commit_score'");
    target.tv_exercise_commit_score = finder.castView(view, R.id.tv_exercise_commit_score, "field 'tv_exercise_commit_score'");
    view = finder.findRequiredView(source, R.id.tv_exercise_commit_time, "field 'tv_exercise_commit_time'");
    target.tv_exercise_commit_time = finder.castView(view, R.id.tv_exercise_commit_time, "field 'tv_exercise_commit_time'");
    view = finder.findRequiredView(source, R.id.img_begin_exercise, "field 'img_begin_exercise'");
    target.img_begin_exercise = finder.castView(view, R.id.img_begin_exercise, "field 'img_begin_exercise'");
    view = finder.findRequiredView(source, R.id.tv_rank_total, "field 'tv_rank_total'");
    target.tv_rank_total = finder.castView(view, R.id.tv_rank_total, "field 'tv_rank_total'");
    view = finder.findRequiredView(source, R.id.roundImage_two_border1, "field 'roundImage_two_border1'");
    target.roundImage_two_border1 = finder.castView(view, R.id.roundImage_two_border1, "field 'roundImage_two_border1'");
    view = finder.findRequiredView(source, R.id.roundImage_two_border2, "field 'roundImage_two_border2'");
    target.roundImage_two_border2 = finder.castView(view, R.id.roundImage_two_border2, "field 'roundImage_two_border2'");
    view = finder.findRequiredView(source, R.id.roundImage_two_border3, "field 'roundImage_two_border3'");
    target.roundImage_two_border3 = finder.castView(view, R.id.roundImage_two_border3, "field 'roundImage_two_border3'");
    view = finder.findRequiredView(source, R.id.rl_one_head_portrait, "field 'rl_one_head_portrait'");
    target.rl_one_head_portrait = finder.castView(view, R.id.rl_one_head_portrait, "field 'rl_one_head_portrait'");
    view = finder.findRequiredView(source, R.id.rl_two_head_portrait, "field 'rl_two_head_portrait'");
    target.rl_two_head_portrait = finder.castView(view, R.id.rl_two_head_portrait, "field 'rl_two_head_portrait'");
    view = finder.findRequiredView(source, R.id.rl_three_head_portrait, "field 'rl_three_head_portrait'");
    target.rl_three_head_portrait = finder.castView(view, R.id.rl_three_head_portrait, "field 'rl_three_head_portrait'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
    target.tv_no_data = finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
    view = finder.findRequiredView(source, R.id.li_go_rank, "field 'li_go_rank'");
    target.li_go_rank = finder.castView(view, R.id.li_go_rank, "field 'li_go_rank'");
    view = finder.findRequiredView(source, R.id.tv_every_hint, "field 'tv_every_hint'");
    target.tv_every_hint = finder.castView(view, R.id.tv_every_hint, "field 'tv_every_hint'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing every field drops the activity's references to its views; any use of them after
    // unbind finds null.
    target.title_tv = null;
    target.goback = null;
    target.tv_exercise_commit_score = null;
    target.tv_exercise_commit_time = null;
    target.img_begin_exercise = null;
    target.tv_rank_total = null;
    target.roundImage_two_border1 = null;
    target.roundImage_two_border2 = null;
    target.roundImage_two_border3 = null;
    target.rl_one_head_portrait = null;
    target.rl_two_head_portrait = null;
    target.rl_three_head_portrait = null;
    target.tv_no_data = null;
    target.li_go_rank = null;
    target.tv_every_hint = null;
  }
}
