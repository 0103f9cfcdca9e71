/*
 * Binds the views and click handlers of MoreEducationAssistantBookActiviy after its base class has
 * bound its own. bind looks up each required view by id in the source through the Finder, casts it
 * into the matching field on the target, and attaches a debouncing click listener to goback and
 * titleTv that forwards to target.onViewClicked. unbind runs the base unbind first, then nulls
 * every field that bind set, so the activity holds no view references after teardown.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class MoreEducationAssistantBookActiviy$$ViewBinder<T extends MoreEducationAssistantBookActiviy> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own views first, so its fields are set before this subclass's
    // fields.
    super.bind(finder, target, source);

    View view;
    // The description string goes into the error the Finder raises when the view is absent, naming
    // both the field and the click method that depend on it.
    view = finder.findRequiredView(source, R.id.goback, "field 'goback' and method 'onViewClicked'");
    target.goback = finder.castView(view, R.id.goback, "field 'goback'");
    // A DebouncingOnClickListener ignores further clicks until the first one has been handled, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoBack = finder.castView(finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack'"), R.id.tv_go_back, "field 'tvGoBack'");
    target.more = finder.castView(finder.findRequiredView(source, R.id.more, "field 'more'"), R.id.more, "field 'more'");
    // This id comes from the support design library's R, not the app's R, so the layout must
    // contain a view with that library id.
    target.image = finder.castView(finder.findRequiredView(source, android.support.design.R.id.image, "field 'image'"), android.support.design.R.id.image, "field 'image'");
    target.imageTeach = finder.castView(finder.findRequiredView(source, R.id.image_teach, "field 'imageTeach'"), R.id.image_teach, "field 'imageTeach'");
    target.titleRight = finder.castView(finder.findRequiredView(source, R.id.title_right, "field 'titleRight'"), R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onViewClicked'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.maoreAssistantListview = finder.castView(finder.findRequiredView(source, R.id.maore_assistant_listview, "field 'maoreAssistantListview'"), R.id.maore_assistant_listview, "field 'maoreAssistantListview'");
    target.activityMoreEducationAssistantBookCatalog = finder.castView(finder.findRequiredView(source, R.id.activity_more_education_assistant_book_catalog, "field 'activityMoreEducationAssistantBookCatalog'"), R.id.activity_more_education_assistant_book_catalog, "field 'activityMoreEducationAssistantBookCatalog'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Once these fields are nulled, any use of them after unbind meets null.
    target.goback = null;
    target.tvGoBack = null;
    target.more = null;
    target.image = null;
    target.imageTeach = null;
    target.titleRight = null;
    target.titleTv = null;
    target.maoreAssistantListview = null;
    target.activityMoreEducationAssistantBookCatalog = null;
  }
}
