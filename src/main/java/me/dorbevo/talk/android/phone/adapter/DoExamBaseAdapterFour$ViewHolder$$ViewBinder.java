/*
 * Connects each view field of the adapter's row holder to its view in the row layout, and releases
 * those views again. bind looks up each id under source through the finder and casts the result to
 * the field's type. unbind nulls the same nine fields so the holder no longer keeps the row's
 * views. The holder's constructor calls ButterKnife.bind, which leads here.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.MyGridView;
import me.dorbevo.talk.newandroid.phone.R;

public class DoExamBaseAdapterFour$ViewHolder$$ViewBinder<T extends DoExamBaseAdapterFour.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing from the inflated row, and the quoted
        // field description names the offending field in that error. castView then checks that the
        // view really is the declared widget type, so a layout change that swaps a widget's class
        // fails here rather than later.
        target.myGridView = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_do_exam_item_four_item, "field 'myGridView'"), R.id.gv_do_exam_item_four_item, "field 'myGridView'");
        target.ivHorn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivHorn, "field 'ivHorn'"), R.id.ivHorn, "field 'ivHorn'");
        target.tvPosition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPosition, "field 'tvPosition'"), R.id.tvPosition, "field 'tvPosition'");
        target.tvClickTimes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvClickTimes, "field 'tvClickTimes'"), R.id.tvClickTimes, "field 'tvClickTimes'");
        target.tv_answer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'"), R.id.tv_answer, "field 'tv_answer'");
        target.tv_stu_score = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stu_score, "field 'tv_stu_score'"), R.id.tv_stu_score, "field 'tv_stu_score'");
        target.ll_answer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_answer, "field 'll_answer'"), R.id.ll_answer, "field 'll_answer'");
        target.tv_item_title = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_item_title, "field 'tv_item_title'"), R.id.tv_item_title, "field 'tv_item_title'");
        target.ll_Horn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_Horn, "field 'll_Horn'"), R.id.ll_Horn, "field 'll_Horn'");
    }

    /**
     * Clears every field that bind set, in the same set of nine, so a new field added to bind also
     * needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.myGridView = null;
        target.ivHorn = null;
        target.tvPosition = null;
        target.tvClickTimes = null;
        target.tv_answer = null;
        target.tv_stu_score = null;
        target.ll_answer = null;
        target.tv_item_title = null;
        target.ll_Horn = null;
    }
}
