/*
 * Binds the five row views of a LanMuDetailsAdapter.ViewHodle from an inflated row layout and
 * clears them again; it runs when the holder's constructor calls ButterKnife.bind, and the adapter
 * reads the fields afterwards.
 */
package me.dorbevo.talk.android.phone.ccvideo;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class LanMuDetailsAdapter$ViewHodle$$ViewBinder<T extends LanMuDetailsAdapter.ViewHodle> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by id in the source view and cast to the field's declared type;
   * findRequiredView throws, naming the field, when the layout lacks that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_teacher = finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher, "field 'tv_teacher'"), R.id.tv_teacher, "field 'tv_teacher'");
    target.tv_keyword = finder.castView((View) finder.findRequiredView(source, R.id.tv_keyword, "field 'tv_keyword'"), R.id.tv_keyword, "field 'tv_keyword'");
    target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_lanmu_dea, "field 'imageView'"), R.id.iv_lanmu_dea, "field 'imageView'");
    target.tv_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_teacher = null;
    target.tv_keyword = null;
    target.imageView = null;
    target.tv_num = null;
  }
}
