/*
 * Connects the shopping-cart screen's layout views to the matching fields of a
 * ShoppingCartActivity and routes their clicks to its onClick. bind first runs the base class
 * binding. It then looks up each required view by id, casts it to the field's type, stores it on
 * the target, and attaches a debouncing click listener to the four clickable views. unbind runs
 * the base class unbinding and then sets every field it bound back to null. bind must run before
 * the activity touches any of these fields, and unbind must not run while they are still needed.
 */
package me.dorbevo.talk.android.phone.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * The generic bound lets bind and unbind reach the package-visible view fields and the onClick
 * method of ShoppingCartActivity or a subclass.
 */
public class ShoppingCartActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.ShoppingCartActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Base-class views are bound before this screen's own views.
        super.bind(finder, target, source);

        View view;
        //实体类绑定的代码
        view = finder.findRequiredView(source, R.id.title_tv, "field 'shopCarTitleTv'");
        target.shopCarTitleTv = finder.castView(view, R.id.title_tv, "field 'shopCarTitleTv'");
        // findRequiredView fails if the id is not in the inflated layout, and the quoted
        // description names the field in that error; each pair of calls here depends on the
        // activity's layout containing the id.
        view = finder.findRequiredView(source, R.id.title_right, "field 'titleRightRl' and method 'onClick'");
        target.titleRightRl = finder.castView(view, R.id.title_right, "field 'titleRightRl'");
        // The debouncing listener ignores a click that arrives right after another one, so a quick
        // double tap reaches onClick only once; all four listeners forward the clicked view, and
        // onClick tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This id comes from the design support library's R class, not the app's, to match the
        // field's @Bind annotation in the activity.
        view = finder.findRequiredView(source, android.support.design.R.id.image, "field 'delImgView'");
        target.delImgView = finder.castView(view, android.support.design.R.id.image, "field 'delImgView'");
        view = finder.findRequiredView(source, R.id.image_teach, "field 'delTeachImgView'");
        target.delTeachImgView = finder.castView(view, R.id.image_teach, "field 'delTeachImgView'");
        view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout'");
        // The field is a plain View, so no cast is needed.
        target.headLayout = view;
        view = finder.findRequiredView(source, R.id.iv_shopcart_select_all, "field 'selectAllImage' and method 'onClick'");
        target.selectAllImage = finder.castView(view, R.id.iv_shopcart_select_all, "field 'selectAllImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shopcart_selectall, "field 'selectAllTv'");
        target.selectAllTv = finder.castView(view, R.id.tv_shopcart_selectall, "field 'selectAllTv'");
        view = finder.findRequiredView(source, R.id.tv_shopcart_totalprice, "field 'mTotalPriceTv'");
        target.mTotalPriceTv = finder.castView(view, R.id.tv_shopcart_totalprice, "field 'mTotalPriceTv'");
        view = finder.findRequiredView(source, R.id.tv_shopcart_discount_desc, "field 'discountDescTv'");
        target.discountDescTv = finder.castView(view, R.id.tv_shopcart_discount_desc, "field 'discountDescTv'");
        view = finder.findRequiredView(source, R.id.tv_shopcart_submit, "field 'mSubmitTv' and method 'onClick'");
        target.mSubmitTv = finder.castView(view, R.id.tv_shopcart_submit, "field 'mSubmitTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_live_empty, "field 'mEmptyRl'");
        target.mEmptyRl = finder.castView(view, R.id.rl_live_empty, "field 'mEmptyRl'");
        view = finder.findRequiredView(source, R.id.swipe_refr_shopcart, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refr_shopcart, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyc_shopcart, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyc_shopcart, "field 'mRecyclerView'");
        // This button gets a click handler only and has no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.btn_shopcar_see_course, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners stay attached to their views.
        super.unbind(target);
        //实体类绑定的代码
        target.shopCarTitleTv = null;
        target.titleRightRl = null;
        target.delImgView = null;
        target.delTeachImgView = null;
        target.headLayout = null;
        target.selectAllImage = null;
        target.selectAllTv = null;
        target.mTotalPriceTv = null;
        target.discountDescTv = null;
        target.mSubmitTv = null;
        target.mEmptyRl = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
