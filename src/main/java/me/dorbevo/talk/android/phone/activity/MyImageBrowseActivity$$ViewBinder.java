/*
 * Butter Knife binder for the image browser. After the parent binder runs, bind finds the back
 * button, stores it in the activity's field and sends its clicks through a debouncing listener to
 * onViewClicked. unbind calls the parent's unbind and then clears that field.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class MyImageBrowseActivity$$ViewBinder <T extends MyImageBrowseActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the layout has no view with this id. The quoted text names
        // the field and the method in that error.
        view = finder.findRequiredView(source, R.id.btn_phto_tback, "field 'btnPhtoTback' and method 'onViewClicked'");
        target.btnPhtoTback = finder.castView(view, R.id.btn_phto_tback, "field 'btnPhtoTback'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.btnPhtoTback = null;
    }
}
