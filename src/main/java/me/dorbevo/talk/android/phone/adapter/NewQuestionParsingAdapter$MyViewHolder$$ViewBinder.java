/*
 * Binds the holder's tvSerialNumber to the R.id.tv_serial_number view found in source through
 * ButterKnife's Finder, and unbind clears that reference again.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class NewQuestionParsingAdapter$MyViewHolder$$ViewBinder<T extends NewQuestionParsingAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout has no such id, and the string names the field in
        // that error.
        view = finder.findRequiredView(source, R.id.tv_serial_number, "field 'tvSerialNumber'");
        target.tvSerialNumber = (TextView) finder.castView(view, R.id.tv_serial_number, "field 'tvSerialNumber'");
    }

    @Override
    public void unbind(T target) {
        target.tvSerialNumber = null;
    }
}
