/*
 * Attaches the activity's layout views to its fields and click handlers when ButterKnife binds it,
 * and clears those fields again on unbind. bind first lets the parent binder do its own work. It
 * then finds each required view by id and casts it to the field's type. Clickable views also get a
 * listener that forwards to the activity's one onClick(View). unbind nulls the same eighteen
 * fields after the parent's unbind. Field names and ids here must match the activity's @Bind and
 * @OnClick annotations, so the two files have to change together.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * The bound T extends the activity, so these assignments reach its package-private fields
 * directly; the binder must stay in the activity's package.
 */
public class NewQuestionParsingActivity$$ViewBinder<T extends NewQuestionParsingActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent's views are bound before this class's own, so inherited fields are already set
    // when the fields below are assigned.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing from the layout. The quoted text names the
    // field and the method that needed the view, so the error message points at them.
    view = finder.findRequiredView(source, R.id.img_see_pdf, "field 'imgSeePdf' and method 'onClick'");
    target.imgSeePdf = finder.castView(view, R.id.img_see_pdf, "field 'imgSeePdf'");
    // Every listener here forwards to the same onClick, which picks its action by switching on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_play_analysis_mp4, "field 'imgPlayAnalysisMp4' and method 'onClick'");
    target.imgPlayAnalysisMp4 = finder.castView(view, R.id.img_play_analysis_mp4, "field 'imgPlayAnalysisMp4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single expression, with no listener
    // attached.
    target.seeViewPicture = finder.castView(finder.findRequiredView(source, R.id.see_view_picture, "field 'seeViewPicture'"), R.id.see_view_picture, "field 'seeViewPicture'");
    target.imgAnswerbubble = finder.castView(finder.findRequiredView(source, R.id.img_answer_bubble, "field 'imgAnswerbubble'"), R.id.img_answer_bubble, "field 'imgAnswerbubble'");
    target.imgBubbleTwo = finder.castView(finder.findRequiredView(source, R.id.img_bubble_two, "field 'imgBubbleTwo'"), R.id.img_bubble_two, "field 'imgBubbleTwo'");
    target.imgSilveryLock = finder.castView(finder.findRequiredView(source, R.id.img_silvery_lock, "field 'imgSilveryLock'"), R.id.img_silvery_lock, "field 'imgSilveryLock'");
    view = finder.findRequiredView(source, R.id.img_gold_lock, "field 'imgGoldLock' and method 'onClick'");
    target.imgGoldLock = finder.castView(view, R.id.img_gold_lock, "field 'imgGoldLock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcySmallSection = finder.castView(finder.findRequiredView(source, R.id.rcy_small_section, "field 'rcySmallSection'"), R.id.rcy_small_section, "field 'rcySmallSection'");
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
    target.img_right = finder.castView(view, R.id.img_right, "field 'img_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKeyNum = finder.castView(finder.findRequiredView(source, R.id.tv_key_num, "field 'tvKeyNum'"), R.id.tv_key_num, "field 'tvKeyNum'");
    target.tvProblemContent = finder.castView(finder.findRequiredView(source, R.id.tv_problem_content, "field 'tvProblemContent'"), R.id.tv_problem_content, "field 'tvProblemContent'");
    view = finder.findRequiredView(source, R.id.img_play_mp3_path, "field 'imgPlayMp3Path' and method 'onClick'");
    target.imgPlayMp3Path = finder.castView(view, R.id.img_play_mp3_path, "field 'imgPlayMp3Path'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.playMp3Progress = finder.castView(finder.findRequiredView(source, R.id.play_mp3_progress, "field 'playMp3Progress'"), R.id.play_mp3_progress, "field 'playMp3Progress'");
    target.proGuangTwo = finder.castView(finder.findRequiredView(source, R.id.pro_guang_two, "field 'proGuangTwo'"), R.id.pro_guang_two, "field 'proGuangTwo'");
    target.proGuangVideo = finder.castView(finder.findRequiredView(source, R.id.pro_guang_video, "field 'proGuangVideo'"), R.id.pro_guang_video, "field 'proGuangVideo'");
    // The field names do not follow the ids: ltTipsOne holds the picture-hint layout and ltTipsTwo
    // holds the video-analysis layout.
    target.ltTipsOne = finder.castView(finder.findRequiredView(source, R.id.tl_picture_question, "field 'ltTipsOne'"), R.id.tl_picture_question, "field 'ltTipsOne'");
    target.ltTipsTwo = finder.castView(finder.findRequiredView(source, R.id.rl_play_view, "field 'ltTipsTwo'"), R.id.rl_play_view, "field 'ltTipsTwo'");
    // img_add_key and img_back have no field; only their click listener is installed.
    view = finder.findRequiredView(source, R.id.img_add_key, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls only the fields and leaves the click listeners on the views.
    super.unbind(target);

    target.imgSeePdf = null;
    target.imgPlayAnalysisMp4 = null;
    target.seeViewPicture = null;
    target.imgAnswerbubble = null;
    target.imgBubbleTwo = null;
    target.imgSilveryLock = null;
    target.imgGoldLock = null;
    target.rcySmallSection = null;
    target.imgLeft = null;
    target.img_right = null;
    target.tvKeyNum = null;
    target.tvProblemContent = null;
    target.imgPlayMp3Path = null;
    target.playMp3Progress = null;
    target.proGuangTwo = null;
    target.proGuangVideo = null;
    target.ltTipsOne = null;
    target.ltTipsTwo = null;
  }
}
