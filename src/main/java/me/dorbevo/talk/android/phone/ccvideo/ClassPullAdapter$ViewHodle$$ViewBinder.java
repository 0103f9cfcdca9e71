/*
 * Connects the four fields of a ClassPullAdapter row holder to the views in the row's layout, and
 * later releases them. bind looks up each id with findRequiredView, which fails with the quoted
 * field name if the view is absent, and then casts the view to the field's type.
 */
package me.dorbevo.talk.android.phone.ccvideo;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class ClassPullAdapter$ViewHodle$$ViewBinder<T extends ClassPullAdapter.ViewHodle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.match_league_roung_item_ll, "field 'match_league_roung_item_ll'");
    target.match_league_roung_item_ll = finder.castView(view, R.id.match_league_roung_item_ll, "field 'match_league_roung_item_ll'");
    view = finder.findRequiredView(source, R.id.tv_up_name, "field 'tv_up_name'");
    target.tv_up_name = finder.castView(view, R.id.tv_up_name, "field 'tv_up_name'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tv_class_name'");
    target.tv_class_name = finder.castView(view, R.id.tv_class_name, "field 'tv_class_name'");
  }

  /**
   * Nulls the same four fields so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.match_league_roung_item_ll = null;
    target.tv_up_name = null;
    target.imageView = null;
    target.tv_class_name = null;
  }
}
