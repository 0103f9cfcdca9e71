/*
 * Shows the user's live sessions on three swipeable tabs, labelled for live now, booked and
 * replay, under a MagicIndicator tab strip. toStart colours the title bar by the stored user role,
 * wires the back icon, sets the title and builds the tab strip. It then gives the pager an adapter
 * holding three fragments whose "type" arguments are "0" to "2". Role 1 uses a blue title bar,
 * selected-tab colour and indicator line; any other role uses green. Tapping a tab moves the pager
 * to it, and when a page is selected the custom pager's restHeiht receives that index.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.MyLiveCurriculumAdapter;
import me.dorbevo.talk.android.phone.fragment.MyLiveCurriculumFragment;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.ZiViewPager;
import me.dorbevo.talk.newandroid.phone.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyLiveCurriculumActivity extends BaseStudentActivity implements IPagerNavigator {

    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.viewpager_my_live)
    ZiViewPager viewpagerMyLive;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.goback)
    ImageView goBack;


    private List<MyLiveCurriculumFragment> fragmentList;
    /**
     * The length of this array sets the tab count, which must match the three fragments built in
     * getFragement so that each tab has a page.
     */
    String[] list_Title = new String[]{"直播中", "已预约", "回看"};
    boolean isfrist;

    @Bind(R.id.magic_indicator7)
    MagicIndicator magicIndicator;

    @Override
    public void setListeners() {
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_curriculum;
    }


    @Override
    protected void toStart() {
        // The role is read from stored user info. Only the value 1 gets the blue scheme, and every
        // other value falls through to green.
        int role = PreferencesUtils.getUserInfo().getRole();
        if (role == 1) {
            rlTitle.setBackgroundResource(R.color.title_blue);
        } else {
            rlTitle.setBackgroundResource(R.color.green);
        }
        setListeners();
        titleTv.setText("我的直播间");
        initMagicIndicator7();
        // Keeps one page on each side of the current page alive in the pager.
        viewpagerMyLive.setOffscreenPageLimit(1);
        viewpagerMyLive.setAdapter(new MyLiveCurriculumAdapter(getFragement(), getSupportFragmentManager()));

    }

    private List<MyLiveCurriculumFragment> getFragement() {
        fragmentList = new ArrayList<>();

        // Fragment i gets type "i", so its type string matches its tab index. For example, the
        // third tab, "回看", gets type "2".
        for (int i = 0; i < 3; i++) {
            MyLiveCurriculumFragment myLiveCurriculumFragment = new MyLiveCurriculumFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "" + i);
            myLiveCurriculumFragment.setArguments(bundle);
            fragmentList.add(myLiveCurriculumFragment);
        }
        return fragmentList;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setData() {

    }

    @Override
    public void initView() {

    }

    private void initMagicIndicator7() {
        // This local variable hides the bound field, but it looks up the same id, so both refer to
        // the same view.
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator7);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the full width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list_Title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(MyLiveCurriculumActivity.this);
                simplePagerTitleView.setText(list_Title[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                // Each title view reads the role again, so the selected-text colour follows the
                // same role rule as the title bar.
                int role = PreferencesUtils.getUserInfo().getRole();
                if (role == 1) {
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#3bade5"));
                } else {
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#9ED04B"));
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured when the view is created, so each title
                        // moves the pager to its own page.
                        viewpagerMyLive.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 70dp width set below, not at the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 70));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                int role = PreferencesUtils.getUserInfo().getRole();
                if (role == 1) {
                    indicator.setColors(Color.parseColor("#3bade5"));
                } else {
                    indicator.setColors(Color.parseColor("#9ED04B"));
                }

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // This ties the indicator to the pager so that the strip follows page scrolls. The
        // activity is passed as the third argument.
        ViewPagerHelper.bind(magicIndicator, viewpagerMyLive, this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected index goes to the custom pager's restHeiht.
        viewpagerMyLive.restHeiht(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onAttachToMagicIndicator() {

    }

    @Override
    public void onDetachFromMagicIndicator() {

    }

    @Override
    public void notifyDataSetChanged() {

    }




}
