/*
 * Connects the activity's view fields to the views of its inflated layout, then clears them again.
 * bind first lets the parent binder fill the fields it knows about. It then looks up each id with
 * findRequiredView and, where the field is narrower than View, checks the type with castView. The
 * quoted field name travels with each lookup so a failure names the field. unbind mirrors this: it
 * calls the parent and then nulls every field that bind set here, so the target stops holding
 * views of the layout.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.DragViewGroup;
import me.dorbevo.talk.android.phone.view.ZiViewPager;
import me.dorbevo.talk.newandroid.phone.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The type parameter lets this binder serve the activity or any subclass of it. Extending the
 * parent binder means the fields declared higher up are bound through super.bind and cleared
 * through super.unbind.
 */
public class LiveDetailsControllerActivity$$ViewBinder<T extends LiveDetailsControllerActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    /**
     * source is whatever the finder searches, such as the activity or a view. The parent call must
     * stay first so inherited fields are set before this class's own. Because every lookup is
     * required, a layout missing one of these ids fails during bind rather than leaving a field
     * null.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // Two steps per field: findRequiredView returns a plain View, and castView checks it
        // against the field's declared type. A layout whose id points at a different widget class
        // therefore fails here at bind time instead of at first use.
        View view = (View) finder.findRequiredView(source, R.id.magic_indicator7, "field 'pagerLiveTitle'");
        target.pagerLiveTitle = (MagicIndicator) finder.castView(view, R.id.magic_indicator7, "field 'pagerLiveTitle'");
        view = (View) finder.findRequiredView(source, R.id.view_pager_live, "field 'viewPagerLive'");
        target.viewPagerLive = (ZiViewPager) finder.castView(view, R.id.view_pager_live, "field 'viewPagerLive'");
        view = (View) finder.findRequiredView(source, R.id.img_not_beginning_live, "field 'imgNotBeginningLive'");
        target.imgNotBeginningLive = (ImageView) finder.castView(view, R.id.img_not_beginning_live, "field 'imgNotBeginningLive'");
        view = (View) finder.findRequiredView(source, R.id.img_back_icon, "field 'imgBackIcon'");
        target.imgBackIcon = (ImageView) finder.castView(view, R.id.img_back_icon, "field 'imgBackIcon'");
        view = (View) finder.findRequiredView(source, R.id.rl_live_title, "field 'rlLiveTitle'");
        target.rlLiveTitle = (RelativeLayout) finder.castView(view, R.id.rl_live_title, "field 'rlLiveTitle'");
        view = (View) finder.findRequiredView(source, R.id.img_live_enlarge, "field 'imgLiveEnlarge'");
        // imgLiveEnlarge is bound as a RelativeLayout, so the element behind img_live_enlarge must
        // be a RelativeLayout or a subclass for the cast to succeed.
        target.imgLiveEnlarge = (RelativeLayout) finder.castView(view, R.id.img_live_enlarge, "field 'imgLiveEnlarge'");
        view = (View) finder.findRequiredView(source, R.id.rl_textureview, "field 'rlTextureview'");
        target.rlTextureview = (RelativeLayout) finder.castView(view, R.id.rl_textureview, "field 'rlTextureview'");
        view = (View) finder.findRequiredView(source, R.id.pc_portrait_progressBar, "field 'pcPortraitProgressBar'");
        target.pcPortraitProgressBar = (ProgressBar) finder.castView(view, R.id.pc_portrait_progressBar, "field 'pcPortraitProgressBar'");
        // These four fields are declared as plain View, so the found view is assigned directly
        // with no castView step.
        target.topView = (View) finder.findRequiredView(source, R.id.ll_top, "field 'topView'");
        target.bottomView = (View) finder.findRequiredView(source, R.id.li_live_bottom, "field 'bottomView'");
        target.replayPlayControlTop = (View) finder.findRequiredView(source, R.id.replay_play_control_top, "field 'replayPlayControlTop'");
        target.replayPlayControlBottom = (View) finder.findRequiredView(source, R.id.replay_play_control_bottom, "field 'replayPlayControlBottom'");
        view = (View) finder.findRequiredView(source, R.id.rl_pc_portrait_layout, "field 'rootView'");
        target.rootView = (RelativeLayout) finder.castView(view, R.id.rl_pc_portrait_layout, "field 'rootView'");
        view = (View) finder.findRequiredView(source, R.id.img_full_screen, "field 'imgFullScreen'");
        target.imgFullScreen = (ImageView) finder.castView(view, R.id.img_full_screen, "field 'imgFullScreen'");
        view = (View) finder.findRequiredView(source, R.id.img_my_live_camera, "field 'imgMyLiveCamera'");
        target.imgMyLiveCamera = (ImageView) finder.castView(view, R.id.img_my_live_camera, "field 'imgMyLiveCamera'");
        // The id layout_shift_layout feeds the field linearSaveShare, a DragViewGroup. Search by
        // the id, not the field name, when tracing this view in the layout.
        view = (View) finder.findRequiredView(source, R.id.layout_shift_layout, "field 'linearSaveShare'");
        target.linearSaveShare = (DragViewGroup) finder.castView(view, R.id.layout_shift_layout, "field 'linearSaveShare'");
        view = (View) finder.findRequiredView(source, R.id.img_circuit_switch, "field 'imgCircuitSwitch'");
        target.imgCircuitSwitch = (ImageView) finder.castView(view, R.id.img_circuit_switch, "field 'imgCircuitSwitch'");
        view = (View) finder.findRequiredView(source, R.id.img_back_live, "field 'imgBackLive'");
        target.imgBackLive = (ImageView) finder.castView(view, R.id.img_back_live, "field 'imgBackLive'");
        view = (View) finder.findRequiredView(source, R.id.replay_player_control_layout, "field 'playerControlLayout'");
        target.playerControlLayout = (RelativeLayout) finder.castView(view, R.id.replay_player_control_layout, "field 'playerControlLayout'");
        view = (View) finder.findRequiredView(source, R.id.app_video_volume_icon, "field 'app_video_volume_icon'");
        target.app_video_volume_icon = (ImageView) finder.castView(view, R.id.app_video_volume_icon, "field 'app_video_volume_icon'");
        view = (View) finder.findRequiredView(source, R.id.app_video_volume, "field 'app_video_volume'");
        target.app_video_volume = (TextView) finder.castView(view, R.id.app_video_volume, "field 'app_video_volume'");
        view = (View) finder.findRequiredView(source, R.id.brightness, "field 'brightnessPanel'");
        target.brightnessPanel = (LinearLayout) finder.castView(view, R.id.brightness, "field 'brightnessPanel'");
        view = (View) finder.findRequiredView(source, R.id.app_video_brightness_icon, "field 'app_video_brightness_icon'");
        target.app_video_brightness_icon = (ImageView) finder.castView(view, R.id.app_video_brightness_icon, "field 'app_video_brightness_icon'");
        view = (View) finder.findRequiredView(source, R.id.app_video_brightness, "field 'app_video_brightness'");
        target.app_video_brightness = (TextView) finder.castView(view, R.id.app_video_brightness, "field 'app_video_brightness'");
        // The id sheng feeds volumePanel; brightness feeds brightnessPanel just above. The volume
        // and brightness panels are both children shown inside volumeLayout by the gesture code.
        view = (View) finder.findRequiredView(source, R.id.sheng, "field 'volumePanel'");
        target.volumePanel = (LinearLayout) finder.castView(view, R.id.sheng, "field 'volumePanel'");
        view = (View) finder.findRequiredView(source, R.id.volumeLayout, "field 'volumeLayout'");
        target.volumeLayout = (LinearLayout) finder.castView(view, R.id.volumeLayout, "field 'volumeLayout'");
        view = (View) finder.findRequiredView(source, R.id.li_live, "field 'li_live'");
        target.li_live = (LinearLayout) finder.castView(view, R.id.li_live, "field 'li_live'");
        view = (View) finder.findRequiredView(source, R.id.rl_wycg2, "field 'rl_wycg2'");
        target.rl_wycg2 = (RelativeLayout) finder.castView(view, R.id.rl_wycg2, "field 'rl_wycg2'");
        view = (View) finder.findRequiredView(source, R.id.rl_wycg, "field 'rl_wycg'");
        target.rl_wycg = (RelativeLayout) finder.castView(view, R.id.rl_wycg, "field 'rl_wycg'");
        view = (View) finder.findRequiredView(source, R.id.fl_my_live, "field 'fl_my_live'");
        target.fl_my_live = (FrameLayout) finder.castView(view, R.id.fl_my_live, "field 'fl_my_live'");
    }

    /**
     * Call only after bind. The parent clears its own fields first, then each of the thirty fields
     * set above is nulled in the same order. Any code touching these fields after unbind would hit
     * null.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.pagerLiveTitle = null;
        target.viewPagerLive = null;
        target.imgNotBeginningLive = null;
        target.imgBackIcon = null;
        target.rlLiveTitle = null;
        target.imgLiveEnlarge = null;
        target.rlTextureview = null;
        target.pcPortraitProgressBar = null;
        target.topView = null;
        target.bottomView = null;
        target.replayPlayControlTop = null;
        target.replayPlayControlBottom = null;
        target.rootView = null;
        target.imgFullScreen = null;
        target.imgMyLiveCamera = null;
        target.linearSaveShare = null;
        target.imgCircuitSwitch = null;
        target.imgBackLive = null;
        target.playerControlLayout = null;
        target.app_video_volume_icon = null;
        target.app_video_volume = null;
        target.brightnessPanel = null;
        target.app_video_brightness_icon = null;
        target.app_video_brightness = null;
        target.volumePanel = null;
        target.volumeLayout = null;
        target.li_live = null;
        target.rl_wycg2 = null;
        target.rl_wycg = null;
        target.fl_my_live = null;
    }
}
