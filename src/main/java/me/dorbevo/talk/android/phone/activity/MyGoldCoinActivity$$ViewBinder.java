/*
 * Copies the title text and back button of the MyGoldCoinActivity layout into its titleTv and
 * goback fields after the base binder runs, and sets both fields to null again on unbind. A
 * missing id makes findRequiredView fail, naming the field from the quoted text.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class MyGoldCoinActivity$$ViewBinder<T extends MyGoldCoinActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.goback, "field 'goback'");
        target.goback = finder.castView(view, R.id.goback, "field 'goback'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.titleTv = null;
        target.goback = null;
    }
}
