/*
 * Wires the four views of a question row into LiveQaAdapter.ChatViewHolder through ButterKnife.
 * bind finds each id in the inflated row and casts it to the field's type. unbind clears the same
 * fields so the holder drops its view references.
 */
package me.dorbevo.talk.android.phone.cclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.CircleImageView;
import me.dorbevo.talk.newandroid.phone.R;

public class LiveQaAdapter$ChatViewHolder$$ViewBinder<T extends LiveQaAdapter.ChatViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The question-name view is looked up as optional, so a row layout without tv_question_name
    // leaves questionName null instead of failing.
    view = (View) finder.findOptionalView(source, R.id.tv_question_name, null);
    target.questionName = (TextView) finder.castView(view, R.id.tv_question_name, "field 'questionName'");
    // Required lookups fail with an error naming the field when the id is missing from the row
    // layout.
    view = (View) finder.findRequiredView(source, R.id.tv_question, "field 'questionContent'");
    target.questionContent = (TextView) finder.castView(view, R.id.tv_question, "field 'questionContent'");
    view = (View) finder.findRequiredView(source, R.id.rcy_answer, "field 'rcyAnswer'");
    target.rcyAnswer = (RecyclerView) finder.castView(view, R.id.rcy_answer, "field 'rcyAnswer'");
    view = (View) finder.findRequiredView(source, R.id.img_qa_my_name, "field 'imgQaMyName'");
    target.imgQaMyName = (CircleImageView) finder.castView(view, R.id.img_qa_my_name, "field 'imgQaMyName'");
  }

  @Override public void unbind(T target) {
    target.questionName = null;
    target.questionContent = null;
    target.rcyAnswer = null;
    target.imgQaMyName = null;
  }
}
