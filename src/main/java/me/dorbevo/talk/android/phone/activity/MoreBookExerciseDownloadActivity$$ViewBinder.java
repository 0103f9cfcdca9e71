/*
 * Binds the activity's views and its two back controls to its fields. It first runs the parent
 * binder, then finds each required view in the source by its id, casts it to the field's type and
 * stores it on the target. `unbind` runs the parent first and then clears the same nine fields.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class MoreBookExerciseDownloadActivity$$ViewBinder<T extends MoreBookExerciseDownloadActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // `findRequiredView` fails with the given description when the id is absent from the
        // source. The description names both the field and the click method, since this one view
        // serves both.
        view = finder.findRequiredView(source, R.id.goback, "field 'goback' and method 'onViewClicked'");
        target.goback = finder.castView(view, R.id.goback, "field 'goback'");
        // Butter Knife's debouncing listener drops further clicks until the current one has been
        // handled. Both back controls route to the same `onViewClicked`, which tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'onViewClicked'");
        target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that have no listener are found and cast in one expression, so no shared `view`
        // variable is needed.
        target.more = finder.castView(finder.findRequiredView(source, R.id.more, "field 'more'"), R.id.more, "field 'more'");
        target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        target.imageTeach = finder.castView(finder.findRequiredView(source, R.id.image_teach, "field 'imageTeach'"), R.id.image_teach, "field 'imageTeach'");
        target.titleRight = finder.castView(finder.findRequiredView(source, R.id.title_right, "field 'titleRight'"), R.id.title_right, "field 'titleRight'");
        target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
        target.maoreAssistantListview = finder.castView(finder.findRequiredView(source, R.id.maore_assistant_listview, "field 'maoreAssistantListview'"), R.id.maore_assistant_listview, "field 'maoreAssistantListview'");
        target.activityMoreEducationAssistantBookCatalog = finder.castView(finder.findRequiredView(source, R.id.activity_more_education_assistant_book_catalog, "field 'activityMoreEducationAssistantBookCatalog'"), R.id.activity_more_education_assistant_book_catalog, "field 'activityMoreEducationAssistantBookCatalog'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling each field drops the activity's hold on the views once they are unbound. These
        // are exactly the fields set in `bind`.
        target.goback = null;
        target.tvGoBack = null;
        target.more = null;
        target.image = null;
        target.imageTeach = null;
        target.titleRight = null;
        target.titleTv = null;
        target.maoreAssistantListview = null;
        target.activityMoreEducationAssistantBookCatalog = null;
    }
}
