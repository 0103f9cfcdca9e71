/*
 * Copies seven views of the MyBuyCourseActivity layout into its fields, and clears them again
 * later. bind lets the base binder fill the inherited fields first. Then, for each field, it looks
 * up the view by id in source, casts it to the field's type and assigns it. unbind calls the base
 * unbind and sets the same seven fields to null.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.LoadMoreListView;
import me.dorbevo.talk.android.phone.view.RefreshAndLoadMoreView;
import me.dorbevo.talk.newandroid.phone.R;

public class MyBuyCourseActivity$$ViewBinder<T extends MyBuyCourseActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing id makes findRequiredView fail, naming the field from the quoted text. The casts
    // give, in order, RelativeLayout, RefreshAndLoadMoreView, LoadMoreListView, ImageView,
    // TextView, Button and RelativeLayout.
    view = finder.findRequiredView(source, R.id.rl_buy_course_empty, "field 'rl_buy_course_empty'");
    target.rl_buy_course_empty = finder.castView(view, R.id.rl_buy_course_empty, "field 'rl_buy_course_empty'");
    view = finder.findRequiredView(source, R.id.refresh_and_buy_course, "field 'refresh_and_buy_course'");
    target.refresh_and_buy_course = finder.castView(view, R.id.refresh_and_buy_course, "field 'refresh_and_buy_course'");
    view = finder.findRequiredView(source, R.id.load_buy_course_list, "field 'load_buy_course_list'");
    target.load_buy_course_list = finder.castView(view, R.id.load_buy_course_list, "field 'load_buy_course_list'");
    view = finder.findRequiredView(source, R.id.buy_course_goback, "field 'buy_course_goback'");
    target.buy_course_goback = finder.castView(view, R.id.buy_course_goback, "field 'buy_course_goback'");
    view = finder.findRequiredView(source, R.id.title_buy_completed, "field 'title_buy_completed'");
    target.title_buy_completed = finder.castView(view, R.id.title_buy_completed, "field 'title_buy_completed'");
    view = finder.findRequiredView(source, R.id.btn_buy_my_course, "field 'btn_buy_my_course'");
    target.btn_buy_my_course = finder.castView(view, R.id.btn_buy_my_course, "field 'btn_buy_my_course'");
    view = finder.findRequiredView(source, R.id.title_my_buy, "field 'title_my_buy'");
    target.title_my_buy = finder.castView(view, R.id.title_my_buy, "field 'title_my_buy'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After these nulls the activity holds no reference to the unbound views.
    target.rl_buy_course_empty = null;
    target.refresh_and_buy_course = null;
    target.load_buy_course_list = null;
    target.buy_course_goback = null;
    target.title_buy_completed = null;
    target.btn_buy_my_course = null;
    target.title_my_buy = null;
  }
}
