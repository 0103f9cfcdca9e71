/*
 * Binds every view field and click handler that VipIndexActivity uses, and clears those fields
 * again on unbind. bind first lets the parent binder handle the base activity's views, then looks
 * up each id in source and casts it into the matching field on the target. Eight of the views also
 * get a debouncing click listener that forwards to the activity's single onClick method, which
 * dispatches on the view id. unbind also runs the parent first and then sets each field bound here
 * back to null.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.android.phone.view.MyScrollList;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * The type bound lets this binder serve VipIndexActivity or any subclass of it, and extending the
 * base binder means the base activity's fields are bound by the same call.
 */
public class VipIndexActivity$$ViewBinder<T extends VipIndexActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up in source, and castView converts
   * the result to the field's declared type. The quoted description is only used in the exception
   * thrown when the id is absent or the view has the wrong type, so a layout lacking any one of
   * these ids makes the whole bind fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the parent binder first, so views the base activity needs are in place before this
    // class's fields are filled.
    super.bind(finder, target, source);

    // One local is reused for every lookup, so each setOnClickListener call must come right after
    // the lookup of its own view, before the next assignment replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.vip_service_list, "field 'vip_service_list'");
    target.vip_service_list = finder.castView(view, R.id.vip_service_list, "field 'vip_service_list'");
    view = finder.findRequiredView(source, R.id.myscroll, "field 'myscroll'");
    target.myscroll = finder.castView(view, R.id.myscroll, "field 'myscroll'");
    view = finder.findRequiredView(source, R.id.service_logo_im, "field 'service_logo_im'");
    target.service_logo_im = finder.castView(view, R.id.service_logo_im, "field 'service_logo_im'");
    // The listener below is attached to the same object that is cast into enter_btn; the field is
    // a LinearLayout, so castView fails if the layout uses another view type for this id.
    view = finder.findRequiredView(source, R.id.enter_btn, "field 'enter_btn' and method 'onClick'");
    target.enter_btn = finder.castView(view, R.id.enter_btn, "field 'enter_btn'");
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable has
    // run on the main thread. doClick hands the view to the activity's onClick, which picks its
    // action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.open_end_time, "field 'open_end_time'");
    target.open_end_time = finder.castView(view, R.id.open_end_time, "field 'open_end_time'");
    view = finder.findRequiredView(source, R.id.open_start_time, "field 'open_start_time'");
    target.open_start_time = finder.castView(view, R.id.open_start_time, "field 'open_start_time'");
    view = finder.findRequiredView(source, R.id.open_time_tip, "field 'open_time_tip'");
    target.open_time_tip = finder.castView(view, R.id.open_time_tip, "field 'open_time_tip'");
    view = finder.findRequiredView(source, R.id.vip_type, "field 'vip_type'");
    target.vip_type = finder.castView(view, R.id.vip_type, "field 'vip_type'");
    // Setting a click listener makes the view clickable. The activity's toStart switches this
    // button and probation_level_rl back to not clickable after binding, which is why it must run
    // after this method.
    view = finder.findRequiredView(source, R.id.probation_btn, "field 'probation_btn' and method 'onClick'");
    target.probation_btn = finder.castView(view, R.id.probation_btn, "field 'probation_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.open_name_tx, "field 'open_name_tx'");
    target.open_name_tx = finder.castView(view, R.id.open_name_tx, "field 'open_name_tx'");
    view = finder.findRequiredView(source, R.id.open_status_iv, "field 'open_status_iv'");
    target.open_status_iv = finder.castView(view, R.id.open_status_iv, "field 'open_status_iv'");
    view = finder.findRequiredView(source, R.id.open_head_im, "field 'open_head_im'");
    target.open_head_im = finder.castView(view, R.id.open_head_im, "field 'open_head_im'");
    view = finder.findRequiredView(source, R.id.probation_level_rl, "field 'probation_level_rl' and method 'onClick'");
    target.probation_level_rl = finder.castView(view, R.id.probation_level_rl, "field 'probation_level_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.probation_level_tv, "field 'probation_level_tv'");
    target.probation_level_tv = finder.castView(view, R.id.probation_level_tv, "field 'probation_level_tv'");
    view = finder.findRequiredView(source, R.id.probation_top_rl, "field 'probation_top_rl'");
    target.probation_top_rl = finder.castView(view, R.id.probation_top_rl, "field 'probation_top_rl'");
    view = finder.findRequiredView(source, R.id.open_top_rl, "field 'open_top_rl'");
    target.open_top_rl = finder.castView(view, R.id.open_top_rl, "field 'open_top_rl'");
    view = finder.findRequiredView(source, R.id.enter_rl, "field 'enter_rl'");
    target.enter_rl = finder.castView(view, R.id.enter_rl, "field 'enter_rl'");
    view = finder.findRequiredView(source, R.id.vip_qq_ll, "field 'vip_qq_ll' and method 'onClick'");
    target.vip_qq_ll = finder.castView(view, R.id.vip_qq_ll, "field 'vip_qq_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.probation_tip, "field 'probation_tip'");
    target.probation_tip = finder.castView(view, R.id.probation_tip, "field 'probation_tip'");
    view = finder.findRequiredView(source, R.id.img_vip_expire, "field 'img_vip_expire'");
    target.img_vip_expire = finder.castView(view, R.id.img_vip_expire, "field 'img_vip_expire'");
    // onClick has no case for this image's id, so a tap is taken by this listener and nothing
    // further happens.
    view = finder.findRequiredView(source, R.id.img_guiding_picture, "field 'img_guiding_picture' and method 'onClick'");
    target.img_guiding_picture = finder.castView(view, R.id.img_guiding_picture, "field 'img_guiding_picture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_guiding_picture, "field 'rl_guiding_picture'");
    target.rl_guiding_picture = finder.castView(view, R.id.rl_guiding_picture, "field 'rl_guiding_picture'");
    view = finder.findRequiredView(source, R.id.img_guiding_konw, "field 'img_guiding_konw' and method 'onClick'");
    target.img_guiding_konw = finder.castView(view, R.id.img_guiding_konw, "field 'img_guiding_konw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // goback and goback1 both reach the finish() case in onClick, so either one closes the page.
    view = finder.findRequiredView(source, R.id.goback, "field 'goback' and method 'onClick'");
    target.goback = finder.castView(view, R.id.goback, "field 'goback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goback1, "field 'goback1' and method 'onClick'");
    target.goback1 = finder.castView(view, R.id.goback1, "field 'goback1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the parent's fields first, then sets each field bound above to null so the activity no
   * longer holds these views. The click listeners stay attached to the views themselves, and any
   * code that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.vip_service_list = null;
    target.myscroll = null;
    target.service_logo_im = null;
    target.enter_btn = null;
    target.progressBar = null;
    target.open_end_time = null;
    target.open_start_time = null;
    target.open_time_tip = null;
    target.vip_type = null;
    target.probation_btn = null;
    target.open_name_tx = null;
    target.open_status_iv = null;
    target.open_head_im = null;
    target.probation_level_rl = null;
    target.probation_level_tv = null;
    target.probation_top_rl = null;
    target.open_top_rl = null;
    target.enter_rl = null;
    target.vip_qq_ll = null;
    target.probation_tip = null;
    target.img_vip_expire = null;
    target.img_guiding_picture = null;
    target.rl_guiding_picture = null;
    target.img_guiding_konw = null;
    target.goback = null;
    target.goback1 = null;
  }
}
