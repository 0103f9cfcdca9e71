/*
 * Copies the views of one course row into a LiveHomeOneAdapter.ViewHolder and clears them again.
 * bind looks up each id in source through the finder and requires that the view exists. It then
 * casts the view to the type of the matching field and stores it on target. unbind sets the same
 * nine fields back to null. The ViewHolder constructor's ButterKnife.bind call reaches this
 * binder, so the fields are filled before onBindViewHolder reads them.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.dorbevo.talk.newandroid.phone.R;

public class LiveHomeOneAdapter$ViewHolder$$ViewBinder<T extends LiveHomeOneAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used for reporting. findRequiredView fails, rather than returning
    // null, when source has no view with this id.
    view = finder.findRequiredView(source, R.id.iv_imageView, "field 'ivImageView'");
    // castView casts to the type of the field being assigned, here RoundedImageView, so a layout
    // view of another type fails at bind time.
    target.ivImageView = finder.castView(view, R.id.iv_imageView, "field 'ivImageView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_deail, "field 'tvDeail'");
    target.tvDeail = finder.castView(view, R.id.tv_deail, "field 'tvDeail'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.ll_class_detal, "field 'll_class_detal'");
    target.ll_class_detal = finder.castView(view, R.id.ll_class_detal, "field 'll_class_detal'");
    view = finder.findRequiredView(source, R.id.rl_live_clas, "field 'rl_live_clas'");
    target.rl_live_clas = finder.castView(view, R.id.rl_live_clas, "field 'rl_live_clas'");
    view = finder.findRequiredView(source, R.id.btn_class, "field 'btn_class'");
    target.btn_class = finder.castView(view, R.id.btn_class, "field 'btn_class'");
    // The adapter gives this tag layout a new TagAdapter on every bind, so only the view itself is
    // kept here.
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.id_flowlayout, "field 'flowLayout'");
  }

  /**
   * Nulls exactly the fields bind filled, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.ivImageView = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDeail = null;
    target.tvState = null;
    target.ll_class_detal = null;
    target.rl_live_clas = null;
    target.btn_class = null;
    target.flowLayout = null;
  }
}
