/*
 * Connects the views in the rank screen's layout to RankDailyActivity's fields through
 * ButterKnife, and clears them again. bind first lets the parent binder fill the base activity's
 * fields. It then looks up each id in source and casts the view to the field's type. unbind lets
 * the parent clear its fields, then sets each of these ten fields to null.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class RankDailyActivity$$ViewBinder<T extends RankDailyActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes bind throw instead of
   * leaving a field null. The quoted field name only labels that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ry_rank, "field 'ry_rank'");
    // castView takes its target type from the field being assigned, so a view of another class
    // under this id fails at bind time.
    target.ry_rank = finder.castView(view, R.id.ry_rank, "field 'ry_rank'");
    view = finder.findRequiredView(source, R.id.civ_head, "field 'civ_head'");
    target.civ_head = finder.castView(view, R.id.civ_head, "field 'civ_head'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.img_rank_first, "field 'img_rank_first'");
    target.img_rank_first = finder.castView(view, R.id.img_rank_first, "field 'img_rank_first'");
    view = finder.findRequiredView(source, R.id.tv_rank_one_name, "field 'tv_rank_one_name'");
    target.tv_rank_one_name = finder.castView(view, R.id.tv_rank_one_name, "field 'tv_rank_one_name'");
    view = finder.findRequiredView(source, R.id.tv_my_rankings, "field 'tv_my_rankings'");
    target.tv_my_rankings = finder.castView(view, R.id.tv_my_rankings, "field 'tv_my_rankings'");
    view = finder.findRequiredView(source, R.id.tv_first_score, "field 'tv_first_score'");
    target.tv_first_score = finder.castView(view, R.id.tv_first_score, "field 'tv_first_score'");
    view = finder.findRequiredView(source, R.id.li_go_challenge, "field 'li_go_challenge'");
    target.li_go_challenge = finder.castView(view, R.id.li_go_challenge, "field 'li_go_challenge'");
    view = finder.findRequiredView(source, R.id.img_rank_help, "field 'img_rank_help'");
    target.img_rank_help = finder.castView(view, R.id.img_rank_help, "field 'img_rank_help'");
    view = finder.findRequiredView(source, R.id.img_rank_back, "field 'img_rank_back'");
    target.img_rank_back = finder.castView(view, R.id.img_rank_back, "field 'img_rank_back'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Setting the fields to null drops the activity's references to the views once unbound. The
    // super call above has already cleared the base class's fields.
    target.ry_rank = null;
    target.civ_head = null;
    target.tv_user_name = null;
    target.img_rank_first = null;
    target.tv_rank_one_name = null;
    target.tv_my_rankings = null;
    target.tv_first_score = null;
    target.li_go_challenge = null;
    target.img_rank_help = null;
    target.img_rank_back = null;
  }
}
