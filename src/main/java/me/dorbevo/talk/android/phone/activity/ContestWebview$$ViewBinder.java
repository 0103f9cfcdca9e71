/*
 * Attaches the contest web screen's three views (the progress web view, the title text and the
 * back button) to the activity's fields after the parent binder runs. unbind nulls the same three
 * fields after the parent unbind.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.ProgressWebView;
import me.dorbevo.talk.newandroid.phone.R;

public class ContestWebview$$ViewBinder<T extends ContestWebview> extends BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail, naming the quoted field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.contest_pro_webview, "field 'contest_pro_webview'");
    target.contest_pro_webview = finder.castView(view, R.id.contest_pro_webview, "field 'contest_pro_webview'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.goback, "field 'goback'");
    target.goback = finder.castView(view, R.id.goback, "field 'goback'");
  }

  /**
   * Parent first, then this screen's fields, matching the order in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.contest_pro_webview = null;
    target.title_tv = null;
    target.goback = null;
  }
}
