/*
 * Binds the title text, back button and instruction text of the leaderboard instructions screen
 * after the base binder's fields, and sets all three to null on unbind. findRequiredView fails at
 * bind time, naming the field, if the layout lacks an id, and castView casts each view to its
 * field's type.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class LeaderboardInstructionActivity$$ViewBinder<T extends LeaderboardInstructionActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the fields declared in BaseAppCompatActivity are set before
    // these three.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.goback, "field 'goback'");
    target.goback = finder.castView(view, R.id.goback, "field 'goback'");
    view = finder.findRequiredView(source, R.id.tv_db_instruction, "field 'tv_db_instruction'");
    target.tv_db_instruction = finder.castView(view, R.id.tv_db_instruction, "field 'tv_db_instruction'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.title_tv = null;
    target.goback = null;
    target.tv_db_instruction = null;
  }
}
