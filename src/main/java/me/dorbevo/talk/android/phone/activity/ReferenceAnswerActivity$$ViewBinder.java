/*
 * Binds ReferenceAnswerActivity's four views after the base binder's fields, looking each up as a
 * required view and casting it to its field type, and clears them again in unbind. The tbsView
 * container goes into mRelativeLayout, which the activity uses to hold the document reader.
 * rlTitle is the header whose color the activity sets by user role.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.ZoomImageView;
import me.dorbevo.talk.newandroid.phone.R;

public class ReferenceAnswerActivity$$ViewBinder<T extends ReferenceAnswerActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // Field name and ID differ here; the description string names the field, so a failure message
    // points at mRelativeLayout.
    view = finder.findRequiredView(source, R.id.tbsView, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.tbsView, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.img_see_photo, "field 'imgSeePhoto'");
    target.imgSeePhoto = finder.castView(view, R.id.img_see_photo, "field 'imgSeePhoto'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleTv = null;
    target.mRelativeLayout = null;
    target.imgSeePhoto = null;
    target.rlTitle = null;
  }
}
