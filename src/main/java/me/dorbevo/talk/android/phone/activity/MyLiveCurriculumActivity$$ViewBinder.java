/*
 * Butter Knife binder for the live-curriculum screen. After the parent binder runs, bind looks up
 * five required views by id and casts each one into its matching activity field: the title bar,
 * the pager, the title text, the back icon and the tab indicator. unbind calls the parent's unbind
 * and then nulls the same five fields. If a view is missing, findRequiredView throws an error that
 * names the quoted field.
 */
package me.dorbevo.talk.android.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.dorbevo.talk.android.phone.view.ZiViewPager;
import me.dorbevo.talk.newandroid.phone.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyLiveCurriculumActivity$$ViewBinder<T extends MyLiveCurriculumActivity> extends BaseAppCompatActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        // castView fails if the view found under the id is not of the field's type.
        target.rlTitle = finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        target.viewpagerMyLive = finder.castView((View) finder.findRequiredView(source, R.id.viewpager_my_live, "field 'viewpagerMyLive'"), R.id.viewpager_my_live, "field 'viewpagerMyLive'");
        target.titleTv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
        target.goBack = finder.castView((View) finder.findRequiredView(source, R.id.goback, "field 'goBack'"), R.id.goback, "field 'goBack'");
        target.magicIndicator = finder.castView((View) finder.findRequiredView(source, R.id.magic_indicator7, "field 'magicIndicator'"), R.id.magic_indicator7, "field 'magicIndicator'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.rlTitle = null;
        target.viewpagerMyLive = null;
        target.titleTv = null;
        target.goBack = null;
        target.magicIndicator = null;
    }
}
