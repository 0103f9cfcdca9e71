/*
 * Binds the watch record screen's views. After the base binder runs, each of three fields is
 * looked up by resource id, cast to its declared type and stored on the target, and unbind nulls
 * the same three after the base unbind.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.refreshview.CustomRefreshView;
import me.dorbevo.talk.newandroid.phone.R;

public class ScreeningHallRecordActivity$$ViewBinder<T extends ScreeningHallRecordActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A required lookup reports the quoted field name when the id is missing from the inflated
    // layout, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.srly_watch_record, "field 'srlyWatchRecord'");
    target.srlyWatchRecord = (CustomRefreshView) finder.castView(view, R.id.srly_watch_record, "field 'srlyWatchRecord'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.title_student, "field 'titleStudent'");
    target.titleStudent = (RelativeLayout) finder.castView(view, R.id.title_student, "field 'titleStudent'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.srlyWatchRecord = null;
    target.titleTv = null;
    target.titleStudent = null;
  }
}
