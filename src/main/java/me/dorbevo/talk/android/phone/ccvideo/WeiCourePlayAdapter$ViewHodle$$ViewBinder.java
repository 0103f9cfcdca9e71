/*
 * Binds and releases the six views that a WeiCourePlayAdapter.ViewHodle uses in each
 * recommendation cell. It runs when the holder's constructor calls ButterKnife.bind, and the
 * adapter's getView reads the fields.
 */
package me.dorbevo.talk.android.phone.ccvideo;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class WeiCourePlayAdapter$ViewHodle$$ViewBinder<T extends WeiCourePlayAdapter.ViewHodle> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a cell layout missing one of these ids makes binding throw with the
   * field named in the message, rather than leaving a null field. The two containers are cast to
   * RelativeLayout, matching the field types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.match_league_roung_item_ll = finder.castView((View) finder.findRequiredView(source, R.id.match_league_roung_item_ll, "field 'match_league_roung_item_ll'"), R.id.match_league_roung_item_ll, "field 'match_league_roung_item_ll'");
    target.tv_up_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_up_name, "field 'tv_up_name'"), R.id.tv_up_name, "field 'tv_up_name'");
    target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
    target.tv_class_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_class_name, "field 'tv_class_name'"), R.id.tv_class_name, "field 'tv_class_name'");
    target.tv_flag = finder.castView((View) finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'"), R.id.tv_flag, "field 'tv_flag'");
    target.rl_ZBZ = finder.castView((View) finder.findRequiredView(source, R.id.rl_ZBZ, "field 'rl_ZBZ'"), R.id.rl_ZBZ, "field 'rl_ZBZ'");
  }

  /**
   * Clears all six fields so the holder no longer references the cell's views.
   */
  @Override public void unbind(T target) {
    target.match_league_roung_item_ll = null;
    target.tv_up_name = null;
    target.imageView = null;
    target.tv_class_name = null;
    target.tv_flag = null;
    target.rl_ZBZ = null;
  }
}
