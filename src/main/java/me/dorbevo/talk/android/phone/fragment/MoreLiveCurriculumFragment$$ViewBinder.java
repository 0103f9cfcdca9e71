/*
 * Binds MoreLiveCurriculumFragment's single CustomRefreshView field from ryl_live_curriculum and
 * nulls it in unbind. The lookup fails with an error naming the field if that id is missing from
 * the layout.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.refreshview.CustomRefreshView;
import me.dorbevo.talk.newandroid.phone.R;

public class MoreLiveCurriculumFragment$$ViewBinder<T extends MoreLiveCurriculumFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ryl_live_curriculum, "field 'rylLiveCurriculum'");
        target.rylLiveCurriculum = finder.castView(view, R.id.ryl_live_curriculum, "field 'rylLiveCurriculum'");
    }

    @Override
    public void unbind(T target) {
        target.rylLiveCurriculum = null;
    }
}
