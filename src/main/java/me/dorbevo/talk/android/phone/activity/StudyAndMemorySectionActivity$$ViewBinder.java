/*
 * Binds the activity's three views by looking each one up by resource id in the source, casting it
 * to the field's type and storing it on the target, after the parent binder has bound its own
 * fields; unbind clears the same three fields.
 */
package me.dorbevo.talk.android.phone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

public class StudyAndMemorySectionActivity$$ViewBinder<T extends StudyAndMemorySectionActivity>
		extends BaseAppCompatActivity$$ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		// findRequiredView fails with the quoted field name in its message if the layout has no
		// view with this id.
		view = finder.findRequiredView(source, R.id.rly_study_memory_section, "field 'rlyStudyMemorySection'");
		target.rlyStudyMemorySection = finder.castView(view, R.id.rly_study_memory_section,
				"field 'rlyStudyMemorySection'");
		view = finder.findRequiredView(source, R.id.tv_all_num, "field 'tvAllNuml'");
		target.tvAllNuml = finder.castView(view, R.id.tv_all_num, "field 'tvAllNuml'");
		view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
		target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);

		target.rlyStudyMemorySection = null;
		target.tvAllNuml = null;
		target.titleTv = null;
	}
}
