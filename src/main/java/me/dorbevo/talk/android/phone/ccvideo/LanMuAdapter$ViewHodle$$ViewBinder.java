/*
 * Connects a LanMuAdapter row holder's tv_name and imageView fields to their views, with imageView
 * looked up under R.id.iv_lanmu; findRequiredView fails with the quoted field name if either view
 * is missing, and unbind nulls both fields again.
 */
package me.dorbevo.talk.android.phone.ccvideo;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class LanMuAdapter$ViewHodle$$ViewBinder<T extends LanMuAdapter.ViewHodle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_lanmu, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv_lanmu, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.imageView = null;
  }
}
