/*
 * Binds the four views that MainActivity2 declares with @Bind onto its fields, after the base
 * activity binder has bound its own, and sets them back to null on unbind so the activity stops
 * holding them.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class MainActivity2$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.MainActivity2> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the views and state it sets up are ready before this
        // class adds its own fields.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.imaeview, "field 'imaeview'");
        target.imaeview = finder.castView(view, R.id.imaeview, "field 'imaeview'");
        view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tv_count_down'");
        target.tv_count_down = finder.castView(view, R.id.tv_count_down, "field 'tv_count_down'");
        // The plain View field is assigned directly; no cast is needed, so castView is not called
        // here.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.tv_domain_name, "field 'tvDomainName'");
        target.tvDomainName = finder.castView(view, R.id.tv_domain_name, "field 'tvDomainName'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are released first, then this class's four references, mirroring the order
        // used in bind.
        super.unbind(target);


        target.imaeview = null;
        target.tv_count_down = null;
        target.view = null;
        target.tvDomainName = null;
    }
}
