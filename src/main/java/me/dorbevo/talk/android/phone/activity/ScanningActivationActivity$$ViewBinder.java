/*
 * Connects ScanningActivationActivity's eight view fields to its layout and clears them again.
 * bind first lets the superclass bind its own views, then looks up each id in source with
 * findRequiredView and converts it with castView to the field's declared type. This sets the
 * ZXingView, image, text and layout fields in one pass. The quoted description names the field in
 * the error if a view is absent or has another type. unbind runs the superclass unbind, then nulls
 * the same eight fields so the activity holds no view references after unbinding.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import me.dorbevo.talk.newandroid.phone.R;

public class ScanningActivationActivity$$ViewBinder<T extends ScanningActivationActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.zxingview, "field 'mQRCodeView'");
    target.mQRCodeView = finder.castView(view, R.id.zxingview, "field 'mQRCodeView'");
    view = finder.findRequiredView(source, R.id.open_img, "field 'open_img'");
    target.open_img = finder.castView(view, R.id.open_img, "field 'open_img'");
    view = finder.findRequiredView(source, R.id.tv_parse_error, "field 'tv_parse_error'");
    target.tv_parse_error = finder.castView(view, R.id.tv_parse_error, "field 'tv_parse_error'");
    view = finder.findRequiredView(source, R.id.goback, "field 'goback'");
    target.goback = finder.castView(view, R.id.goback, "field 'goback'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.title_scanning, "field 'title_scanning'");
    target.title_scanning = finder.castView(view, R.id.title_scanning, "field 'title_scanning'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    // The id title_right is bound to the field titleRight, not to a field named after the id.
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mQRCodeView = null;
    target.open_img = null;
    target.tv_parse_error = null;
    target.goback = null;
    target.title_tv = null;
    target.title_scanning = null;
    target.more = null;
    target.titleRight = null;
  }
}
