/*
 * Binds the views of WatchRecordActivity's layout to its annotated fields and routes taps on four
 * of them to its single onViewClicked handler. bind runs the parent binder first, then looks up
 * each view by id through the Finder, casts it to the field's declared type and stores it on the
 * target. unbind calls the parent and then nulls the same nineteen fields, so the activity no
 * longer holds these views. Every lookup is required, so a layout without one of these ids fails
 * during bind instead of leaving a null field.
 */
package me.dorbevo.talk.android.phone.activity;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.android.phone.view.RoundAngleImageView;
import me.dorbevo.talk.newandroid.phone.R;

public class WatchRecordActivity$$ViewBinder<T extends WatchRecordActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * Calls the parent's bind before setting these fields. source is the object the views are
   * searched in. The description strings are used only in the error raised when an id is missing
   * or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // This holder is reused for each view that needs both a field and a click listener, so such a
    // view is looked up once, cast into its field, and then given its listener.
    View view;
    // The lock icon is both a field and a click target, so its description names the field and
    // onViewClicked together.
    view = finder.findRequiredView(source, R.id.watch_record_ImageView_locked, "field 'watchRecordImageViewLocked' and method 'onViewClicked'");
    target.watchRecordImageViewLocked = finder.castView(view, R.id.watch_record_ImageView_locked, "field 'watchRecordImageViewLocked'");
    // The debouncing listener drops clicks that arrive in quick succession. It passes each
    // remaining click on with the clicked view, so onViewClicked can switch on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // These views get no listener, so the lookup and the cast happen in one expression.
    target.watchLockbook = finder.castView(finder.findRequiredView(source, R.id.watch_lockbook, "field 'watchLockbook'"), R.id.watch_lockbook, "field 'watchLockbook'");
    target.watchRecordTextViewText = finder.castView(finder.findRequiredView(source, R.id.watch_record_TextView_text, "field 'watchRecordTextViewText'"), R.id.watch_record_TextView_text, "field 'watchRecordTextViewText'");
    target.watchRecordImageViewGoldConis = finder.castView(finder.findRequiredView(source, R.id.watch_record_ImageView_gold_conis, "field 'watchRecordImageViewGoldConis'"), R.id.watch_record_ImageView_gold_conis, "field 'watchRecordImageViewGoldConis'");
    target.watchRecordRelativeLayoutGetGold = finder.castView(finder.findRequiredView(source, R.id.watch_record_RelativeLayout_get_gold, "field 'watchRecordRelativeLayoutGetGold'"), R.id.watch_record_RelativeLayout_get_gold, "field 'watchRecordRelativeLayoutGetGold'");
    target.watchRecordImageViewPowderBottom = finder.castView(finder.findRequiredView(source, R.id.watch_record_ImageView_powder_bottom, "field 'watchRecordImageViewPowderBottom'"), R.id.watch_record_ImageView_powder_bottom, "field 'watchRecordImageViewPowderBottom'");
    view = finder.findRequiredView(source, R.id.watch_record_ImageView_back, "field 'watchRecordImageViewBack' and method 'onViewClicked'");
    target.watchRecordImageViewBack = finder.castView(view, R.id.watch_record_ImageView_back, "field 'watchRecordImageViewBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.watch_record_ImageView_books_icon, "field 'watchRecordImageViewBooksIcon' and method 'onViewClicked'");
    target.watchRecordImageViewBooksIcon = finder.castView(view, R.id.watch_record_ImageView_books_icon, "field 'watchRecordImageViewBooksIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    target.watchRecordImageViewCactus = finder.castView(finder.findRequiredView(source, R.id.watch_record_ImageView_cactus, "field 'watchRecordImageViewCactus'"), R.id.watch_record_ImageView_cactus, "field 'watchRecordImageViewCactus'");
    target.watchRecordImageViewBigGold = finder.castView(finder.findRequiredView(source, R.id.watch_record_ImageView_big_gold, "field 'watchRecordImageViewBigGold'"), R.id.watch_record_ImageView_big_gold, "field 'watchRecordImageViewBigGold'");
    target.watchRecordImageViewGroup = finder.castView(finder.findRequiredView(source, R.id.watch_record_ImageView_group, "field 'watchRecordImageViewGroup'"), R.id.watch_record_ImageView_group, "field 'watchRecordImageViewGroup'");
    target.watchRecordImageViewFinger = finder.castView(finder.findRequiredView(source, R.id.watch_record_ImageView_finger, "field 'watchRecordImageViewFinger'"), R.id.watch_record_ImageView_finger, "field 'watchRecordImageViewFinger'");
    target.headLayout = finder.castView(finder.findRequiredView(source, R.id.head_layout, "field 'headLayout'"), R.id.head_layout, "field 'headLayout'");
    // The ids a1 and a2 are bound to gradeIcon and priceIcon as the activity's annotations
    // declare. The quoted names are what the error message shows if a lookup fails.
    target.gradeIcon = finder.castView(finder.findRequiredView(source, R.id.a1, "field 'gradeIcon'"), R.id.a1, "field 'gradeIcon'");
    target.watchGread = finder.castView(finder.findRequiredView(source, R.id.watch_gread, "field 'watchGread'"), R.id.watch_gread, "field 'watchGread'");
    target.priceIcon = finder.castView(finder.findRequiredView(source, R.id.a2, "field 'priceIcon'"), R.id.a2, "field 'priceIcon'");
    target.watchPrice = finder.castView(finder.findRequiredView(source, R.id.watch_price, "field 'watchPrice'"), R.id.watch_price, "field 'watchPrice'");
    target.watchRecordTextViewBooksName = finder.castView(finder.findRequiredView(source, R.id.watch_record_TextView_books_name, "field 'watchRecordTextViewBooksName'"), R.id.watch_record_TextView_books_name, "field 'watchRecordTextViewBooksName'");
    target.watchRecordTextViewLearnNumber = finder.castView(finder.findRequiredView(source, R.id.watch_record_TextView_learn_number, "field 'watchRecordTextViewLearnNumber'"), R.id.watch_record_TextView_learn_number, "field 'watchRecordTextViewLearnNumber'");
    // The background gets a click listener but no field, which is why unbind never clears it.
    // onViewClicked takes no action for this id.
    view = finder.findRequiredView(source, R.id.watch_record_ImageView_background, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears exactly the fields that bind set, after the parent has cleared its own. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.watchRecordImageViewLocked = null;
    target.watchLockbook = null;
    target.watchRecordTextViewText = null;
    target.watchRecordImageViewGoldConis = null;
    target.watchRecordRelativeLayoutGetGold = null;
    target.watchRecordImageViewPowderBottom = null;
    target.watchRecordImageViewBack = null;
    target.watchRecordImageViewBooksIcon = null;
    target.watchRecordImageViewCactus = null;
    target.watchRecordImageViewBigGold = null;
    target.watchRecordImageViewGroup = null;
    target.watchRecordImageViewFinger = null;
    target.headLayout = null;
    target.gradeIcon = null;
    target.watchGread = null;
    target.priceIcon = null;
    target.watchPrice = null;
    target.watchRecordTextViewBooksName = null;
    target.watchRecordTextViewLearnNumber = null;
  }
}
