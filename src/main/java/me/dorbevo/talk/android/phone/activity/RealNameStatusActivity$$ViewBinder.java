/*
 * Connects RealNameStatusActivity's view fields and click handling to its inflated layout, and
 * detaches them again. bind first lets the base binder fill the inherited fields. It then looks up
 * each of thirteen IDs as a required view, casts it to the field's declared type and stores it on
 * the target. The quoted description only names the field in the failure message when a view is
 * missing or of the wrong type. The title's left area and the two result buttons also get a
 * debouncing click listener that forwards to target.onViewClicked, so one handler serves all
 * three. unbind mirrors bind: it calls the base unbind, then clears every field bind set.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class RealNameStatusActivity$$ViewBinder<T extends RealNameStatusActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_title_left_image, "field 'btnTitleLeftImage'");
    target.btnTitleLeftImage = finder.castView(view, R.id.btn_title_left_image, "field 'btnTitleLeftImage'");
    view = finder.findRequiredView(source, R.id.btn_title_left_tv, "field 'btnTitleLeftTv'");
    target.btnTitleLeftTv = finder.castView(view, R.id.btn_title_left_tv, "field 'btnTitleLeftTv'");
    // The one lookup result both fills titleLeft and receives the click listener, so the view is
    // not searched for a second time.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // DebouncingOnClickListener drops taps that come right after an accepted one, so a quick
    // double tap reaches onViewClicked once instead of starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_middle, "field 'titleMiddle'");
    target.titleMiddle = finder.castView(view, R.id.title_middle, "field 'titleMiddle'");
    view = finder.findRequiredView(source, R.id.image_play_icon, "field 'imagePlayIcon'");
    target.imagePlayIcon = finder.castView(view, R.id.image_play_icon, "field 'imagePlayIcon'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.image_idea, "field 'imageIdea'");
    target.imageIdea = finder.castView(view, R.id.image_idea, "field 'imageIdea'");
    view = finder.findRequiredView(source, R.id.li_search, "field 'liSearch'");
    target.liSearch = finder.castView(view, R.id.li_search, "field 'liSearch'");
    view = finder.findRequiredView(source, R.id.include_realname_auditing, "field 'includeRealnameAuditing'");
    target.includeRealnameAuditing = finder.castView(view, R.id.include_realname_auditing, "field 'includeRealnameAuditing'");
    // The success button is stored as a field and also routed to onViewClicked, where its ID
    // selects the live-broadcast branch.
    view = finder.findRequiredView(source, R.id.btn_real_name_success, "field 'btnRealNameSuccess' and method 'onViewClicked'");
    target.btnRealNameSuccess = finder.castView(view, R.id.btn_real_name_success, "field 'btnRealNameSuccess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.include_realname_success, "field 'includeRealnameSuccess'");
    target.includeRealnameSuccess = finder.castView(view, R.id.include_realname_success, "field 'includeRealnameSuccess'");
    // The defeated button follows the same pattern; onViewClicked tells it apart from the other
    // two by its ID.
    view = finder.findRequiredView(source, R.id.btn_real_name_defeated, "field 'btnRealNameDefeated' and method 'onViewClicked'");
    target.btnRealNameDefeated = finder.castView(view, R.id.btn_real_name_defeated, "field 'btnRealNameDefeated'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.include_realname_defeated, "field 'includeRealnameDefeated'");
    target.includeRealnameDefeated = finder.castView(view, R.id.include_realname_defeated, "field 'includeRealnameDefeated'");
  }

  /**
   * Clears references only after the base class has cleared its own, reversing the order of bind,
   * so no bound view stays reachable from the target.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnTitleLeftImage = null;
    target.btnTitleLeftTv = null;
    target.titleLeft = null;
    target.titleMiddle = null;
    target.imagePlayIcon = null;
    target.titleRight = null;
    target.imageIdea = null;
    target.liSearch = null;
    target.includeRealnameAuditing = null;
    target.btnRealNameSuccess = null;
    target.includeRealnameSuccess = null;
    target.btnRealNameDefeated = null;
    target.includeRealnameDefeated = null;
  }
}
