/*
 * Binds each view field of DoExamListAdapterNewOne.HolderView to the view with the matching id
 * inside a row, and releases those fields again. ButterKnife.bind(this, view), which HolderView
 * calls, finds this class by its generated name and calls bind. In bind, each field is looked up
 * with findRequiredView and then cast to the field's type with castView. unbind sets the same
 * fields back to null so the holder no longer points at the row's views.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * Generic over T so the same binder also serves any subclass of HolderView.
 */
public class DoExamListAdapterNewOne$HolderView$$ViewBinder<T extends DoExamListAdapterNewOne.HolderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is stored in its field right
        // after it is found.
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted description
        // names the field in that error, so a layout without ivHorn stops binding at this first
        // field.
        view = finder.findRequiredView(source, R.id.ivHorn, "field 'ivHorn'");
        // castView converts the found view to the declared type of the field, and a view of
        // another type fails with the same description.
        target.ivHorn = finder.castView(view, R.id.ivHorn, "field 'ivHorn'");
        view = finder.findRequiredView(source, R.id.tv_pic, "field 'tv_pic'");
        target.tv_pic = finder.castView(view, R.id.tv_pic, "field 'tv_pic'");
        view = finder.findRequiredView(source, R.id.rl_ivHorn, "field 'rl_ivHorn'");
        target.rl_ivHorn = finder.castView(view, R.id.rl_ivHorn, "field 'rl_ivHorn'");
        view = finder.findRequiredView(source, R.id.ivVoice, "field 'ivVoice'");
        target.ivVoice = finder.castView(view, R.id.ivVoice, "field 'ivVoice'");
        view = finder.findRequiredView(source, R.id.tvPosition, "field 'tvPosition'");
        target.tvPosition = finder.castView(view, R.id.tvPosition, "field 'tvPosition'");
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.llWorkContent, "field 'llWorkContent'");
        target.llWorkContent = finder.castView(view, R.id.llWorkContent, "field 'llWorkContent'");
        view = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
        target.rlItem = finder.castView(view, R.id.rlItem, "field 'rlItem'");
        view = finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'");
        target.tvDuration = finder.castView(view, R.id.tvDuration, "field 'tvDuration'");
        view = finder.findRequiredView(source, R.id.tvClickTimes, "field 'tvClickTimes'");
        target.tvClickTimes = finder.castView(view, R.id.tvClickTimes, "field 'tvClickTimes'");
        view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
        target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
        view = finder.findRequiredView(source, R.id.tv_stu_score, "field 'tv_stu_score'");
        target.tv_stu_score = finder.castView(view, R.id.tv_stu_score, "field 'tv_stu_score'");
        view = finder.findRequiredView(source, R.id.ll_answer, "field 'll_answer'");
        target.ll_answer = finder.castView(view, R.id.ll_answer, "field 'll_answer'");
        view = finder.findRequiredView(source, R.id.iv_picture, "field 'iv_picture'");
        target.iv_picture = finder.castView(view, R.id.iv_picture, "field 'iv_picture'");
        view = finder.findRequiredView(source, R.id.tv_ask, "field 'tv_ask'");
        target.tv_ask = finder.castView(view, R.id.tv_ask, "field 'tv_ask'");
    }

    @Override
    public void unbind(T target) {
        // Each of the fifteen fields set in bind is cleared here, in the same order as in bind.
        target.ivHorn = null;
        target.tv_pic = null;
        target.rl_ivHorn = null;
        target.ivVoice = null;
        target.tvPosition = null;
        target.tvContent = null;
        target.llWorkContent = null;
        target.rlItem = null;
        target.tvDuration = null;
        target.tvClickTimes = null;
        target.tv_answer = null;
        target.tv_stu_score = null;
        target.ll_answer = null;
        target.iv_picture = null;
        target.tv_ask = null;
    }
}
