/*
 * Binds the order-confirmation views into LiveOrderActivity's fields and sends clicks on the pay
 * and back views to its onClick. unbind clears only the view fields.
 */
package me.dorbevo.talk.android.phone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class LiveOrderActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.LiveOrderActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The view with id title_tv is stored in orderTitleTv, so the field name differs from the
        // id. The quoted text only labels the error raised if the view is missing.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'orderTitleTv'");
        target.orderTitleTv = finder.castView(view, R.id.title_tv, "field 'orderTitleTv'");
        view = finder.findRequiredView(source, R.id.recyc_live_order, "field 'orderRecycView'");
        target.orderRecycView = finder.castView(view, R.id.recyc_live_order, "field 'orderRecycView'");
        view = finder.findRequiredView(source, R.id.tv_live_order_course_num, "field 'orderCourseNumTv'");
        target.orderCourseNumTv = finder.castView(view, R.id.tv_live_order_course_num, "field 'orderCourseNumTv'");
        view = finder.findRequiredView(source, R.id.tv_live_order_original_cost, "field 'orderOriginCost'");
        target.orderOriginCost = finder.castView(view, R.id.tv_live_order_original_cost, "field 'orderOriginCost'");
        view = finder.findRequiredView(source, R.id.tv_live_order_disco_cost, "field 'orderDiscountCost'");
        target.orderDiscountCost = finder.castView(view, R.id.tv_live_order_disco_cost, "field 'orderDiscountCost'");
        view = finder.findRequiredView(source, R.id.tv_order_disco_desc, "field 'orderDiscountDesc'");
        target.orderDiscountDesc = finder.castView(view, R.id.tv_order_disco_desc, "field 'orderDiscountDesc'");
        view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout'");
        // headLayout is declared as a plain View, so it is assigned directly without castView.
        target.headLayout = view;
        view = finder.findRequiredView(source, R.id.tv_live_order_pay, "method 'onClick'");
        // DebouncingOnClickListener ignores a click that comes in quick succession after one it
        // has just delivered, so a fast double tap on pay reaches onClick only once. The
        // activity's flag_repeat guards against later taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both views share one handler, and onClick tells them apart by view id.
        view = finder.findRequiredView(source, R.id.goback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        // The click listeners set in bind stay on the views. Only the fields are nulled.
        super.unbind(target);
        target.orderTitleTv = null;
        target.orderRecycView = null;
        target.orderCourseNumTv = null;
        target.orderOriginCost = null;
        target.orderDiscountCost = null;
        target.orderDiscountDesc = null;
        target.headLayout = null;
    }
}
