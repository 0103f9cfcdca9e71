/*
 * Fills the five view fields of a LiveOrderAdapter.OrderItemViewHolder from a row's views, and
 * nulls them on unbind. Each id is looked up with findRequiredView, so a layout without one of
 * them fails at bind time. castView converts each view to its field's type.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import me.dorbevo.talk.newandroid.phone.R;

public class LiveOrderAdapter$OrderItemViewHolder$$ViewBinder<T extends LiveOrderAdapter.OrderItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The select icon must exist in the layout even though the adapter only hides it.
    view = finder.findRequiredView(source, R.id.course_select_iv, "field 'mCourSelectImgView'");
    target.mCourSelectImgView = finder.castView(view, R.id.course_select_iv, "field 'mCourSelectImgView'");
    view = finder.findRequiredView(source, R.id.course_pic_iv, "field 'mCourImgView'");
    target.mCourImgView = finder.castView(view, R.id.course_pic_iv, "field 'mCourImgView'");
    view = finder.findRequiredView(source, R.id.course_name_tv, "field 'mCourNameTextView'");
    target.mCourNameTextView = finder.castView(view, R.id.course_name_tv, "field 'mCourNameTextView'");
    view = finder.findRequiredView(source, R.id.course_time_tv, "field 'mCourTimeTextView'");
    target.mCourTimeTextView = finder.castView(view, R.id.course_time_tv, "field 'mCourTimeTextView'");
    view = finder.findRequiredView(source, R.id.course_price_tv, "field 'mCourPriceTextView'");
    target.mCourPriceTextView = finder.castView(view, R.id.course_price_tv, "field 'mCourPriceTextView'");
  }

  /**
   * Clears exactly the fields bind set, dropping the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mCourSelectImgView = null;
    target.mCourImgView = null;
    target.mCourNameTextView = null;
    target.mCourTimeTextView = null;
    target.mCourPriceTextView = null;
  }
}
