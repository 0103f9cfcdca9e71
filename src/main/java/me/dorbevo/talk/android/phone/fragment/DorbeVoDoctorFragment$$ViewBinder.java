/*
 * Connects each annotated view field of the fragment to its widget in the inflated layout, and
 * later clears those fields. ButterKnife.bind in the fragment's onCreateView looks up this class
 * by name and calls bind, so the fields are filled before toStart reads them. For every field,
 * bind asks the Finder for the view with the layout id, then casts it to the field's declared
 * type. unbind sets the same fields to null in the same order, so the fragment no longer holds the
 * old view tree. A field added to the fragment needs a matching pair of lines in both methods.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import me.dorbevo.talk.android.phone.view.MyScrollList;
import me.dorbevo.talk.android.phone.view.smilerefresh.PullToRefreshView;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * The type parameter is bounded by the fragment, so the generated code can write straight into the
 * package-private fields of a fragment instance or a subclass instance. This only works because
 * the binder sits in the same package as the fragment.
 */
public class DorbeVoDoctorFragment$$ViewBinder<T extends DorbeVoDoctorFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the root view given to ButterKnife.bind, and the Finder decides how to search
     * inside it. findRequiredView throws when the id is absent from the layout, so a layout change
     * that drops one of these ids fails at bind time instead of leaving a null field. The "field
     * '...'" text is used only in those error messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. Each value is only passed on to castView and
        // is never kept.
        View view;
        // The field is title_tv but the id is bd_tv. The description names the Java field, so a
        // missing or mistyped view is reported under the field name and not under the id.
        view = (View) finder.findRequiredView(source, R.id.bd_tv, "field 'title_tv'");
        // castView is generic and infers its target type from the field it is assigned to. For
        // this field that is TextView. If the layout puts a different widget class under this id,
        // the cast fails here with the field name in the message.
        target.title_tv = finder.castView(view, R.id.bd_tv, "field 'title_tv'");
        view = (View) finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
        view = (View) finder.findRequiredView(source, R.id.tv_max_score, "field 'tv_max_score'");
        target.tv_max_score = finder.castView(view, R.id.tv_max_score, "field 'tv_max_score'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_days, "field 'tv_total_days'");
        target.tv_total_days = finder.castView(view, R.id.tv_total_days, "field 'tv_total_days'");
        view = (View) finder.findRequiredView(source, R.id.tv_topic_name, "field 'tv_topic_name'");
        target.tv_topic_name = finder.castView(view, R.id.tv_topic_name, "field 'tv_topic_name'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_difference, "field 'tv_time_difference'");
        target.tv_time_difference = finder.castView(view, R.id.tv_time_difference, "field 'tv_time_difference'");
        view = (View) finder.findRequiredView(source, R.id.tv_stage_name, "field 'tv_stage_name'");
        target.tv_stage_name = finder.castView(view, R.id.tv_stage_name, "field 'tv_stage_name'");
        view = (View) finder.findRequiredView(source, R.id.tv_statg_time, "field 'tv_statg_time'");
        target.tv_statg_time = finder.castView(view, R.id.tv_statg_time, "field 'tv_statg_time'");
        view = (View) finder.findRequiredView(source, R.id.li_day_day_lian, "field 'li_day_day_lian'");
        target.li_day_day_lian = finder.castView(view, R.id.li_day_day_lian, "field 'li_day_day_lian'");
        view = (View) finder.findRequiredView(source, R.id.li_day_day_ti, "field 'li_day_day_ti'");
        target.li_day_day_ti = finder.castView(view, R.id.li_day_day_ti, "field 'li_day_day_ti'");
        view = (View) finder.findRequiredView(source, R.id.rl_phase_train, "field 'rl_phase_train'");
        target.rl_phase_train = finder.castView(view, R.id.rl_phase_train, "field 'rl_phase_train'");
        view = (View) finder.findRequiredView(source, R.id.li_phase_train, "field 'li_phase_train'");
        target.li_phase_train = finder.castView(view, R.id.li_phase_train, "field 'li_phase_train'");
        view = (View) finder.findRequiredView(source, R.id.pro_do_exercise, "field 'pro_do_exercise'");
        target.pro_do_exercise = finder.castView(view, R.id.pro_do_exercise, "field 'pro_do_exercise'");
        // Both countdown fields, this one and statg_ctdown, are CountdownView widgets from the
        // countdownview library. The fragment later starts them with a millisecond duration.
        view = (View) finder.findRequiredView(source, R.id.dorbevo_countdowntime, "field 'dorbevo_countdowntime'");
        target.dorbevo_countdowntime = finder.castView(view, R.id.dorbevo_countdowntime, "field 'dorbevo_countdowntime'");
        view = (View) finder.findRequiredView(source, R.id.statg_ctdown, "field 'statg_ctdown'");
        target.statg_ctdown = finder.castView(view, R.id.statg_ctdown, "field 'statg_ctdown'");
        view = (View) finder.findRequiredView(source, R.id.sv_bd_doctor, "field 'sv_bd_doctor'");
        target.sv_bd_doctor = finder.castView(view, R.id.sv_bd_doctor, "field 'sv_bd_doctor'");
        view = (View) finder.findRequiredView(source, R.id.btn_bd_share, "field 'btn_bd_share'");
        target.btn_bd_share = finder.castView(view, R.id.btn_bd_share, "field 'btn_bd_share'");
        // myscroll is declared as a plain ScrollView in the fragment. toStart and the vip reply
        // change its visibility.
        view = (View) finder.findRequiredView(source, R.id.myscroll, "field 'myscroll'");
        target.myscroll = finder.castView(view, R.id.myscroll, "field 'myscroll'");
        view = (View) finder.findRequiredView(source, R.id.tv_historical_training, "field 'tv_historical_training'");
        target.tv_historical_training = finder.castView(view, R.id.tv_historical_training, "field 'tv_historical_training'");
        view = (View) finder.findRequiredView(source, R.id.btn_again_select_class, "field 'btn_again_select_class'");
        target.btn_again_select_class = finder.castView(view, R.id.btn_again_select_class, "field 'btn_again_select_class'");
        view = (View) finder.findRequiredView(source, R.id.probation_btn, "field 'probation_btn'");
        target.probation_btn = finder.castView(view, R.id.probation_btn, "field 'probation_btn'");
        view = (View) finder.findRequiredView(source, R.id.probation_level_rl, "field 'probation_level_rl'");
        target.probation_level_rl = finder.castView(view, R.id.probation_level_rl, "field 'probation_level_rl'");
        view = (View) finder.findRequiredView(source, R.id.img_illustration_hide, "field 'img_illustration_hide'");
        target.img_illustration_hide = finder.castView(view, R.id.img_illustration_hide, "field 'img_illustration_hide'");
        view = (View) finder.findRequiredView(source, R.id.probation_top_rl, "field 'probation_top_rl'");
        target.probation_top_rl = finder.castView(view, R.id.probation_top_rl, "field 'probation_top_rl'");
        // vip_service_list is the custom MyScrollList. toStart attaches the VipServiceAdapter to
        // it right after binding.
        view = (View) finder.findRequiredView(source, R.id.vip_service_list, "field 'vip_service_list'");
        target.vip_service_list = finder.castView(view, R.id.vip_service_list, "field 'vip_service_list'");
        view = (View) finder.findRequiredView(source, R.id.open_top_rl, "field 'open_top_rl'");
        target.open_top_rl = finder.castView(view, R.id.open_top_rl, "field 'open_top_rl'");
        view = (View) finder.findRequiredView(source, R.id.enter_rl, "field 'enter_rl'");
        target.enter_rl = finder.castView(view, R.id.enter_rl, "field 'enter_rl'");
        view = (View) finder.findRequiredView(source, R.id.probation_tip, "field 'probation_tip'");
        target.probation_tip = finder.castView(view, R.id.probation_tip, "field 'probation_tip'");
        view = (View) finder.findRequiredView(source, R.id.probation_level_tv, "field 'probation_level_tv'");
        target.probation_level_tv = finder.castView(view, R.id.probation_level_tv, "field 'probation_level_tv'");
        view = (View) finder.findRequiredView(source, R.id.open_name_tx, "field 'open_name_tx'");
        target.open_name_tx = finder.castView(view, R.id.open_name_tx, "field 'open_name_tx'");
        view = (View) finder.findRequiredView(source, R.id.open_head_im, "field 'open_head_im'");
        target.open_head_im = finder.castView(view, R.id.open_head_im, "field 'open_head_im'");
        view = (View) finder.findRequiredView(source, R.id.open_status_iv, "field 'open_status_iv'");
        target.open_status_iv = finder.castView(view, R.id.open_status_iv, "field 'open_status_iv'");
        view = (View) finder.findRequiredView(source, R.id.vip_type, "field 'vip_type'");
        target.vip_type = finder.castView(view, R.id.vip_type, "field 'vip_type'");
        view = (View) finder.findRequiredView(source, R.id.img_vip_expire, "field 'img_vip_expire'");
        target.img_vip_expire = finder.castView(view, R.id.img_vip_expire, "field 'img_vip_expire'");
        view = (View) finder.findRequiredView(source, R.id.enter_btn, "field 'enter_btn'");
        target.enter_btn = finder.castView(view, R.id.enter_btn, "field 'enter_btn'");
        view = (View) finder.findRequiredView(source, R.id.open_start_time, "field 'open_start_time'");
        target.open_start_time = finder.castView(view, R.id.open_start_time, "field 'open_start_time'");
        view = (View) finder.findRequiredView(source, R.id.open_end_time, "field 'open_end_time'");
        target.open_end_time = finder.castView(view, R.id.open_end_time, "field 'open_end_time'");
        view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = (View) finder.findRequiredView(source, R.id.rl_bd_show, "field 'rl_bd_show'");
        target.rl_bd_show = finder.castView(view, R.id.rl_bd_show, "field 'rl_bd_show'");
        view = (View) finder.findRequiredView(source, R.id.tv_select_nj, "field 'tv_select_nj'");
        target.tv_select_nj = finder.castView(view, R.id.tv_select_nj, "field 'tv_select_nj'");
        view = (View) finder.findRequiredView(source, R.id.li_remaining_time, "field 'li_remaining_time'");
        target.li_remaining_time = finder.castView(view, R.id.li_remaining_time, "field 'li_remaining_time'");
        view = (View) finder.findRequiredView(source, R.id.img_ti_is_hide, "field 'img_ti_is_hide'");
        target.img_ti_is_hide = finder.castView(view, R.id.img_ti_is_hide, "field 'img_ti_is_hide'");
        view = (View) finder.findRequiredView(source, R.id.rl_training, "field 'rl_training'");
        target.rl_training = finder.castView(view, R.id.rl_training, "field 'rl_training'");
        view = (View) finder.findRequiredView(source, R.id.li_current_grade, "field 'li_current_grade'");
        target.li_current_grade = finder.castView(view, R.id.li_current_grade, "field 'li_current_grade'");
        // This RecyclerView gets a horizontal layout manager and the video adapter in toStart.
        // Because of that, it must already be bound when toStart runs.
        view = (View) finder.findRequiredView(source, R.id.bd_recyclerview_horizontal, "field 'bd_recyclerview_horizontal'");
        target.bd_recyclerview_horizontal = finder.castView(view, R.id.bd_recyclerview_horizontal, "field 'bd_recyclerview_horizontal'");
        view = (View) finder.findRequiredView(source, R.id.li_more_micro_lessons, "field 'li_more_micro_lessons'");
        target.li_more_micro_lessons = finder.castView(view, R.id.li_more_micro_lessons, "field 'li_more_micro_lessons'");
        view = (View) finder.findRequiredView(source, R.id.layout_new_vip, "field 'layout_new_vip'");
        target.layout_new_vip = finder.castView(view, R.id.layout_new_vip, "field 'layout_new_vip'");
        // From here on, some field names differ from their ids: btnVipCenter for btn_vip_center,
        // mLlAll for ll_all and mLlNoVip for ll_no_vip. As with title_tv, the description follows
        // the field.
        view = (View) finder.findRequiredView(source, R.id.btn_vip_center, "field 'btnVipCenter'");
        target.btnVipCenter = finder.castView(view, R.id.btn_vip_center, "field 'btnVipCenter'");
        view = (View) finder.findRequiredView(source, R.id.li_cc_video, "field 'li_cc_video'");
        target.li_cc_video = finder.castView(view, R.id.li_cc_video, "field 'li_cc_video'");
        // mLlAll and mLlNoVip are the containers into which the fragment inserts a MegagameView at
        // index 0. Which one receives it depends on the vip state.
        view = (View) finder.findRequiredView(source, R.id.ll_all, "field 'mLlAll'");
        target.mLlAll = finder.castView(view, R.id.ll_all, "field 'mLlAll'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_vip, "field 'mLlNoVip'");
        target.mLlNoVip = finder.castView(view, R.id.ll_no_vip, "field 'mLlNoVip'");
    }

    /**
     * Nulls every field that bind filled, so the fragment drops its references to the destroyed
     * views. After this has run, any fragment code that touches these fields throws
     * NullPointerException until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.title_tv = null;
        target.refreshView = null;
        target.tv_max_score = null;
        target.tv_total_days = null;
        target.tv_topic_name = null;
        target.tv_time_difference = null;
        target.tv_stage_name = null;
        target.tv_statg_time = null;
        target.li_day_day_lian = null;
        target.li_day_day_ti = null;
        target.rl_phase_train = null;
        target.li_phase_train = null;
        target.pro_do_exercise = null;
        target.dorbevo_countdowntime = null;
        target.statg_ctdown = null;
        target.sv_bd_doctor = null;
        target.btn_bd_share = null;
        target.myscroll = null;
        target.tv_historical_training = null;
        target.btn_again_select_class = null;
        target.probation_btn = null;
        target.probation_level_rl = null;
        target.img_illustration_hide = null;
        target.probation_top_rl = null;
        target.vip_service_list = null;
        target.open_top_rl = null;
        target.enter_rl = null;
        target.probation_tip = null;
        target.probation_level_tv = null;
        target.open_name_tx = null;
        target.open_head_im = null;
        target.open_status_iv = null;
        target.vip_type = null;
        target.img_vip_expire = null;
        target.enter_btn = null;
        target.open_start_time = null;
        target.open_end_time = null;
        target.progressBar = null;
        target.rl_bd_show = null;
        target.tv_select_nj = null;
        target.li_remaining_time = null;
        target.img_ti_is_hide = null;
        target.rl_training = null;
        target.li_current_grade = null;
        target.bd_recyclerview_horizontal = null;
        target.li_more_micro_lessons = null;
        target.layout_new_vip = null;
        target.btnVipCenter = null;
        target.li_cc_video = null;
        target.mLlAll = null;
        // mLlNoVip is the last field here, just as it is the last one looked up in bind. Keeping
        // both lists in the same order makes it easy to check that no field is left bound after
        // unbind.
        target.mLlNoVip = null;
    }
}
