/*
 * Connects the video analysis screen's layout to its fields once the layout exists. bind first
 * runs the base binder, then looks up each required view by id, casts it to the field's type and
 * stores it on the target activity. The full-screen and play buttons also get a click listener
 * that calls the activity's onViewClicked. unbind runs the base unbind and then sets every field
 * it filled back to null.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * Typed on T so the same binder also serves subclasses of PlayVideoAnalysisActivity, and it
 * extends the base activity's binder so the inherited views are handled in the same pass.
 */
public class PlayVideoAnalysisActivity$$ViewBinder<T extends PlayVideoAnalysisActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base bindings run before this class's own, so any fields the base activity declares
        // are filled first.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the
        // inflated layout, and castView then converts the view to the declared field type.
        view = (View) finder.findRequiredView(source, R.id.volumeSeekBar, "field 'volumeSeekBar'");
        target.volumeSeekBar = finder.castView(view, R.id.volumeSeekBar, "field 'volumeSeekBar'");
        view = (View) finder.findRequiredView(source, R.id.skbProgress, "field 'skbProgress'");
        target.skbProgress = finder.castView(view, R.id.skbProgress, "field 'skbProgress'");
        view = (View) finder.findRequiredView(source, R.id.playerSurfaceView, "field 'surfaceView'");
        target.surfaceView = finder.castView(view, R.id.playerSurfaceView, "field 'surfaceView'");
        view = (View) finder.findRequiredView(source, R.id.rl_play, "field 'rlPlay'");
        target.rlPlay = finder.castView(view, R.id.rl_play, "field 'rlPlay'");
        view = (View) finder.findRequiredView(source, R.id.playDuration, "field 'playDuration'");
        target.playDuration = finder.castView(view, R.id.playDuration, "field 'playDuration'");
        view = (View) finder.findRequiredView(source, R.id.texture_view, "field 'texture_view'");
        target.texture_view = finder.castView(view, R.id.texture_view, "field 'texture_view'");
        view = (View) finder.findRequiredView(source, R.id.volumeLayout, "field 'volumeLayout'");
        target.volumeLayout = finder.castView(view, R.id.volumeLayout, "field 'volumeLayout'");
        view = (View) finder.findRequiredView(source, R.id.sheng, "field 'sheng'");
        target.sheng = finder.castView(view, R.id.sheng, "field 'sheng'");
        view = (View) finder.findRequiredView(source, R.id.brightness, "field 'guang'");
        target.guang = finder.castView(view, R.id.brightness, "field 'guang'");
        view = (View) finder.findRequiredView(source, R.id.app_video_brightness, "field 'app_video_brightness'");
        target.app_video_brightness = finder.castView(view, R.id.app_video_brightness, "field 'app_video_brightness'");
        view = (View) finder.findRequiredView(source, R.id.app_video_volume_icon, "field 'app_video_volume_icon'");
        target.app_video_volume_icon = finder.castView(view, R.id.app_video_volume_icon, "field 'app_video_volume_icon'");
        view = (View) finder.findRequiredView(source, R.id.app_video_volume, "field 'app_video_volume'");
        target.app_video_volume = finder.castView(view, R.id.app_video_volume, "field 'app_video_volume'");
        // The description names both the field and the click method, because this one view
        // supplies both and a missing id breaks both of them.
        view = (View) finder.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen' and method 'onViewClicked'");
        target.ivFullscreen = finder.castView(view, R.id.iv_fullscreen, "field 'ivFullscreen'");
        // A debouncing listener drops a second click that arrives before the first one has been
        // handled, so a quick double tap toggles play or orientation only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both button listeners call the same method, which chooses what to do by the
                // clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.playerTopLayout, "field 'playerTopLayout'");
        target.playerTopLayout = finder.castView(view, R.id.playerTopLayout, "field 'playerTopLayout'");
        // Same pattern as the full-screen button: field assignment plus a click route into
        // onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.playerBottomLayout, "field 'playerBottomLayout'");
        target.playerBottomLayout = finder.castView(view, R.id.playerBottomLayout, "field 'playerBottomLayout'");
        view = (View) finder.findRequiredView(source, R.id.bufferProgressBar, "field 'bufferProgressBar'");
        target.bufferProgressBar = finder.castView(view, R.id.bufferProgressBar, "field 'bufferProgressBar'");
        view = (View) finder.findRequiredView(source, R.id.videoDuration, "field 'videoDuration'");
        target.videoDuration = finder.castView(view, R.id.videoDuration, "field 'videoDuration'");
        view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = (View) finder.findRequiredView(source, R.id.title_student, "field 'titleStudent'");
        target.titleStudent = finder.castView(view, R.id.title_student, "field 'titleStudent'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_top_view, "field 'tvTitleTopView'");
        target.tvTitleTopView = finder.castView(view, R.id.tv_title_top_view, "field 'tvTitleTopView'");
        view = (View) finder.findRequiredView(source, R.id.ft_parsing_container, "field 'ftParsingContainer'");
        target.ftParsingContainer = finder.castView(view, R.id.ft_parsing_container, "field 'ftParsingContainer'");
        view = (View) finder.findRequiredView(source, R.id.tv_video_title, "field 'tvVideoTitle'");
        target.tvVideoTitle = finder.castView(view, R.id.tv_video_title, "field 'tvVideoTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_video_teacher_name, "field 'tvVideoTeacherName'");
        target.tvVideoTeacherName = finder.castView(view, R.id.tv_video_teacher_name, "field 'tvVideoTeacherName'");
        view = (View) finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
        target.lineView = finder.castView(view, R.id.line_view, "field 'lineView'");
        view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
        target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners set above stay attached
        // to their views.
        super.unbind(target);
        target.volumeSeekBar = null;
        target.skbProgress = null;
        target.surfaceView = null;
        target.rlPlay = null;
        target.playDuration = null;
        target.texture_view = null;
        target.volumeLayout = null;
        target.sheng = null;
        target.guang = null;
        target.app_video_brightness = null;
        target.app_video_volume_icon = null;
        target.app_video_volume = null;
        target.ivFullscreen = null;
        target.playerTopLayout = null;
        target.ivPlay = null;
        target.playerBottomLayout = null;
        target.bufferProgressBar = null;
        target.videoDuration = null;
        target.titleTv = null;
        target.titleStudent = null;
        target.tvTitleTopView = null;
        target.ftParsingContainer = null;
        target.tvVideoTitle = null;
        target.tvVideoTeacherName = null;
        target.lineView = null;
        target.tvTips = null;
    }
}
