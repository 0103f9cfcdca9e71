/*
 * Connects a FaceInfoStep1Fragment to the views of its layout and wires the confirm button's click
 * to the fragment's onViewClicked. bind looks up each id under source through the finder and then
 * casts the view to the field's type. findRequiredView fails if the id is missing, and castView
 * fails if the type is wrong, so the layout must contain all six ids. The quoted strings only name
 * the member in that failure message. unbind clears the same six fields again.
 */
package me.dorbevo.talk.android.phone.fragment.competition;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class FaceInfoStep1Fragment$$ViewBinder<T extends me.dorbevo.talk.android.phone.fragment.competition.FaceInfoStep1Fragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_facenform_name, "field 'tvFacenformName'");
    target.tvFacenformName = finder.castView(view, R.id.tv_facenform_name, "field 'tvFacenformName'");
    view = finder.findRequiredView(source, R.id.tv_facenform_school, "field 'tvFacenformSchool'");
    target.tvFacenformSchool = finder.castView(view, R.id.tv_facenform_school, "field 'tvFacenformSchool'");
    view = finder.findRequiredView(source, R.id.tv_facenform_grade, "field 'tvFacenformGrade'");
    target.tvFacenformGrade = finder.castView(view, R.id.tv_facenform_grade, "field 'tvFacenformGrade'");
    view = finder.findRequiredView(source, R.id.tv_facenform_class, "field 'tvFacenformClass'");
    target.tvFacenformClass = finder.castView(view, R.id.tv_facenform_class, "field 'tvFacenformClass'");
    // The button found here is used both as the field and as the click target, so the listener
    // goes on that same view instance.
    view = finder.findRequiredView(source, R.id.btn_faceinform, "field 'btnFaceinform' and method 'onViewClicked'");
    target.btnFaceinform = finder.castView(view, R.id.btn_faceinform, "field 'btnFaceinform'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_grade, "field 'mLayoutGrade'");
    target.mLayoutGrade = finder.castView(view, R.id.layout_grade, "field 'mLayoutGrade'");
  }

  /**
   * unbind nulls every field that bind set, so the fragment keeps no view references afterwards;
   * the click listener stays on the button view itself.
   */
  @Override
  public void unbind(T target) {
    target.tvFacenformName = null;
    target.tvFacenformSchool = null;
    target.tvFacenformGrade = null;
    target.tvFacenformClass = null;
    target.btnFaceinform = null;
    target.mLayoutGrade = null;
  }
}
