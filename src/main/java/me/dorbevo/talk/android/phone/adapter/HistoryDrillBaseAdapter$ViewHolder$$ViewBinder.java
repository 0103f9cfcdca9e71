/*
 * Binds the four view fields of HistoryDrillBaseAdapter.ViewHolder to views found by id in a row,
 * and clears them on unbind. findRequiredView makes a missing id fail at bind time with the quoted
 * field name in the message. castView checks each view's type against its field.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import me.dorbevo.talk.newandroid.phone.R;

public class HistoryDrillBaseAdapter$ViewHolder$$ViewBinder<T extends HistoryDrillBaseAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_class_name, "field 'tv_class_name'");
        target.tv_class_name = (TextView) finder.castView(view, R.id.tv_class_name, "field 'tv_class_name'");
        // The countdown's id is tv_count_time but the field it fills is tv_time, so the message
        // names the field rather than the id.
        view = (View) finder.findRequiredView(source, R.id.tv_count_time, "field 'tv_time'");
        target.tv_time = (CountdownView) finder.castView(view, R.id.tv_count_time, "field 'tv_time'");
        view = (View) finder.findRequiredView(source, R.id.pb_over, "field 'pb_over'");
        target.pb_over = (ProgressBar) finder.castView(view, R.id.pb_over, "field 'pb_over'");
        view = (View) finder.findRequiredView(source, R.id.iv_pingjia, "field 'iv_pingjia'");
        target.iv_pingjia = (ImageView) finder.castView(view, R.id.iv_pingjia, "field 'iv_pingjia'");
    }

    @Override
    public void unbind(T target) {
        target.tv_class_name = null;
        target.tv_time = null;
        target.pb_over = null;
        target.iv_pingjia = null;
    }
}
