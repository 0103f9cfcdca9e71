/*
 * Binds the view fields of WatchRecordActivity_t to views in its layout by resource id, and sends
 * clicks on four of them to the target's single onViewClicked handler. bind looks up each view
 * with ButterKnife's Finder, casts it to the field's declared type and stores it on the target.
 * unbind sets every field that bind assigned back to null. Any field added to one method must be
 * added to the other, and the base binder's work always runs first in both.
 */
package me.dorbevo.talk.android.phone.activity;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * The type parameter is bounded by the activity, so the binder can write the activity's
 * package-private fields directly from this same package.
 */
public class WatchRecordActivity_t$$ViewBinder<T extends WatchRecordActivity_t> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base activity's own bindings are done before this class adds the fields declared on
        // the subclass.
        super.bind(finder, target, source);

        View view;
        // The description string is only used in the error thrown when the id is missing from the
        // layout. It names both the field and the method because this view is stored and also gets
        // a listener.
        view = finder.findRequiredView(source, R.id.watch_record_ImageView_background, "field 'watchRecordImageViewBackground' and method 'onViewClicked'");
        target.watchRecordImageViewBackground = finder.castView(view, R.id.watch_record_ImageView_background, "field 'watchRecordImageViewBackground'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession. All
        // four clickable views forward to the same onViewClicked, which tells them apart with a
        // switch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.watch_record_ImageView_locked, "field 'watchRecordImageViewLocked' and method 'onViewClicked'");
        target.watchRecordImageViewLocked = finder.castView(view, R.id.watch_record_ImageView_locked, "field 'watchRecordImageViewLocked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that need no click listener are found and cast in one expression, because the
        // local view variable is not needed afterwards.
        target.watchLockbook = finder.castView(finder.findRequiredView(source, R.id.watch_lockbook, "field 'watchLockbook'"), R.id.watch_lockbook, "field 'watchLockbook'");
        target.watchRecordTextViewText = finder.castView(finder.findRequiredView(source, R.id.watch_record_TextView_text, "field 'watchRecordTextViewText'"), R.id.watch_record_TextView_text, "field 'watchRecordTextViewText'");
        target.watchRecordImageViewGoldConis = finder.castView(finder.findRequiredView(source, R.id.watch_record_ImageView_gold_conis, "field 'watchRecordImageViewGoldConis'"), R.id.watch_record_ImageView_gold_conis, "field 'watchRecordImageViewGoldConis'");
        target.watchRecordRelativeLayoutGetGold = finder.castView(finder.findRequiredView(source, R.id.watch_record_RelativeLayout_get_gold, "field 'watchRecordRelativeLayoutGetGold'"), R.id.watch_record_RelativeLayout_get_gold, "field 'watchRecordRelativeLayoutGetGold'");
        target.watchRecordImageViewPowderBottom = finder.castView(finder.findRequiredView(source, R.id.watch_record_ImageView_powder_bottom, "field 'watchRecordImageViewPowderBottom'"), R.id.watch_record_ImageView_powder_bottom, "field 'watchRecordImageViewPowderBottom'");
        view = finder.findRequiredView(source, R.id.watch_record_ImageView_back, "field 'watchRecordImageViewBack' and method 'onViewClicked'");
        target.watchRecordImageViewBack = finder.castView(view, R.id.watch_record_ImageView_back, "field 'watchRecordImageViewBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.watch_record_ImageView_books_icon, "field 'watchRecordImageViewBooksIcon' and method 'onViewClicked'");
        target.watchRecordImageViewBooksIcon = finder.castView(view, R.id.watch_record_ImageView_books_icon, "field 'watchRecordImageViewBooksIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.watchRecordImageViewCactus = finder.castView(finder.findRequiredView(source, R.id.watch_record_ImageView_cactus, "field 'watchRecordImageViewCactus'"), R.id.watch_record_ImageView_cactus, "field 'watchRecordImageViewCactus'");
        target.watchRecordImageViewBigGold = finder.castView(finder.findRequiredView(source, R.id.watch_record_ImageView_big_gold, "field 'watchRecordImageViewBigGold'"), R.id.watch_record_ImageView_big_gold, "field 'watchRecordImageViewBigGold'");
        target.watchRecordImageViewGroup = finder.castView(finder.findRequiredView(source, R.id.watch_record_ImageView_group, "field 'watchRecordImageViewGroup'"), R.id.watch_record_ImageView_group, "field 'watchRecordImageViewGroup'");
        target.watchRecordImageViewFinger = finder.castView(finder.findRequiredView(source, R.id.watch_record_ImageView_finger, "field 'watchRecordImageViewFinger'"), R.id.watch_record_ImageView_finger, "field 'watchRecordImageViewFinger'");
        target.goldRl = finder.castView(finder.findRequiredView(source, R.id.gold_rl, "field 'goldRl'"), R.id.gold_rl, "field 'goldRl'");
        target.headLayout = finder.castView(finder.findRequiredView(source, R.id.head_layout, "field 'headLayout'"), R.id.head_layout, "field 'headLayout'");
        // The field is bound to whatever view has id a1. The id is not derived from the field
        // name, so renaming either side does not break the binding.
        target.gradeIcon = finder.castView(finder.findRequiredView(source, R.id.a1, "field 'gradeIcon'"), R.id.a1, "field 'gradeIcon'");
        target.watchGread = finder.castView(finder.findRequiredView(source, R.id.watch_gread, "field 'watchGread'"), R.id.watch_gread, "field 'watchGread'");
        target.priceIcon = finder.castView(finder.findRequiredView(source, R.id.a2, "field 'priceIcon'"), R.id.a2, "field 'priceIcon'");
        target.watchPrice = finder.castView(finder.findRequiredView(source, R.id.watch_price, "field 'watchPrice'"), R.id.watch_price, "field 'watchPrice'");
        target.textDe = finder.castView(finder.findRequiredView(source, R.id.text_de, "field 'textDe'"), R.id.text_de, "field 'textDe'");
        target.watchRecordTextViewBooksName = finder.castView(finder.findRequiredView(source, R.id.watch_record_TextView_books_name, "field 'watchRecordTextViewBooksName'"), R.id.watch_record_TextView_books_name, "field 'watchRecordTextViewBooksName'");
        target.watchRecordTextViewLearnNumber = finder.castView(finder.findRequiredView(source, R.id.watch_record_TextView_learn_number, "field 'watchRecordTextViewLearnNumber'"), R.id.watch_record_TextView_learn_number, "field 'watchRecordTextViewLearnNumber'");
    }

    /**
     * All 22 fields assigned in bind are nulled here, so the activity stops holding the views. The
     * click listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.watchRecordImageViewBackground = null;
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
        target.goldRl = null;
        target.headLayout = null;
        target.gradeIcon = null;
        target.watchGread = null;
        target.priceIcon = null;
        target.watchPrice = null;
        target.textDe = null;
        target.watchRecordTextViewBooksName = null;
        target.watchRecordTextViewLearnNumber = null;
    }
}
