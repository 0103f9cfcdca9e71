/*
 * Binds FaceInfoActivity's views with ButterKnife. bind looks up each required view in the source,
 * casts it into the activity's matching field and connects the back button to onViewClicked, and
 * unbind clears those same fields. The base binder runs first in both directions, so the parent's
 * own fields are handled before these.
 */
package me.dorbevo.talk.android.phone.activity.competition;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder;
import me.dorbevo.talk.newandroid.phone.R;

public class FaceInfoActivity$$ViewBinder<T extends FaceInfoActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the layout lacks that id.
   * Renaming an id in activity_face_inform without changing this binder therefore makes bind fail.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.goback, "field 'goback' and method 'onViewClicked'");
    target.goback = finder.castView(view, R.id.goback, "field 'goback'");
    // The debouncing listener drops a repeat tap that arrives before the next frame, so a double
    // tap calls onViewClicked, and thus finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.titleStudent = finder.castView(finder.findRequiredView(source, R.id.title_student, "field 'titleStudent'"), R.id.title_student, "field 'titleStudent'");
    target.layoutFaceinformStep1 = finder.castView(finder.findRequiredView(source, R.id.layout_faceinform_step1, "field 'layoutFaceinformStep1'"), R.id.layout_faceinform_step1, "field 'layoutFaceinformStep1'");
    target.tvFaceinform2Yuan = finder.castView(finder.findRequiredView(source, R.id.tv_faceinform2_yuan, "field 'tvFaceinform2Yuan'"), R.id.tv_faceinform2_yuan, "field 'tvFaceinform2Yuan'");
    target.tvFaceinform2Text = finder.castView(finder.findRequiredView(source, R.id.tv_faceinform2_text, "field 'tvFaceinform2Text'"), R.id.tv_faceinform2_text, "field 'tvFaceinform2Text'");
    target.layoutFaceinformStep2 = finder.castView(finder.findRequiredView(source, R.id.layout_faceinform_step2, "field 'layoutFaceinformStep2'"), R.id.layout_faceinform_step2, "field 'layoutFaceinformStep2'");
    target.frameFaceInformMain = finder.castView(finder.findRequiredView(source, R.id.frame_face_inform_main, "field 'frameFaceInformMain'"), R.id.frame_face_inform_main, "field 'frameFaceInformMain'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Fields are set to null after super.unbind, so the activity keeps no references to its views
    // once it is unbound.
    target.goback = null;
    target.titleTv = null;
    target.titleStudent = null;
    target.layoutFaceinformStep1 = null;
    target.tvFaceinform2Yuan = null;
    target.tvFaceinform2Text = null;
    target.layoutFaceinformStep2 = null;
    target.frameFaceInformMain = null;
  }
}
