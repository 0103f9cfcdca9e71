/*
 * Binds the download manager activity's views after its base class has bound its own. Each
 * required view is looked up by id, cast and stored in a target field. The edit text and the back
 * icon get debounced click handlers that both forward to target.click. unbind clears the same
 * fields in reverse of bind's role.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class DownloadManagerActivity1$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.DownloadManagerActivity1> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so fields declared in BaseAppCompatActivity are filled before
        // this class's own.
        super.bind(finder, target, source);

        View view;
        // The description string only serves to name the field in the error raised when the id is
        // absent from the layout.
        view = finder.findRequiredView(source, R.id.down_classification_page, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.down_classification_page, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.record_left, "field 'record_left'");
        target.record_left = finder.castView(view, R.id.record_left, "field 'record_left'");
        view = finder.findRequiredView(source, R.id.record_right, "field 'record_right'");
        target.record_right = finder.castView(view, R.id.record_right, "field 'record_right'");
        // One lookup serves both the field and the click handler, so the description names both.
        view = finder.findRequiredView(source, R.id.tv_edit_download_manager, "field 'editDownloadTv' and method 'click'");
        target.editDownloadTv = finder.castView(view, R.id.tv_edit_download_manager, "field 'editDownloadTv'");
        // The debouncing listener ignores repeated taps that arrive in quick succession, so click
        // runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_download_num, "field 'downloadNumTv'");
        target.downloadNumTv = finder.castView(view, R.id.tv_download_num, "field 'downloadNumTv'");
        view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout'");
        // headLayout is declared as a plain View, so no cast is needed.
        target.headLayout = view;
        // The back icon has no field; it is looked up only to attach the click handler.
        view = finder.findRequiredView(source, R.id.iv_back_download_manager, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only fields are cleared; the click listeners stay attached to their views.
        target.mViewPager = null;
        target.record_left = null;
        target.record_right = null;
        target.editDownloadTv = null;
        target.downloadNumTv = null;
        target.headLayout = null;
    }
}
