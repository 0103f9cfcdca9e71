/*
 * Connects nine views of a FaceInfoStep2Fragment to its fields. These are the phone label, the
 * code and password inputs, the password-visibility icon, the face button, the code countdown, the
 * submit button and two layouts. Clicks from four of those views go to the single
 * onViewClicked(View), which tells them apart by the view id. Every lookup is required, so a
 * missing id or a wrong view type fails during bind. unbind nulls all nine fields.
 */
package me.dorbevo.talk.android.phone.fragment.competition;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class FaceInfoStep2Fragment$$ViewBinder<T extends me.dorbevo.talk.android.phone.fragment.competition.FaceInfoStep2Fragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_faceinform_phone, "field 'tvFaceinformPhone'");
    target.tvFaceinformPhone = finder.castView(view, R.id.tv_faceinform_phone, "field 'tvFaceinformPhone'");
    view = finder.findRequiredView(source, R.id.edt_faceinform_yzm, "field 'edtFaceinformYzm'");
    target.edtFaceinformYzm = finder.castView(view, R.id.edt_faceinform_yzm, "field 'edtFaceinformYzm'");
    // The resource id is spelled edt_faceinfo_password while the field is edtFaceinformPassword;
    // only the id is used for the lookup.
    view = finder.findRequiredView(source, R.id.edt_faceinfo_password, "field 'edtFaceinformPassword'");
    target.edtFaceinformPassword = finder.castView(view, R.id.edt_faceinfo_password, "field 'edtFaceinformPassword'");
    // Each listener passes the clicked view p0 through unchanged, so onViewClicked can switch on
    // p0.getId(). Each of the four views gets its own listener instance.
    view = finder.findRequiredView(source, R.id.iv_faceinfo_seepassword, "field 'ivFaceinformSeepassword' and method 'onViewClicked'");
    target.ivFaceinformSeepassword = finder.castView(view, R.id.iv_faceinfo_seepassword, "field 'ivFaceinformSeepassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_faceinfo_toface, "field 'btnFaceinformToface' and method 'onViewClicked'");
    target.btnFaceinformToface = finder.castView(view, R.id.btn_faceinfo_toface, "field 'btnFaceinformToface'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The countdown view is bound as a clickable target too. The fragment turns its clickability
    // off and on as the countdown runs, which decides whether this listener can fire.
    view = finder.findRequiredView(source, R.id.tv_faceinform_yzm, "field 'tvFaceinformYzm' and method 'onViewClicked'");
    target.tvFaceinformYzm = finder.castView(view, R.id.tv_faceinform_yzm, "field 'tvFaceinformYzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_faceinfo_commit, "field 'btnFaceinformCommit' and method 'onViewClicked'");
    target.btnFaceinformCommit = finder.castView(view, R.id.btn_faceinfo_commit, "field 'btnFaceinformCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two layouts get no listener. The fragment switches their visibility after a face capture
    // and later reads the finish layout's visibility to decide whether submit is enabled.
    view = finder.findRequiredView(source, R.id.layout_face_start, "field 'mLayoutFaceStart'");
    target.mLayoutFaceStart = finder.castView(view, R.id.layout_face_start, "field 'mLayoutFaceStart'");
    view = finder.findRequiredView(source, R.id.layout_face_finish, "field 'mLayoutFaceFinish'");
    target.mLayoutFaceFinish = finder.castView(view, R.id.layout_face_finish, "field 'mLayoutFaceFinish'");
  }

  /**
   * Only fields are cleared here; the listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvFaceinformPhone = null;
    target.edtFaceinformYzm = null;
    target.edtFaceinformPassword = null;
    target.ivFaceinformSeepassword = null;
    target.btnFaceinformToface = null;
    target.tvFaceinformYzm = null;
    target.btnFaceinformCommit = null;
    target.mLayoutFaceStart = null;
    target.mLayoutFaceFinish = null;
  }
}
