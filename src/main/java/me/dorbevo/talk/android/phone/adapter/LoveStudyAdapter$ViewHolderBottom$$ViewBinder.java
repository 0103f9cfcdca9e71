/*
 * Fills the two footer layouts of a LoveStudyAdapter.ViewHolderBottom from its item view when
 * ButterKnife binds it, and clears both references on unbind. findRequiredView fails the bind if
 * either id is missing from the inflated layout.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class LoveStudyAdapter$ViewHolderBottom$$ViewBinder<T extends LoveStudyAdapter.ViewHolderBottom> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_footer_history_no, "field 'll_footer_history_no'");
    target.ll_footer_history_no = finder.castView(view, R.id.ll_footer_history_no, "field 'll_footer_history_no'");
    view = finder.findRequiredView(source, R.id.ll_footer, "field 'll_footer'");
    target.ll_footer = finder.castView(view, R.id.ll_footer, "field 'll_footer'");
  }

  @Override public void unbind(T target) {
    target.ll_footer_history_no = null;
    target.ll_footer = null;
  }
}
