/*
 * Binds a LiveFragment2's view fields to the views of its inflated layout and later clears them.
 * bind looks up each required id through the finder, casts the view to the field's type and stores
 * it on the target. For the four ids that also have a click handler, it sets a debouncing listener
 * that passes the clicked view to target.onClick, where the view id picks the action. unbind sets
 * the same fourteen fields back to null, so fragment code that reads those fields after unbind and
 * before the next bind gets null.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.android.phone.view.CustomSwipeToRefresh;
import me.dorbevo.talk.android.phone.view.ZBClassListView;
import me.dorbevo.talk.newandroid.phone.R;

public class LiveFragment2$$ViewBinder<T extends  LiveFragment2 > implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is not in the source.
        // castView then checks the view against the field's type and uses the same description in
        // its error.
        target.listViewClass = (ZBClassListView)finder.castView((View) finder.findRequiredView(source, R.id.lv_list_class, "field 'listViewClass'"), R.id.lv_list_class, "field 'listViewClass'");
        target.imageCar = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.image_car, "field 'imageCar'"), R.id.image_car, "field 'imageCar'");
        target.ll_zzyg_top = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.ll_zzyg_top, "field 'll_zzyg_top'"), R.id.ll_zzyg_top, "field 'll_zzyg_top'");
        // One local is reused for the four views that need both a field and a click listener, so
        // each of those ids is looked up only once.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_car, "field 'rl_car' and method 'onClick'");
        target.rl_car = (RelativeLayout)finder.castView(view, R.id.rl_car, "field 'rl_car'");
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap calls target.onClick once. The click is passed on as the
        // view itself, and onClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener () {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_addNum = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_addNum, "field 'tv_addNum'"), R.id.tv_addNum, "field 'tv_addNum'");
        target.tvPayNum = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_num, "field 'tvPayNum'"), R.id.tv_pay_num, "field 'tvPayNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = (TextView)finder.castView(view, R.id.tv_pay, "field 'tvPay'");
        view.setOnClickListener(new DebouncingOnClickListener () {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_zb_delete, "field 'ivZbDelete' and method 'onClick'");
        target.ivZbDelete = (LinearLayout)finder.castView(view, R.id.iv_zb_delete, "field 'ivZbDelete'");
        view.setOnClickListener(new DebouncingOnClickListener () {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_wait_pay, "field 'llWaitPay' and method 'onClick'");
        target.llWaitPay = (LinearLayout)finder.castView(view, R.id.ll_wait_pay, "field 'llWaitPay'");
        view.setOnClickListener(new DebouncingOnClickListener () {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.swipe_frash = (CustomSwipeToRefresh)finder.castView((View) finder.findRequiredView(source, R.id.swipe_frash, "field 'swipe_frash'"), R.id.swipe_frash, "field 'swipe_frash'");
        target.titleStudent = (RelativeLayout)finder.castView((View) finder.findRequiredView(source, R.id.title_student, "field 'titleStudent'"), R.id.title_student, "field 'titleStudent'");
        target.tvYear = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'"), R.id.tv_year, "field 'tvYear'");
        target.llAllClass = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.ll_allClass, "field 'llAllClass'"), R.id.ll_allClass, "field 'llAllClass'");
        // A plain View field needs no cast, so only the lookup is done here.
        target.view_zb1 = (View)finder.findRequiredView(source, R.id.view_zb1, "field 'view_zb1'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the fragment's hold on the old view tree. These are the
        // same fourteen fields that bind set.
        target.listViewClass = null;
        target.imageCar = null;
        target.ll_zzyg_top = null;
        target.rl_car = null;
        target.tv_addNum = null;
        target.tvPayNum = null;
        target.tvPay = null;
        target.ivZbDelete = null;
        target.llWaitPay = null;
        target.swipe_frash = null;
        target.titleStudent = null;
        target.tvYear = null;
        target.llAllClass = null;
        target.view_zb1 = null;
    }
}
