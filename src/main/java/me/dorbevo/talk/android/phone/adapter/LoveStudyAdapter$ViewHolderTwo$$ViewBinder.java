/*
 * Fills the image and five text fields of a LoveStudyAdapter.ViewHolderTwo from one course row's
 * item view when ButterKnife binds it. Each view is found with findRequiredView and then cast with
 * castView, so a missing id or a view of the wrong type fails the bind instead of leaving a null
 * or mistyped field. unbind nulls all six fields, so the holder keeps no views after it is
 * released.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import me.dorbevo.talk.newandroid.phone.R;

public class LoveStudyAdapter$ViewHolderTwo$$ViewBinder<T extends LoveStudyAdapter.ViewHolderTwo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_immage, "field 'ivImmage'");
    target.ivImmage = finder.castView(view, R.id.iv_immage, "field 'ivImmage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  @Override public void unbind(T target) {
    target.ivImmage = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvPrice = null;
  }
}
