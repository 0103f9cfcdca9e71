/*
 * Binds each view field of a DoExamBaseAdapterFive.ViewHolder to the view with the matching id
 * inside a row, using ButterKnife's Finder. bind resolves and casts the eight views, and unbind
 * clears the same eight fields.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.MyGridView;
import me.dorbevo.talk.newandroid.phone.R;

public class DoExamBaseAdapterFive$ViewHolder$$ViewBinder<T extends DoExamBaseAdapterFive.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the given field description when the id is absent from the
        // source, so every id must exist in the row layout; castView then casts the view to the
        // field's declared type.
        target.myGridView = finder.castView((View) finder.findRequiredView(source, R.id.gv_do_exam_item_five_item, "field 'myGridView'"), R.id.gv_do_exam_item_five_item, "field 'myGridView'");
        target.ivHorn = finder.castView((View) finder.findRequiredView(source, R.id.ivHorn, "field 'ivHorn'"), R.id.ivHorn, "field 'ivHorn'");
        target.tvPosition = finder.castView((View) finder.findRequiredView(source, R.id.tvPosition, "field 'tvPosition'"), R.id.tvPosition, "field 'tvPosition'");
        target.tvClickTimes = finder.castView((View) finder.findRequiredView(source, R.id.tvClickTimes, "field 'tvClickTimes'"), R.id.tvClickTimes, "field 'tvClickTimes'");
        target.ivItem = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_five, "field 'ivItem'"), R.id.iv_item_five, "field 'ivItem'");
        target.tv_answer = finder.castView((View) finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'"), R.id.tv_answer, "field 'tv_answer'");
        target.tv_stu_score = finder.castView((View) finder.findRequiredView(source, R.id.tv_stu_score, "field 'tv_stu_score'"), R.id.tv_stu_score, "field 'tv_stu_score'");
        target.ll_answer = finder.castView((View) finder.findRequiredView(source, R.id.ll_answer, "field 'll_answer'"), R.id.ll_answer, "field 'll_answer'");
    }

    @Override 
    public void unbind(T target) {
        // Clearing each field drops the holder's references to the row's views once it is unbound.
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
