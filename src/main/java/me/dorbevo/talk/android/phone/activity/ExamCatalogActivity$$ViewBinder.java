/*
 * Wires ExamCatalogActivity to its layout through Butter Knife. bind looks up each required view
 * by resource id in source, casts it to the type of the matching field on the target and stores it
 * there. For six views it also attaches a click listener, and each one forwards to the single
 * target.onViewClicked, which must tell the views apart by id. unbind clears the same fields, and
 * both methods let the superclass binder run first, so base-class bindings are set before this
 * class's own. Every lookup is required, so a layout lacking any of these ids makes bind throw
 * instead of leaving a field null.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * T is bounded by ExamCatalogActivity so the field assignments below compile against that class's
 * fields, which this same-package binder can reach directly.
 */
public class ExamCatalogActivity$$ViewBinder<T extends ExamCatalogActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * The finder decides how source is searched for views; the quoted strings passed with each id
   * are used only to name the field or method in the error raised when a view is missing or has
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base binder first so fields declared in the base activity are bound before any
    // listener here can fire.
    super.bind(finder, target, source);

    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
    target.description = finder.castView((View) finder.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'");
    target.tv_yulan = finder.castView((View) finder.findRequiredView(source, R.id.tv_yulan, "field 'tv_yulan'"), R.id.tv_yulan, "field 'tv_yulan'");
    // Reused for every view that needs both a field and a listener, so the looked-up view can be
    // stored and also get setOnClickListener without a second lookup.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_start_answer, "field 'tvStartAnswer' and method 'onViewClicked'");
    target.tvStartAnswer = finder.castView(view, R.id.tv_start_answer, "field 'tvStartAnswer'");
    // Butter Knife's debouncing listener ignores a click that comes while an earlier debounced
    // click is still pending, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // target is captured by the anonymous listener, so the view keeps a reference to the
        // activity for as long as the listener stays attached.
        target.onViewClicked(view);
      }
    });
    // tv_start_preview shares the same handler as tv_start_answer; onViewClicked receives the
    // clicked view and has to branch on its id.
    view = (View) finder.findRequiredView(source, R.id.tv_start_preview, "field 'tvStartPreview' and method 'onViewClicked'");
    target.tvStartPreview = finder.castView(view, R.id.tv_start_preview, "field 'tvStartPreview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llShuoming = finder.castView((View) finder.findRequiredView(source, R.id.ll_shuoming, "field 'llShuoming'"), R.id.ll_shuoming, "field 'llShuoming'");
    target.catalog_result_scrollView = finder.castView((View) finder.findRequiredView(source, R.id.catalog_result_scrollView, "field 'catalog_result_scrollView'"), R.id.catalog_result_scrollView, "field 'catalog_result_scrollView'");
    target.bigtitle = finder.castView((View) finder.findRequiredView(source, R.id.bigtitle, "field 'bigtitle'"), R.id.bigtitle, "field 'bigtitle'");
    target.commit_score = finder.castView((View) finder.findRequiredView(source, R.id.commit_score, "field 'commit_score'"), R.id.commit_score, "field 'commit_score'");
    view = (View) finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.commit_time = finder.castView((View) finder.findRequiredView(source, R.id.commit_time, "field 'commit_time'"), R.id.commit_time, "field 'commit_time'");
    // Stored as a plain View with no castView, and read from id catalog_title even though the
    // field is named catalog_result_title.
    target.catalog_result_title = (View) finder.findRequiredView(source, R.id.catalog_title, "field 'catalog_result_title'");
    target.ll = finder.castView((View) finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
    target.textView = finder.castView((View) finder.findRequiredView(source, R.id.tv_text, "field 'textView'"), R.id.tv_text, "field 'textView'");
    target.ll_baok = finder.castView((View) finder.findRequiredView(source, R.id.ll_baok, "field 'll_baok'"), R.id.ll_baok, "field 'll_baok'");
    target.linear_commit_time = finder.castView((View) finder.findRequiredView(source, R.id.linear_commit_time, "field 'linear_commit_time'"), R.id.linear_commit_time, "field 'linear_commit_time'");
    target.spend_time = finder.castView((View) finder.findRequiredView(source, R.id.spend_time, "field 'spend_time'"), R.id.spend_time, "field 'spend_time'");
    target.tv_desc_score = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc_score, "field 'tv_desc_score'"), R.id.tv_desc_score, "field 'tv_desc_score'");
    target.title_tv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'");
    // The id here is more while the field is tv_more; renaming the field does not change which
    // view is found, only the R id does.
    view = (View) finder.findRequiredView(source, R.id.more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = finder.castView(view, R.id.more, "field 'tv_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The ids tv_best_socre and tv_scre_time are spelled as they appear in R, so they must stay as
    // they are unless the layout ids change too.
    target.tvBestScore = finder.castView((View) finder.findRequiredView(source, R.id.tv_best_socre, "field 'tvBestScore'"), R.id.tv_best_socre, "field 'tvBestScore'");
    target.tvScoreTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_scre_time, "field 'tvScoreTime'"), R.id.tv_scre_time, "field 'tvScoreTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_buy_couse, "field 'tv_buy_couse' and method 'onViewClicked'");
    target.tv_buy_couse = finder.castView(view, R.id.tv_buy_couse, "field 'tv_buy_couse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tv_refuel = finder.castView((View) finder.findRequiredView(source, R.id.tv_refuel, "field 'tv_refuel'"), R.id.tv_refuel, "field 'tv_refuel'");
    target.tv_look_answer = finder.castView((View) finder.findRequiredView(source, R.id.tv_look_answer, "field 'tv_look_answer'"), R.id.tv_look_answer, "field 'tv_look_answer'");
    target.tv_des = finder.castView((View) finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'"), R.id.tv_des, "field 'tv_des'");
    target.catalog_result = finder.castView((View) finder.findRequiredView(source, R.id.catalog_result, "field 'catalog_result'"), R.id.catalog_result, "field 'catalog_result'");
    target.title_right = finder.castView((View) finder.findRequiredView(source, R.id.title_right, "field 'title_right'"), R.id.title_right, "field 'title_right'");
    target.iv_evaluated = finder.castView((View) finder.findRequiredView(source, R.id.iv_evaluated, "field 'iv_evaluated'"), R.id.iv_evaluated, "field 'iv_evaluated'");
    target.mLlHead = finder.castView((View) finder.findRequiredView(source, R.id.ll_head, "field 'mLlHead'"), R.id.ll_head, "field 'mLlHead'");
    target.mIvHead = finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'"), R.id.iv_head, "field 'mIvHead'");
    target.mTvDeail = finder.castView((View) finder.findRequiredView(source, R.id.tv_deail, "field 'mTvDeail'"), R.id.tv_deail, "field 'mTvDeail'");
    target.mTvGx = finder.castView((View) finder.findRequiredView(source, R.id.tv_gx, "field 'mTvGx'"), R.id.tv_gx, "field 'mTvGx'");
    // make_sure gets only a click listener and no field, which is why unbind has no line for it.
    view = (View) finder.findRequiredView(source, R.id.make_sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Clears the view fields so the activity no longer points at its views; the click listeners set
   * in bind are not removed here.
   */
  @Override public void unbind(T target) {
    // Lets the base binder clear its own fields before this class's fields are nulled.
    super.unbind(target);

    // Each field bound in bind has one matching null here, so a new binding needs a new line in
    // both methods to keep them in step.
    target.listView = null;
    target.description = null;
    target.tv_yulan = null;
    target.tvStartAnswer = null;
    target.tvStartPreview = null;
    target.llShuoming = null;
    target.catalog_result_scrollView = null;
    target.bigtitle = null;
    target.commit_score = null;
    target.tvUpload = null;
    target.commit_time = null;
    target.catalog_result_title = null;
    target.ll = null;
    target.textView = null;
    target.ll_baok = null;
    target.linear_commit_time = null;
    target.spend_time = null;
    target.tv_desc_score = null;
    target.title_tv = null;
    target.tv_more = null;
    target.tvBestScore = null;
    target.tvScoreTime = null;
    target.tv_buy_couse = null;
    target.tv_refuel = null;
    target.tv_look_answer = null;
    target.tv_des = null;
    target.catalog_result = null;
    target.title_right = null;
    target.iv_evaluated = null;
    target.mLlHead = null;
    target.mIvHead = null;
    target.mTvDeail = null;
    target.mTvGx = null;
  }
}
