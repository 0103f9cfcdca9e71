/*
 * Binds and releases the five view fields of the checkpoint screen. bind first lets the base
 * binder fill its own fields, then looks up each view by resource ID in the source and casts it
 * into the matching field. unbind clears the base fields first, then these five.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class ChoiceCheckpointActivity$$ViewBinder<T extends ChoiceCheckpointActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error naming the quoted field when the layout lacks that
        // ID, so a renamed or removed view is reported at bind time rather than later as a null
        // field.
        view = finder.findRequiredView(source, R.id.li_top_photo_view, "field 'liTopPhotoView'");
        target.liTopPhotoView = finder.castView(view, R.id.li_top_photo_view, "field 'liTopPhotoView'");
        view = finder.findRequiredView(source, R.id.sclv_checkpoint, "field 'sclvCheckpoint'");
        target.sclvCheckpoint = finder.castView(view, R.id.sclv_checkpoint, "field 'sclvCheckpoint'");
        view = finder.findRequiredView(source, R.id.li_all_view, "field 'liAllView'");
        target.liAllView = finder.castView(view, R.id.li_all_view, "field 'liAllView'");
        view = finder.findRequiredView(source, R.id.img_map_bg, "field 'imgMapbg'");
        target.imgMapbg = finder.castView(view, R.id.img_map_bg, "field 'imgMapbg'");
        view = finder.findRequiredView(source, R.id.img_back_icon, "field 'imgBackIcon'");
        target.imgBackIcon = finder.castView(view, R.id.img_back_icon, "field 'imgBackIcon'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling each field drops the activity's references to the unbound views.
        target.liTopPhotoView = null;
        target.sclvCheckpoint = null;
        target.liAllView = null;
        target.imgMapbg = null;
        target.imgBackIcon = null;
    }
}
