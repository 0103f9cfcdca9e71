/*
 * Binds the web screen's views. After the base binder runs, each of four fields is looked up by
 * resource id, cast to its type and set on the target, and unbind clears the same four after the
 * base unbind.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class ScreeningHallWebviewActivity$$ViewBinder<T extends ScreeningHallWebviewActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing id fails the lookup with the quoted field name, so each of these four views has to
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.live_courrse_web, "field 'liveCourrseWeb'");
    target.liveCourrseWeb = (WebView) finder.castView(view, R.id.live_courrse_web, "field 'liveCourrseWeb'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.pro_web, "field 'proWeb'");
    target.proWeb = (ProgressBar) finder.castView(view, R.id.pro_web, "field 'proWeb'");
    view = finder.findRequiredView(source, R.id.title_student, "field 'titleStudent'");
    target.titleStudent = (RelativeLayout) finder.castView(view, R.id.title_student, "field 'titleStudent'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.liveCourrseWeb = null;
    target.titleTv = null;
    target.proWeb = null;
    target.titleStudent = null;
  }
}
