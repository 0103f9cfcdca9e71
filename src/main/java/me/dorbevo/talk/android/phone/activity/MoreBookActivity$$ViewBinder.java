/*
 * Binds MoreBookActivity's views after the base class has bound its own. Each view is looked up by
 * id, cast to its field type and stored on the activity. The back and edit views also get click
 * listeners that forward to onViewClicked. unbind clears the same fields so the activity stops
 * holding the views.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class MoreBookActivity$$ViewBinder<T extends MoreBookActivity> extends BaseAppCompatActivity$$ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description in its message when the layout lacks the id;
    // the view goes in a local because it is both stored and given a listener.
    view = finder.findRequiredView(source, R.id.goback, "field 'goback' and method 'onViewClicked'");
    target.goback = finder.castView(view, R.id.goback, "field 'goback'");
    // DebouncingOnClickListener drops a repeat click that arrives while an earlier one is still
    // being dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoBack = finder.castView(finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack'"), R.id.tv_go_back, "field 'tvGoBack'");
    view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from the design support library's R class, not the app's own R.
    target.image = finder.castView(finder.findRequiredView(source, android.support.design.R.id.image, "field 'image'"), android.support.design.R.id.image, "field 'image'");
    target.imageTeach = finder.castView(finder.findRequiredView(source, R.id.image_teach, "field 'imageTeach'"), R.id.image_teach, "field 'imageTeach'");
    target.titleRight = finder.castView(finder.findRequiredView(source, R.id.title_right, "field 'titleRight'"), R.id.title_right, "field 'titleRight'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.gvMoreBook = finder.castView(finder.findRequiredView(source, R.id.more_book_recyc, "field 'gvMoreBook'"), R.id.more_book_recyc, "field 'gvMoreBook'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling every bound field after super.unbind releases the activity's references to the
    // views.
    target.goback = null;
    target.tvGoBack = null;
    target.more = null;
    target.image = null;
    target.imageTeach = null;
    target.titleRight = null;
    target.titleTv = null;
    target.gvMoreBook = null;
  }
}
