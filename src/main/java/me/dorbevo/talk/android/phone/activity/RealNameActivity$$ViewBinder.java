/*
 * Binds the real-name screen's views to the RealNameActivity fields that carry matching ids, and
 * detaches them again. bind looks up each view in the source, casts it to its field's type and
 * stores it on the target. For five of those views it also routes clicks to the activity's single
 * onClick method. unbind clears the same sixteen fields after the parent binder has cleared its
 * own.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rengwuxian.materialedittext.MaterialEditText;

import me.dorbevo.talk.android.phone.view.TimeCountDown;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * Typed on T so the same binder serves RealNameActivity and any subclass, with the inherited
 * fields handled by BaseAppCompatActivity$$ViewBinder.
 */
public class RealNameActivity$$ViewBinder<T extends RealNameActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    /**
     * The finder hides whether source is an activity or a view. The quoted strings only describe
     * the field and are used in the error message when a lookup or cast fails.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the base class binds its own views before this class binds the
        // screen-specific ones.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws rather than returning null, so a layout without this id fails
        // during binding and not later on first use.
        view = finder.findRequiredView(source, R.id.btn_title_left_image, "field 'btnTitleLeftImage'");
        target.btnTitleLeftImage = finder.castView(view, R.id.btn_title_left_image, "field 'btnTitleLeftImage'");
        view = finder.findRequiredView(source, R.id.btn_title_left_tv, "field 'btnTitleLeftTv'");
        target.btnTitleLeftTv = finder.castView(view, R.id.btn_title_left_tv, "field 'btnTitleLeftTv'");
        // The description also names onClick because this view takes a click listener as well as
        // filling a field.
        view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
        target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
        // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which
        // passes the tapped view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_middle, "field 'titleMiddle'");
        target.titleMiddle = finder.castView(view, R.id.title_middle, "field 'titleMiddle'");
        view = finder.findRequiredView(source, R.id.image_play_icon, "field 'imagePlayIcon'");
        target.imagePlayIcon = finder.castView(view, R.id.image_play_icon, "field 'imagePlayIcon'");
        view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
        target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
        view = finder.findRequiredView(source, R.id.image_idea, "field 'imageIdea'");
        target.imageIdea = finder.castView(view, R.id.image_idea, "field 'imageIdea'");
        view = finder.findRequiredView(source, R.id.li_search, "field 'liSearch'");
        target.liSearch = finder.castView(view, R.id.li_search, "field 'liSearch'");
        view = finder.findRequiredView(source, R.id.edt_realName, "field 'edtRealName'");
        target.edtRealName = finder.castView(view, R.id.edt_realName, "field 'edtRealName'");
        view = finder.findRequiredView(source, R.id.edt_realphone, "field 'edtRealphone'");
        target.edtRealphone = finder.castView(view, R.id.edt_realphone, "field 'edtRealphone'");
        view = finder.findRequiredView(source, R.id.edt_realyzm, "field 'edtRealyzm'");
        target.edtRealyzm = finder.castView(view, R.id.edt_realyzm, "field 'edtRealyzm'");
        // The countdown view sends the verification-code request through onClick.
        view = finder.findRequiredView(source, R.id.tv_realname_yzm, "field 'tvRealnameYzm' and method 'onClick'");
        target.tvRealnameYzm = finder.castView(view, R.id.tv_realname_yzm, "field 'tvRealnameYzm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_realID, "field 'edtRealID'");
        target.edtRealID = finder.castView(view, R.id.edt_realID, "field 'edtRealID'");
        // The two photo views and the submit button below share the same onClick. The activity
        // tells them apart by view id.
        view = finder.findRequiredView(source, R.id.iv_realid_photoface, "field 'ivRealidPhotoface' and method 'onClick'");
        target.ivRealidPhotoface = finder.castView(view, R.id.iv_realid_photoface, "field 'ivRealidPhotoface'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_realid_photofaceback, "field 'ivRealidPhotofaceback' and method 'onClick'");
        target.ivRealidPhotofaceback = finder.castView(view, R.id.iv_realid_photofaceback, "field 'ivRealidPhotofaceback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_submit_info, "field 'btnSubmitInfo' and method 'onClick'");
        target.btnSubmitInfo = finder.castView(view, R.id.btn_submit_info, "field 'btnSubmitInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Undoes bind so the activity no longer holds its views once unbound. Click listeners stay on
     * the views themselves.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulls the fields in the same order they were bound. Any read after unbind sees null.
        target.btnTitleLeftImage = null;
        target.btnTitleLeftTv = null;
        target.titleLeft = null;
        target.titleMiddle = null;
        target.imagePlayIcon = null;
        target.titleRight = null;
        target.imageIdea = null;
        target.liSearch = null;
        target.edtRealName = null;
        target.edtRealphone = null;
        target.edtRealyzm = null;
        target.tvRealnameYzm = null;
        target.edtRealID = null;
        target.ivRealidPhotoface = null;
        target.ivRealidPhotofaceback = null;
        target.btnSubmitInfo = null;
    }
}
