/*
 * Fills the five fields of a LoveStudyAdapter.ViewHolderOne from its item view when ButterKnife
 * binds it: the "more" button, the choose row, the show row, the strip that live-class cards are
 * added to, and the add-book text. Each lookup goes through findRequiredView, so a layout lacking
 * any of these ids fails the bind rather than leaving a null field. unbind sets all five back to
 * null.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class LoveStudyAdapter$ViewHolderOne$$ViewBinder<T extends LoveStudyAdapter.ViewHolderOne> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_more_class, "field 'btn_more_class'");
    target.btn_more_class = finder.castView(view, R.id.btn_more_class, "field 'btn_more_class'");
    view = finder.findRequiredView(source, R.id.ll_choose, "field 'll_choose'");
    target.ll_choose = finder.castView(view, R.id.ll_choose, "field 'll_choose'");
    view = finder.findRequiredView(source, R.id.ll_is_show, "field 'll_is_show'");
    target.ll_is_show = finder.castView(view, R.id.ll_is_show, "field 'll_is_show'");
    view = finder.findRequiredView(source, R.id.ll_scro, "field 'll_scro'");
    target.ll_scro = finder.castView(view, R.id.ll_scro, "field 'll_scro'");
    view = finder.findRequiredView(source, R.id.tv_add_book, "field 'tv_add_book'");
    target.tv_add_book = finder.castView(view, R.id.tv_add_book, "field 'tv_add_book'");
  }

  @Override public void unbind(T target) {
    target.btn_more_class = null;
    target.ll_choose = null;
    target.ll_is_show = null;
    target.ll_scro = null;
    target.tv_add_book = null;
  }
}
