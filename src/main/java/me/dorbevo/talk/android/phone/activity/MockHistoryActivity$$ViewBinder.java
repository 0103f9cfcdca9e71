/*
 * Generated-style ButterKnife binder that looks up four views of a MockHistoryActivity by resource
 * id and stores them in the target's fields. It unbinds by nulling those fields, after the
 * base-class binder has handled its own fields.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.LoadMoreListView;
import me.dorbevo.talk.android.phone.view.RefreshAndLoadMoreView;
import me.dorbevo.talk.newandroid.phone.R;

public class MockHistoryActivity$$ViewBinder<T extends MockHistoryActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binder runs first, so any fields bound by BaseAppCompatActivity are set
        // before these four.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails rather than returning null when the id is absent, and the quoted
        // description names the field in that failure.
        view = (View) finder.findRequiredView(source, R.id.refresh_and_mock_history, "field 'refresh_and_mock_history'");
        target.refresh_and_mock_history = (RefreshAndLoadMoreView) finder.castView(view, R.id.refresh_and_mock_history, "field 'refresh_and_mock_history'");
        view = (View) finder.findRequiredView(source, R.id.lv_mock_history, "field 'lv_mock_history'");
        target.lv_mock_history = (LoadMoreListView) finder.castView(view, R.id.lv_mock_history, "field 'lv_mock_history'");
        view = (View) finder.findRequiredView(source, R.id.history_back, "field 'history_back'");
        target.history_back = (ImageView) finder.castView(view, R.id.history_back, "field 'history_back'");
        view = (View) finder.findRequiredView(source, R.id.title_my_buy, "field 'title_my_buy'");
        target.title_my_buy = (RelativeLayout) finder.castView(view, R.id.title_my_buy, "field 'title_my_buy'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields drops the activity's references to its views once unbinding happens.
        target.refresh_and_mock_history = null;
        target.lv_mock_history = null;
        target.history_back = null;
        target.title_my_buy = null;
    }
}
