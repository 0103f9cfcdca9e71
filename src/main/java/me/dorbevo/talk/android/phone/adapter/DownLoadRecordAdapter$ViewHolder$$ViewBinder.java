/*
 * Copies five views out of one download-record row into the matching fields of a
 * DownLoadRecordAdapter.ViewHolder, and clears them again on unbind. bind looks each view up by id
 * with findRequiredView, then casts it to the field's type with castView. The quoted field name is
 * passed along for error messages. unbind sets the same five fields back to null.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class DownLoadRecordAdapter$ViewHolder$$ViewBinder<T extends me.dorbevo.talk.android.phone.adapter.DownLoadRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in the source row: the lookup is required, so a missing view fails
   * instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_unitname_record, "field 'unitNameRecordTv'");
    target.unitNameRecordTv = finder.castView(view, R.id.tv_unitname_record, "field 'unitNameRecordTv'");
    view = finder.findRequiredView(source, R.id.tv_bookname_record, "field 'bookNameRecordTv'");
    target.bookNameRecordTv = finder.castView(view, R.id.tv_bookname_record, "field 'bookNameRecordTv'");
    view = finder.findRequiredView(source, R.id.tv_unit_status_record, "field 'unitStatusTv'");
    target.unitStatusTv = finder.castView(view, R.id.tv_unit_status_record, "field 'unitStatusTv'");
    view = finder.findRequiredView(source, R.id.ll_download_item, "field 'downLoadItemLl'");
    target.downLoadItemLl = finder.castView(view, R.id.ll_download_item, "field 'downLoadItemLl'");
    view = finder.findRequiredView(source, R.id.tv_download_state, "field 'downloadStateBtn'");
    target.downloadStateBtn = finder.castView(view, R.id.tv_download_state, "field 'downloadStateBtn'");
  }

  @Override public void unbind(T target) {
    target.unitNameRecordTv = null;
    target.bookNameRecordTv = null;
    target.unitStatusTv = null;
    target.downLoadItemLl = null;
    target.downloadStateBtn = null;
  }
}
