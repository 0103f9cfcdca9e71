/*
 * Attaches the three row views to a question row's holder: bind finds each required view by its id
 * in the source and casts it to the field's type, and unbind clears the same three fields.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class DoExamItemBaseAdapterSix$ViewHolder$$ViewBinder<T extends DoExamItemBaseAdapterSix.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id makes findRequiredView fail, and its message names the field it was meant for.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvQuestion = finder.castView((View) finder.findRequiredView(source, R.id.tv_question_content, "field 'tvQuestion'"), R.id.tv_question_content, "field 'tvQuestion'");
        target.rg_chose = finder.castView((View) finder.findRequiredView(source, R.id.rg_chose, "field 'rg_chose'"), R.id.rg_chose, "field 'rg_chose'");
        target.tv_stu_score = finder.castView((View) finder.findRequiredView(source, R.id.tv_stu_score, "field 'tv_stu_score'"), R.id.tv_stu_score, "field 'tv_stu_score'");
    }

    /**
     * This clears only the holder's references; the views themselves are left untouched.
     */
    @Override public void unbind(T target) {
        target.tvQuestion = null;
        target.rg_chose = null;
        target.tv_stu_score = null;
    }
}
