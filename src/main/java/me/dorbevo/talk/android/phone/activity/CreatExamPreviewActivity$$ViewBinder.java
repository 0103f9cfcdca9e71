/*
 * Connects the views of CreatExamPreviewActivity's layout to its fields and click handlers, and
 * clears those fields again. bind first lets the base binder handle inherited bindings. It then
 * looks up each required view by id from source and casts it into the matching target field. For
 * clickable ids it attaches a listener that forwards to the single target.onClick. unbind mirrors
 * this by calling the base unbind and nulling every field that bind set.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.dorbevo.talk.newandroid.phone.R;

public class CreatExamPreviewActivity$$ViewBinder<T extends CreatExamPreviewActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs the base binder first, so inherited fields and listeners are in place before this
        // class's own.
        super.bind(finder, target, source);

        // findRequiredView throws, naming the quoted field, if the id is absent from the layout,
        // so every id here must exist in the inflated layout; castView then checks the view
        // against the field's type.
        target.creatwork_finishtime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.creatwork_finishtime, "field 'creatwork_finishtime'"), R.id.creatwork_finishtime, "field 'creatwork_finishtime'");
        target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'"), R.id.tvNumber, "field 'tvNumber'");
        // This view is both a field and a click target, so it is looked up once and reused for the
        // cast and the listener.
        View examContentView = (View) finder.findRequiredView(source, R.id.ll_exam_content, "field 'examContentLl' and method 'onClick'");
        target.examContentLl = (LinearLayout) finder.castView(examContentView, R.id.ll_exam_content, "field 'examContentLl'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a rapid
        // double tap reaches onClick once. Every listener in this method calls the same onClick,
        // which branches on the view id.
        examContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvExamName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_exam_name, "field 'tvExamName'"), R.id.tv_exam_name, "field 'tvExamName'");
        View creatworkView = (View) finder.findRequiredView(source, R.id.creatwork, "field 'creatwork' and method 'onClick'");
        target.creatwork = (TextView) finder.castView(creatworkView, R.id.creatwork, "field 'creatwork'");
        creatworkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_student = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_student, "field 'tv_student'"), R.id.tv_student, "field 'tv_student'");
        target.exameDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_and_score, "field 'exameDesc'"), R.id.tv_time_and_score, "field 'exameDesc'");
        target.ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll, "field 'll'"), R.id.ll, "field 'll'");
        target.tv_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'"), R.id.tv_text, "field 'tv_text'");
        ((View) finder.findRequiredView(source, R.id.make_sure, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // make_sure and the three views below are click targets with no field, so only a
            // listener is attached and the view reference is not kept.
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.linear_finishtime, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.linear_studentlist, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.work_reset, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the fields are nulled; the listeners set in bind stay attached to the views.
        target.creatwork_finishtime = null;
        target.tvNumber = null;
        target.examContentLl = null;
        target.tvExamName = null;
        target.creatwork = null;
        target.tv_student = null;
        target.exameDesc = null;
        target.ll = null;
        target.tv_text = null;
    }
}
