/*
 * Binds the settings screen's views to SettingActivity fields after the base class has bound its
 * own. It also routes taps on eleven rows to the activity's single onClick, which then switches on
 * the view id. Every lookup goes through the ButterKnife Finder, so bind must run after the layout
 * is in place. unbind clears exactly the fourteen fields that bind assigns and leaves the click
 * listeners on their views.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * T is bounded by SettingActivity, so every field written below must be reachable, not private, on
 * that class.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    /**
     * findRequiredView throws when an id is missing from source, and the quoted description names
     * the field or method in that error. castView then casts to the field's declared type, so a
     * layout with a different view type fails here rather than at first use.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the fields declared on BaseAppCompatActivity are filled before this
        // class's own.
        super.bind(finder, target, source);

        // One local is reused for every lookup. Each listener captures target rather than this
        // variable, so overwriting it does not change listeners already attached.
        View view;
        view = finder.findRequiredView(source, R.id.modify_pass_tv, "field 'modifyPassTv'");
        target.modifyPassTv = finder.castView(view, R.id.modify_pass_tv, "field 'modifyPassTv'");
        // When an id carries both a field and a click method, the view is stored in the field and
        // then gets the listener, so both share one View instance.
        view = finder.findRequiredView(source, R.id.modify_pass_rl, "field 'modifyPassRl' and method 'onClick'");
        target.modifyPassRl = finder.castView(view, R.id.modify_pass_rl, "field 'modifyPassRl'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled. It passes the clicked view through so onClick can switch on its id.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.update_app_layout, "field 'update' and method 'onClick'");
        target.update = finder.castView(view, R.id.update_app_layout, "field 'update'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.exit_rl, "field 'exit_rl' and method 'onClick'");
        target.exit_rl = finder.castView(view, R.id.exit_rl, "field 'exit_rl'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.cache_rl, "field 'rlCache' and method 'onClick'");
        target.rlCache = finder.castView(view, R.id.cache_rl, "field 'rlCache'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // tvSize and personal_scroll are bound as fields only and get no listener.
        view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
        target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
        view = finder.findRequiredView(source, R.id.personal_scroll, "field 'personal_scroll'");
        target.personal_scroll = finder.castView(view, R.id.personal_scroll, "field 'personal_scroll'");
        view = finder.findRequiredView(source, R.id.engine_set_rl, "field 'engineSetRl' and method 'onClick'");
        target.engineSetRl = finder.castView(view, R.id.engine_set_rl, "field 'engineSetRl'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_jinbi, "field 'll_jinbi' and method 'onClick'");
        target.ll_jinbi = finder.castView(view, R.id.ll_jinbi, "field 'll_jinbi'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.follow_weChat_rl, "field 'follow_weChat_rl' and method 'onClick'");
        target.follow_weChat_rl = finder.castView(view, R.id.follow_weChat_rl, "field 'follow_weChat_rl'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.marking_rl, "field 'marking_rl' and method 'onClick'");
        target.marking_rl = finder.castView(view, R.id.marking_rl, "field 'marking_rl'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // title_setting, tv_version and engineTypeTv are display-only fields whose contents
        // toStart fills.
        view = finder.findRequiredView(source, R.id.title_setting, "field 'title_setting'");
        target.title_setting = finder.castView(view, R.id.title_setting, "field 'title_setting'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
        target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
        view = finder.findRequiredView(source, R.id.tv_engine_type, "field 'engineTypeTv'");
        target.engineTypeTv = finder.castView(view, R.id.tv_engine_type, "field 'engineTypeTv'");
        // feedback_rl, us_rl and download_rl get only a click handler and no field, so they are not
        // nulled in unbind.
        view = finder.findRequiredView(source, R.id.download_rl, "method 'onClick'");
        // toStart later replaces this listener with a plain setOnClickListener(this), so the
        // debouncing here does not last for download_rl.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.feedback_rl, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.us_rl, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls the same fields that bind assigned. The click listeners stay attached to their views,
     * and views bound only for clicks have no field to clear.
     */
    @Override public void unbind(T target) {
        // Clears the base-class fields as well, mirroring the super.bind call.
        super.unbind(target);

        target.modifyPassTv = null;
        target.modifyPassRl = null;
        target.update = null;
        target.exit_rl = null;
        target.rlCache = null;
        target.tvSize = null;
        target.personal_scroll = null;
        target.engineSetRl = null;
        target.ll_jinbi = null;
        target.follow_weChat_rl = null;
        target.marking_rl = null;
        target.title_setting = null;
        target.tv_version = null;
        target.engineTypeTv = null;
    }
}
