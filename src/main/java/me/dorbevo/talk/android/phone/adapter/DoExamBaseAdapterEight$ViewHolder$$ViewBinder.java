/*
 * Fills the eight view fields of DoExamBaseAdapterEight.ViewHolder from a row layout on bind, and
 * nulls them on unbind. The holder's constructor triggers bind through ButterKnife.bind, and
 * unbind runs when that binding is released.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.MyGridView;
import me.dorbevo.talk.newandroid.phone.R;

public class DoExamBaseAdapterEight$ViewHolder$$ViewBinder<T extends DoExamBaseAdapterEight.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id and then cast to the field's declared type; the lookup fails
     * with an error naming the field when the row lacks that id. myGridView comes from the
     * gv_do_exam_item_seven_item id and ivItem from iv_exam_eight, so the inflated layout must
     * define both ids.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_do_exam_item_seven_item, "field 'myGridView'");
        target.myGridView = finder.castView(view, R.id.gv_do_exam_item_seven_item, "field 'myGridView'");
        view = finder.findRequiredView(source, R.id.ivHorn, "field 'ivHorn'");
        target.ivHorn = finder.castView(view, R.id.ivHorn, "field 'ivHorn'");
        view = finder.findRequiredView(source, R.id.tvPosition, "field 'tvPosition'");
        target.tvPosition = finder.castView(view, R.id.tvPosition, "field 'tvPosition'");
        view = finder.findRequiredView(source, R.id.tvClickTimes, "field 'tvClickTimes'");
        target.tvClickTimes = finder.castView(view, R.id.tvClickTimes, "field 'tvClickTimes'");
        view = finder.findRequiredView(source, R.id.iv_exam_eight, "field 'ivItem'");
        target.ivItem = finder.castView(view, R.id.iv_exam_eight, "field 'ivItem'");
        view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
        target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
        view = finder.findRequiredView(source, R.id.tv_stu_score, "field 'tv_stu_score'");
        target.tv_stu_score = finder.castView(view, R.id.tv_stu_score, "field 'tv_stu_score'");
        view = finder.findRequiredView(source, R.id.ll_answer, "field 'll_answer'");
        target.ll_answer = finder.castView(view, R.id.ll_answer, "field 'll_answer'");
    }

    /**
     * Clears every field assigned in bind, dropping the holder's references to the row's views.
     */
    @Override public void unbind(T target) {
        target.myGridView = null;
        target.ivHorn = null;
        target.tvPosition = null;
        target.tvClickTimes = null;
        target.ivItem = null;
        target.tv_answer = null;
        target.tv_stu_score = null;
        target.ll_answer = null;
    }
}
