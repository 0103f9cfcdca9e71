package me.dorbevo.talk.android.phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.newandroid.phone.R;

/**
 * Binds the four ViewHolder fields by view ID. findRequiredView fails if the layout lacks one of
 * these IDs.
 */
public class DoExamItemBaseAdapterThree$ViewHolder$$ViewBinder<T extends DoExamItemBaseAdapterThree.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.llChoose = finder.castView((View) finder.findRequiredView(source, R.id.ll_choose, "field 'llChoose'"), R.id.ll_choose, "field 'llChoose'");
        target.tvChooseItem = finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_item, "field 'tvChooseItem'"), R.id.tv_choose_item, "field 'tvChooseItem'");
        target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_content, "field 'tvContent'"), R.id.tv_item_content, "field 'tvContent'");
        target.ivChoosed = finder.castView((View) finder.findRequiredView(source, R.id.iv_choosed, "field 'ivChoosed'"), R.id.iv_choosed, "field 'ivChoosed'");
    }

    /**
     * Clears the view references so the holder stops retaining the views after unbinding.
     */
    @Override public void unbind(T target) {
        target.llChoose = null;
        target.tvChooseItem = null;
        target.tvContent = null;
        target.ivChoosed = null;
    }
}
