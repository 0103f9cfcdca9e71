/*
 * Binds the competition-history screen's list, title text and back button into its fields after
 * the parent binder runs, and nulls the same three fields on unbind.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.RecyclerViewExt;
import me.dorbevo.talk.newandroid.phone.R;

public class ColloquialHistoryActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.ColloquialHistoryActivity> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Each view is required and cast to its field's declared type; goBack takes the lower-case id
    // R.id.goback.
    target.myHistoryList = finder.castView(finder.findRequiredView(source, R.id.my_history_list, "field 'myHistoryList'"), R.id.my_history_list, "field 'myHistoryList'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.goBack = finder.castView(finder.findRequiredView(source, R.id.goback, "field 'goBack'"), R.id.goback, "field 'goBack'");
  }

  /**
   * Clears the three references after the parent's own unbind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.myHistoryList = null;
    target.titleTv = null;
    target.goBack = null;
  }
}
