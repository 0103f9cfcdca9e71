/*
 * Copies six views out of a do-exam list row into the matching fields of
 * DoExamBaseAdapter.HolderView, and clears those fields again on unbind. ButterKnife calls bind
 * when the holder is bound to its row and unbind when that binding is released.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class DoExamBaseAdapter$HolderView$$ViewBinder<T extends DoExamBaseAdapter.HolderView> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is filled in two steps. The view is first found by id, which fails with an error
     * naming the field if the row has no such view. It is then cast to the field's type. Note that
     * llItem is filled from the rlItem id.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rlItem, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.rlItem, "field 'llItem'");
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
        target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
        view = finder.findRequiredView(source, R.id.llWorkContent, "field 'llWorkContent'");
        target.llWorkContent = finder.castView(view, R.id.llWorkContent, "field 'llWorkContent'");
        view = finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'");
        target.tvDuration = finder.castView(view, R.id.tvDuration, "field 'tvDuration'");
        view = finder.findRequiredView(source, R.id.tvPosition, "field 'tvPosition'");
        target.tvPosition = finder.castView(view, R.id.tvPosition, "field 'tvPosition'");
    }

    /**
     * Nulls every field set in bind, so the holder no longer references the row's views.
     */
    @Override public void unbind(T target) {
        target.llItem = null;
        target.tvContent = null;
        target.tvDes = null;
        target.llWorkContent = null;
        target.tvDuration = null;
        target.tvPosition = null;
    }
}
