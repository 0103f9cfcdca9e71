/*
 * Binds the check-in activity's views to its fields and clears them again. bind first lets the
 * parent binder fill the base activity's fields. It then looks up each required view by id in
 * source and assigns it, cast, to the matching field of target. unbind reverses this: the parent
 * clears its fields, then every field assigned here is set back to null. Both methods list the
 * same fields, so adding a bound view means adding both a lookup here and a null assignment in
 * unbind.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * The type parameter lets a binder for a subclass of the activity reuse this one through super
 * calls, the same way this class builds on BaseAppCompatActivity$$ViewBinder.
 */
public class StudentHomeworkCheckinActivity$$ViewBinder<T extends StudentHomeworkCheckinActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    /**
     * source is the object searched for views, in the way finder defines. super.bind runs first so
     * the base activity's fields are bound before the ones below.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws an exception that quotes the description string when the id is
        // absent from the layout, so every view listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        // castView casts the found view to the field's declared type; if the layout's view is of
        // another class, this fails with the same description.
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'iv_user_avatar'");
        target.iv_user_avatar = finder.castView(view, R.id.iv_user_avatar, "field 'iv_user_avatar'");
        view = finder.findRequiredView(source, R.id.iv_lottery_img, "field 'iv_lottery_img'");
        target.iv_lottery_img = finder.castView(view, R.id.iv_lottery_img, "field 'iv_lottery_img'");
        view = finder.findRequiredView(source, R.id.checkin_view_container, "field 'checkin_view_container'");
        target.checkin_view_container = finder.castView(view, R.id.checkin_view_container, "field 'checkin_view_container'");
        view = finder.findRequiredView(source, R.id.tv_lucky_draw_info, "field 'tv_lucky_draw_info'");
        target.tv_lucky_draw_info = finder.castView(view, R.id.tv_lucky_draw_info, "field 'tv_lucky_draw_info'");
        view = finder.findRequiredView(source, R.id.tv_checkin_icon_title, "field 'tv_checkin_icon_title'");
        target.tv_checkin_icon_title = finder.castView(view, R.id.tv_checkin_icon_title, "field 'tv_checkin_icon_title'");
        view = finder.findRequiredView(source, R.id.tv_checkin, "field 'tv_checkin'");
        target.tv_checkin = finder.castView(view, R.id.tv_checkin, "field 'tv_checkin'");
        view = finder.findRequiredView(source, R.id.ll_checkin_coin_co, "field 'll_checkin_coin_co'");
        target.ll_checkin_coin_co = finder.castView(view, R.id.ll_checkin_coin_co, "field 'll_checkin_coin_co'");
        view = finder.findRequiredView(source, R.id.tv_checkin_my_coin, "field 'tv_checkin_my_coin'");
        target.tv_checkin_my_coin = finder.castView(view, R.id.tv_checkin_my_coin, "field 'tv_checkin_my_coin'");
        view = finder.findRequiredView(source, R.id.tv_lucky_draw_left, "field 'tv_lucky_draw_left'");
        target.tv_lucky_draw_left = finder.castView(view, R.id.tv_lucky_draw_left, "field 'tv_lucky_draw_left'");
        view = finder.findRequiredView(source, R.id.iv_lucky_draw_btn, "field 'iv_lucky_draw_btn'");
        target.iv_lucky_draw_btn = finder.castView(view, R.id.iv_lucky_draw_btn, "field 'iv_lucky_draw_btn'");
        view = finder.findRequiredView(source, R.id.btn_coin_change, "field 'btn_coin_change'");
        target.btn_coin_change = finder.castView(view, R.id.btn_coin_change, "field 'btn_coin_change'");
        // The seven day icons are bound here in day order, and the three coin images follow; the
        // activity picks among them using the current sign-in day.
        view = finder.findRequiredView(source, R.id.iv_checkin_icon_1, "field 'iv_checkin_icon_1'");
        target.iv_checkin_icon_1 = finder.castView(view, R.id.iv_checkin_icon_1, "field 'iv_checkin_icon_1'");
        view = finder.findRequiredView(source, R.id.iv_checkin_icon_2, "field 'iv_checkin_icon_2'");
        target.iv_checkin_icon_2 = finder.castView(view, R.id.iv_checkin_icon_2, "field 'iv_checkin_icon_2'");
        view = finder.findRequiredView(source, R.id.iv_checkin_icon_3, "field 'iv_checkin_icon_3'");
        target.iv_checkin_icon_3 = finder.castView(view, R.id.iv_checkin_icon_3, "field 'iv_checkin_icon_3'");
        view = finder.findRequiredView(source, R.id.iv_checkin_icon_4, "field 'iv_checkin_icon_4'");
        target.iv_checkin_icon_4 = finder.castView(view, R.id.iv_checkin_icon_4, "field 'iv_checkin_icon_4'");
        view = finder.findRequiredView(source, R.id.iv_checkin_icon_5, "field 'iv_checkin_icon_5'");
        target.iv_checkin_icon_5 = finder.castView(view, R.id.iv_checkin_icon_5, "field 'iv_checkin_icon_5'");
        view = finder.findRequiredView(source, R.id.iv_checkin_icon_6, "field 'iv_checkin_icon_6'");
        target.iv_checkin_icon_6 = finder.castView(view, R.id.iv_checkin_icon_6, "field 'iv_checkin_icon_6'");
        view = finder.findRequiredView(source, R.id.iv_checkin_icon_7, "field 'iv_checkin_icon_7'");
        target.iv_checkin_icon_7 = finder.castView(view, R.id.iv_checkin_icon_7, "field 'iv_checkin_icon_7'");
        // The three coin images are the views that fly toward a day icon after the popup closes,
        // so each must exist even while hidden.
        view = finder.findRequiredView(source, R.id.iv_checkin_golden_icon1, "field 'iv_checkin_golden_icon1'");
        target.iv_checkin_golden_icon1 = finder.castView(view, R.id.iv_checkin_golden_icon1, "field 'iv_checkin_golden_icon1'");
        view = finder.findRequiredView(source, R.id.iv_checkin_golden_icon2, "field 'iv_checkin_golden_icon2'");
        target.iv_checkin_golden_icon2 = finder.castView(view, R.id.iv_checkin_golden_icon2, "field 'iv_checkin_golden_icon2'");
        view = finder.findRequiredView(source, R.id.iv_checkin_golden_icon3, "field 'iv_checkin_golden_icon3'");
        target.iv_checkin_golden_icon3 = finder.castView(view, R.id.iv_checkin_golden_icon3, "field 'iv_checkin_golden_icon3'");
        // The ad area and its image are bound last; the activity registers the container as a
        // click target.
        view = finder.findRequiredView(source, R.id.ll_ad_img_container, "field 'll_ad_img_container'");
        target.ll_ad_img_container = finder.castView(view, R.id.ll_ad_img_container, "field 'll_ad_img_container'");
        view = finder.findRequiredView(source, R.id.iv_ad_img, "field 'iv_ad_img'");
        target.iv_ad_img = finder.castView(view, R.id.iv_ad_img, "field 'iv_ad_img'");
    }

    /**
     * The parent's fields are cleared first, then every field bound in bind, so the activity keeps
     * no view references after unbinding.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.title_tv = null;
        target.iv_user_avatar = null;
        target.iv_lottery_img = null;
        target.checkin_view_container = null;
        target.tv_lucky_draw_info = null;
        target.tv_checkin_icon_title = null;
        target.tv_checkin = null;
        target.ll_checkin_coin_co = null;
        target.tv_checkin_my_coin = null;
        target.tv_lucky_draw_left = null;
        target.iv_lucky_draw_btn = null;
        target.btn_coin_change = null;
        target.iv_checkin_icon_1 = null;
        target.iv_checkin_icon_2 = null;
        target.iv_checkin_icon_3 = null;
        target.iv_checkin_icon_4 = null;
        target.iv_checkin_icon_5 = null;
        target.iv_checkin_icon_6 = null;
        target.iv_checkin_icon_7 = null;
        target.iv_checkin_golden_icon1 = null;
        target.iv_checkin_golden_icon2 = null;
        target.iv_checkin_golden_icon3 = null;
        target.ll_ad_img_container = null;
        target.iv_ad_img = null;
    }
}
