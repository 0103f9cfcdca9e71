/*
 * Copies the views of a MoreLiveBroadcastActivity layout into its five view fields, and clears
 * those fields again later. bind first lets the base binder fill the inherited fields. It then
 * looks up each view by its id and casts it to the field's type. unbind runs the base unbind and
 * sets the same five fields to null.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.smilerefresh.LFRecyclerView;
import me.dorbevo.talk.android.phone.view.smilerefresh.PullToRefreshView;
import me.dorbevo.talk.newandroid.phone.R;

public class MoreLiveBroadcastActivity$$ViewBinder<T extends MoreLiveBroadcastActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that error. castView then hands the view back as the declared type, for example
        // LFRecyclerView for rcvBroadcastList.
        view = finder.findRequiredView(source, R.id.rcv_broadcast_list, "field 'rcvBroadcastList'");
        target.rcvBroadcastList = finder.castView(view, R.id.rcv_broadcast_list, "field 'rcvBroadcastList'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.goback, "field 'goBack'");
        target.goBack = finder.castView(view, R.id.goback, "field 'goBack'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        view = finder.findRequiredView(source, R.id.refresh_more_live, "field 'refreshMoreLive'");
        target.refreshMoreLive = finder.castView(view, R.id.refresh_more_live, "field 'refreshMoreLive'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // After these nulls the activity holds no reference to the unbound views.
        target.rcvBroadcastList = null;
        target.titleTv = null;
        target.goBack = null;
        target.rlTitle = null;
        target.refreshMoreLive = null;
    }
}
