/*
 * Binds GroupActivity's title text, web view and header layout by id, and nulls them on unbind
 * after the base binder has run.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class GroupActivity$$ViewBinder<T extends GroupActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = finder.castView(view, R.id.webview, "field 'webView'");
        // This id comes from the com.jelly.mango R class, matching the @Bind on the title field;
        // the other two ids come from the app's own R class.
        view = finder.findRequiredView(source, com.jelly.mango.R.id.title, "field 'title'");
        target.title = finder.castView(view, com.jelly.mango.R.id.title, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.titleTv = null;
        target.webView = null;
        target.title = null;
    }
}
