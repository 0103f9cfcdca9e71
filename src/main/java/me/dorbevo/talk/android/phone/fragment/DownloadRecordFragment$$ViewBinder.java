/*
 * Connects DownloadRecordFragment to its layout: bind looks up the refresh view, the list and the
 * empty-record layout by id, casts each to its field type and stores it on the target, then
 * attaches a debounced click listener to the see-exercise button that calls target.click(). unbind
 * clears only the three view fields and leaves the button listener in place.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.android.phone.view.RefreshAndLoadMoreView;
import me.dorbevo.talk.android.phone.view.widget.LoadMoreSwipeMenuListView;
import me.dorbevo.talk.newandroid.phone.R;

public class DownloadRecordFragment$$ViewBinder<T extends DownloadRecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView takes the field name as its description so that a missing id can be
        // reported against the field it was meant for.
        target.downloadRecordRefView = (RefreshAndLoadMoreView) finder.castView((View) finder.findRequiredView(source, R.id.refresh_download_record, "field 'downloadRecordRefView'"), R.id.refresh_download_record, "field 'downloadRecordRefView'");
        target.downloadRecordList = (LoadMoreSwipeMenuListView) finder.castView((View) finder.findRequiredView(source, R.id.list_download_record, "field 'downloadRecordList'"), R.id.list_download_record, "field 'downloadRecordList'");
        target.emptyRecordLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_record, "field 'emptyRecordLl'"), R.id.ll_empty_record, "field 'emptyRecordLl'");
        View view;
        view = finder.findRequiredView(source, R.id.btn_record_see_exercise, "method 'click'");
        // DebouncingOnClickListener passes only debounced clicks on to doClick, so a quick double
        // tap starts click() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.downloadRecordRefView = null;
        target.downloadRecordList = null;
        target.emptyRecordLl = null;
    }
}
