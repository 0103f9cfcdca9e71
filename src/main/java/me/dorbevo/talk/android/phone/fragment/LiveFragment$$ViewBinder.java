/*
 * Finds each view that LiveFragment binds by id in the inflated layout, casts it to the type of
 * the matching field, and stores it on the target fragment. unbind then sets those same fields
 * back to null. The two methods share no state of their own: bind fills the fields, unbind empties
 * them. Each field the fragment marks with @Bind has to appear in both methods for the pair to
 * stay consistent.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.support.design.R;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.youth.banner.Banner;

/**
 * Because T is bounded by LiveFragment, the binder works for LiveFragment and any subclass, and it
 * can write the package-private fields directly since it lives in the same package.
 */
public class LiveFragment$$ViewBinder<T extends me.dorbevo.talk.android.phone.fragment.LiveFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id here comes from the support design library's R, matching the @Bind on the
        // fragment's image field; every other view uses the app's own R.
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.title_tv, "field 'title_tv'");
        target.title_tv = (TextView) finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.title_tv, "field 'title_tv'");
        // No cast is needed because the fragment declares title_student as a plain View.
        view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.title_student, "field 'title_student'");
        target.title_student = view;
        view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.swipe_refresh, "field 'refreshLayout'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.swipe_refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.btn_more_class, "field 'btn_more_class'");
        target.btn_more_class = (Button) finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.btn_more_class, "field 'btn_more_class'");
        view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.ll_is_show, "field 'll_is_show'");
        target.ll_is_show = (LinearLayout) finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.ll_is_show, "field 'll_is_show'");
        view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.ll_scro, "field 'll_scro'");
        target.ll_scro = (LinearLayout) finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.ll_scro, "field 'll_scro'");
        view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.tv_add_book, "field 'tv_add_book'");
        target.tv_add_book = (TextView) finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.tv_add_book, "field 'tv_add_book'");
        view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.banner, "field 'banner'");
        target.banner = (Banner) finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.live_navigation_vpg, "field 'liveNavigationVpg'");
        target.liveNavigationVpg = (ViewPager) finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.live_navigation_vpg, "field 'liveNavigationVpg'");
        view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.live_navigation_points, "field 'liveNavigationPoints'");
        target.liveNavigationPoints = (LinearLayout) finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.live_navigation_points, "field 'liveNavigationPoints'");
        view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.rcy_courses_list, "field 'rcyCoursesList'");
        target.rcyCoursesList = (RecyclerView) finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.rcy_courses_list, "field 'rcyCoursesList'");
        // The layout must hold a LinearLayout under rl_play_prompt, because the field is a
        // LinearLayout and castView would fail on any other type.
        view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.rl_play_prompt, "field 'rlPlayPrompt'");
        target.rlPlayPrompt = (LinearLayout) finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.rl_play_prompt, "field 'rlPlayPrompt'");
        view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.tv_record_name, "field 'tvRecordName'");
        target.tvRecordName = (TextView) finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.tv_record_name, "field 'tvRecordName'");
        view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.rl_navigatio_view, "field 'rlNavigatioView'");
        target.rlNavigatioView = (RelativeLayout) finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.rl_navigatio_view, "field 'rlNavigatioView'");
        view = finder.findRequiredView(source, me.dorbevo.talk.newandroid.phone.R.id.li_hide_x, "field 'liHideX'");
        target.liHideX = (LinearLayout) finder.castView(view, me.dorbevo.talk.newandroid.phone.R.id.li_hide_x, "field 'liHideX'");
    }

    @Override
    public void unbind(T target) {
        target.image = null;
        target.title_tv = null;
        target.title_student = null;
        target.refreshLayout = null;
        target.btn_more_class = null;
        target.ll_is_show = null;
        target.ll_scro = null;
        target.tv_add_book = null;
        target.banner = null;
        target.liveNavigationVpg=null;
        target.liveNavigationPoints=null;
        target.rcyCoursesList = null;
        target.rlPlayPrompt = null;
        target.tvRecordName = null;
        target.rlNavigatioView = null;
        target.liHideX = null;
    }
}
