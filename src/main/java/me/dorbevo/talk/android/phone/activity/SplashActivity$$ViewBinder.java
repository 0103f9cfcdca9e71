/*
 * Binds the splash image to SplashActivity's imageView after the base bindings, and nulls it on
 * unbind. The id comes from the design support library's R class, matching the @Bind in
 * SplashActivity.
 */
package me.dorbevo.talk.android.phone.activity;

import android.support.design.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class SplashActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.SplashActivity> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.imageView = null;
  }
}
