/*
 * Binds the SkipWebView activity's views after the base activity's bindings are done, and clears
 * them again on unbind. bind looks up each id as a required view, casts it where the field is
 * typed, and attaches debounced click listeners on the "more" and "goback" views that both call
 * the target's single onClick. unbind first runs the base unbind, then nulls the same six fields
 * it filled.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class SkipWebView$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.SkipWebView> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings run first so the inherited title fields are set before this activity's own
    // fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id, so
    // every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.wv_zb_skip, "field 'wvZbSkip'");
    target.wvZbSkip = finder.castView(view, R.id.wv_zb_skip, "field 'wvZbSkip'");
    view = finder.findRequiredView(source, R.id.title_student, "field 'title_student'");
    target.title_student = view;
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'mTvLeft'");
    target.mTvLeft = finder.castView(view, R.id.tv_go_back, "field 'mTvLeft'");
    view = finder.findRequiredView(source, R.id.more, "field 'mMore' and method 'onClick'");
    target.mMore = finder.castView(view, R.id.more, "field 'mMore'");
    // Butter Knife's DebouncingOnClickListener drops rapid repeated taps, so a double tap opens
    // only one page or runs one back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goback, "field 'view' and method 'onClick'");
    // This is the same "view" field that onBackPressed passes to onClick, so the back key acts
    // like this view's click.
    target.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "field 'mTitleRight'");
    target.mTitleRight = view;
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields stops the activity holding on to views after unbinding.
    target.wvZbSkip = null;
    target.title_student = null;
    target.mTvLeft = null;
    target.mMore = null;
    target.view = null;
    target.mTitleRight = null;
  }
}
