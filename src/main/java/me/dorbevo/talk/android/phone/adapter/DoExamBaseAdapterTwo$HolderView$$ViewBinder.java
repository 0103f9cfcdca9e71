/*
 * Binds the row views of a DoExamBaseAdapterTwo.HolderView through ButterKnife and releases them
 * again. bind looks up each required view in the source by its layout id and casts it into the
 * matching holder field, and unbind sets the same ten fields back to null.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * The holder type is a generic bound, so one binder serves HolderView and any subclass of it.
 * ButterKnife.bind reaches this class from the holder's constructor.
 */
public class DoExamBaseAdapterTwo$HolderView$$ViewBinder<T extends me.dorbevo.talk.android.phone.adapter.DoExamBaseAdapterTwo.HolderView> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {

        // One local is reused for every lookup, and each found view is cast straight into its
        // field.
        View view;
        // findRequiredView fails when the id is missing from the inflated layout, and the "field
        // '…'" text names the holder field in that failure message. So every one of these ids must
        // exist in the row layout.
        view = finder.findRequiredView(source, R.id.exam_img, "field 'examImg'");
        target.examImg = finder.castView(view, R.id.exam_img, "field 'examImg'");
        view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
        target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
        view = finder.findRequiredView(source, R.id.llWorkContent, "field 'llWorkContent'");
        target.llWorkContent = finder.castView(view, R.id.llWorkContent, "field 'llWorkContent'");
        view = finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'");
        target.tvDuration = finder.castView(view, R.id.tvDuration, "field 'tvDuration'");
        view = finder.findRequiredView(source, R.id.tvPosition, "field 'tvPosition'");
        target.tvPosition = finder.castView(view, R.id.tvPosition, "field 'tvPosition'");
        view = finder.findRequiredView(source, R.id.ivVoice, "field 'ivVoice'");
        target.ivVoice = finder.castView(view, R.id.ivVoice, "field 'ivVoice'");
        view = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
        target.rlItem = finder.castView(view, R.id.rlItem, "field 'rlItem'");
        view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
        target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
        view = finder.findRequiredView(source, R.id.ll_answer, "field 'll_answer'");
        target.ll_answer = finder.castView(view, R.id.ll_answer, "field 'll_answer'");
        view = finder.findRequiredView(source, R.id.tv_stu_score, "field 'tv_stu_score'");
        target.tv_stu_score = finder.castView(view, R.id.tv_stu_score, "field 'tv_stu_score'");
    }

    @Override
    public void unbind(T target) {

        // Nulling the fields drops the holder's references to the row views. A holder used after
        // unbind has no views left.
        target.examImg = null;
        target.tvDes = null;
        target.llWorkContent = null;
        target.tvDuration = null;
        target.tvPosition = null;
        target.ivVoice = null;
        target.rlItem = null;
        target.tv_answer = null;
        target.ll_answer = null;
        target.tv_stu_score = null;
    }
}
