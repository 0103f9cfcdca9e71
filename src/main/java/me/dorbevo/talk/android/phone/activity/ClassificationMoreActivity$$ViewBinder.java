/*
 * Wires the classification screen's views into its fields after the base binder has bound the
 * inherited ones, and clears the same seven fields on unbind. Two tab strips are bound, one per
 * user role, and the activity's own code chooses which one it drives.
 */
package me.dorbevo.talk.android.phone.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class ClassificationMoreActivity$$ViewBinder<T extends me.dorbevo.talk.android.phone.activity.ClassificationMoreActivity> extends me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity$$ViewBinder<T> {
  /**
   * Runs the parent bind first so base-class fields are set before these; every lookup here is
   * required, and each field except classification_view is cast to its declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.classification_view = finder.findRequiredView(source, R.id.classification_view, "field 'classification_view'");
    target.classification_title_name = finder.castView(finder.findRequiredView(source, R.id.classification_title_name, "field 'classification_title_name'"), R.id.classification_title_name, "field 'classification_title_name'");
    target.li_top = finder.castView(finder.findRequiredView(source, R.id.li_top, "field 'li_top'"), R.id.li_top, "field 'li_top'");
    target.li_buttom = finder.castView(finder.findRequiredView(source, R.id.li_buttom, "field 'li_buttom'"), R.id.li_buttom, "field 'li_buttom'");
    target.title_student = finder.castView(finder.findRequiredView(source, R.id.title_student, "field 'title_student'"), R.id.title_student, "field 'title_student'");
    // The field names and ids cross over: tablayoutone takes R.id.tablayout and tablayouttwo takes
    // R.id.tablayout1.
    target.tablayoutone = finder.castView(finder.findRequiredView(source, R.id.tablayout, "field 'tablayoutone'"), R.id.tablayout, "field 'tablayoutone'");
    target.tablayouttwo = finder.castView(finder.findRequiredView(source, R.id.tablayout1, "field 'tablayouttwo'"), R.id.tablayout1, "field 'tablayouttwo'");
  }

  /**
   * Nulls the fields bound above after the parent has released its own, so the activity no longer
   * holds references to these views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.classification_view = null;
    target.classification_title_name = null;
    target.li_top = null;
    target.li_buttom = null;
    target.title_student = null;
    target.tablayoutone = null;
    target.tablayouttwo = null;
  }
}
