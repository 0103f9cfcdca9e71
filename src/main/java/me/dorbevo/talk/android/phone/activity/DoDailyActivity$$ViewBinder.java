/*
 * Connects a DoDailyActivity's views to its fields and listeners. bind first lets the parent
 * binder bind its own views. It then looks up each required view in source by id, casts it to the
 * field's type and stores it on the target. The back image's clicks go through a debouncing
 * listener to target.onClick, and the record button's touches go to target.llRecordBtnOnTouch.
 * unbind lets the parent clear its fields, then sets every field that bind filled back to null.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.android.phone.view.LoudView;
import me.dorbevo.talk.android.phone.view.ReversalView;
import me.dorbevo.talk.newandroid.phone.R;

public class DoDailyActivity$$ViewBinder<T extends DoDailyActivity> extends BaseAppCompatActivity$$ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    super.bind(finder, target, source);
    View view;
    // The same view serves as both the field and the click source, so it is kept in a local
    // instead of being looked up twice. The description string is used only in the error that
    // ButterKnife raises when a required view is missing or has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.goback, "field 'goback' and method 'onClick'");
    target.goback = ((ImageView) finder.castView(view, R.id.goback, "field 'goback'"));
    // DebouncingOnClickListener collapses rapid repeated taps into a single call, so a quick
    // double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramView)
      {
          target.onClick(paramView);
      }
    });
    // This id comes from the design support library's R class, not the app's. The layout must
    // therefore give the image view that id.
    target.image = ((ImageView)finder.castView((View)finder.findRequiredView(source, android.support.design.R.id.image, "field 'image'"), android.support.design.R.id.image, "field 'image'"));
    target.title_tv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"), R.id.title_tv, "field 'title_tv'"));
    target.more = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.more, "field 'more'"), R.id.more, "field 'more'"));
    target.title_right = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.title_right, "field 'title_right'"), R.id.title_right, "field 'title_right'"));
    target.tvContent = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'"));
    target.ivVoice = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.ivVoice, "field 'ivVoice'"), R.id.ivVoice, "field 'ivVoice'"));
    target.tvDuration = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'"), R.id.tvDuration, "field 'tvDuration'"));
    target.rlScore = ((ReversalView)finder.castView((View)finder.findRequiredView(source, R.id.rlScore, "field 'rlScore'"), R.id.rlScore, "field 'rlScore'"));
    view = (View)finder.findRequiredView(source, R.id.llRecordBtn, "field 'llRecordBtn' and method 'llRecordBtnOnTouch'");
    target.llRecordBtn = ((LinearLayout)finder.castView(view, R.id.llRecordBtn, "field 'llRecordBtn'"));
    // The touch handler's return value goes straight back to the framework. If it returns false on
    // a press, no further events of that gesture reach this view.
    view.setOnTouchListener(new View.OnTouchListener()
    {
      public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
      {
        return target.llRecordBtnOnTouch(paramView, paramMotionEvent);
      }
    });
    target.llWorkContent = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llWorkContent, "field 'llWorkContent'"), R.id.llWorkContent, "field 'llWorkContent'"));
    target.rl_dowork_recordbg = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_dowork_recordbg, "field 'rl_dowork_recordbg'"), R.id.rl_dowork_recordbg, "field 'rl_dowork_recordbg'"));
    target.tv_dowork_content = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dowork_content, "field 'tv_dowork_content'"), R.id.tv_dowork_content, "field 'tv_dowork_content'"));
    target.tv_dsy_dodaily_title = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dsy_dodaily_title, "field 'tv_dsy_dodaily_title'"), R.id.tv_dsy_dodaily_title, "field 'tv_dsy_dodaily_title'"));
    target.lv_dowork_loudView = ((LoudView)finder.castView((View)finder.findRequiredView(source, R.id.lv_dowork_loudView, "field 'lv_dowork_loudView'"), R.id.lv_dowork_loudView, "field 'lv_dowork_loudView'"));
    // rlRoot is stored as a plain View with no cast, and its id comes from another package's R
    // class.
    target.rlRoot = ((View)finder.findRequiredView(source, com.tt.R.id.rlRoot, "field 'rlRoot'"));
  }

  /**
   * After this runs, the activity no longer holds any of the view objects that bind assigned.
   */
  public void unbind(T target)
  {
    super.unbind(target);
    target.goback = null;
    target.image = null;
    target.title_tv = null;
    target.more = null;
    target.title_right = null;
    target.tvContent = null;
    target.ivVoice = null;
    target.tvDuration = null;
    target.rlScore = null;
    target.llRecordBtn = null;
    target.llWorkContent = null;
    target.rl_dowork_recordbg = null;
    target.tv_dowork_content = null;
    target.tv_dsy_dodaily_title = null;
    target.lv_dowork_loudView = null;
    target.rlRoot = null;
  }
}
