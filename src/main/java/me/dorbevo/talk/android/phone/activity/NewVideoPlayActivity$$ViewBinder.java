/*
 * Binds the NewVideoPlayActivity video field to the layout's Video widget and clears it on unbind,
 * calling the parent binder first in both directions.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.Video;
import me.dorbevo.talk.newandroid.phone.R;

public class NewVideoPlayActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.NewVideoPlayActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // If R.id.task_catalog_video_video is missing from the layout, findRequiredView fails with an
    // error naming field 'video'. castView then gives the field's Video type.
    view = finder.findRequiredView(source, R.id.task_catalog_video_video, "field 'video'");
    target.video = finder.castView(view, R.id.task_catalog_video_video, "field 'video'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The field is null after this, which is why onDestroy checks it before stopping playback.
    target.video = null;
  }
}
