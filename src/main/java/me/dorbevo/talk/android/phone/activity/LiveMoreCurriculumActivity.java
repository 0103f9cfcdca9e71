/*
 * Shows a two-tab screen of course lists for one place and keeps the tab strip and the ViewPager
 * on the same page. Each tab is a MoreLiveCurriculumFragment that gets a different "type"
 * argument. toStart colours the header by the user's role, reads place_id from the launching
 * intent, builds the fragments and then wires up the adapter and both listeners. Choosing a tab
 * moves the pager. Settling on a page moves the tab and slides the header back into view.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.LinkedList;
import java.util.List;

import me.dorbevo.talk.android.phone.adapter.LiveFragmentAdapter;
import me.dorbevo.talk.android.phone.fragment.BaseTitleFragment;
import me.dorbevo.talk.android.phone.fragment.MoreLiveCurriculumFragment;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.MyTabLayout;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 更多课程界面
 */

public class LiveMoreCurriculumActivity extends BaseAppCompatActivity {

    @Bind(R.id.curriculum_table_layout)
    MyTabLayout curriculumTableLayout;
    @Bind(R.id.live_curriculum_mvp)
    ViewPager liveCurriculumMvp;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_student)
    RelativeLayout titleStudent;
    @Bind(R.id.li_more_courses_title)
    LinearLayout liMoreCoursesTitle;
    private LiveFragmentAdapter adapter;
    private List<BaseTitleFragment> fragments;
    /**
     * Set in toStart from the "place_id" extra. It is null if the intent lacks that extra, and
     * every fragment then receives null as well.
     */
    public String place_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_more_curriculum;
    }

    @Override
    protected void toStart() {
        // Role 1 gets a blue indicator and header. Every other role value gets green.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            curriculumTableLayout.setIndicatorColor(getResources().getColor(R.color.title_blue));
            titleStudent.setBackgroundResource(R.color.title_blue);
        } else {
            curriculumTableLayout.setIndicatorColor(getResources().getColor(R.color.green));
            titleStudent.setBackgroundResource(R.color.green);
        }
        titleTv.setText("更多课程");
        Intent intent = getIntent();
        // This must be read before getFragement, because each fragment copies place_id into its
        // arguments when it is created.
        place_id = intent.getStringExtra("place_id");
        getFragement();
        initMyTabLayout();
    }

    private void getFragement() {
        fragments = new LinkedList<>();
        // Exactly two pages are built, and list order is tab order. Index 0 carries type "1" and
        // index 1 carries type "0".
        for (int i = 0; i < 2; i++) {
            MoreLiveCurriculumFragment vipCurriculumFragment = new MoreLiveCurriculumFragment();
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putString("type", "1");
            } else {
                bundle.putString("type", "0");
            }
            bundle.putString("place_id", place_id);
            vipCurriculumFragment.setArguments(bundle);
            fragments.add(vipCurriculumFragment);
        }
    }

    private void initMyTabLayout() {
        LiveFragmentAdapter adapter = new LiveFragmentAdapter(getSupportFragmentManager(), this, fragments);
        // One list feeds both the tab strip and the pager adapter, so tab i and page i always
        // refer to the same fragment.
        curriculumTableLayout.setTabData(fragments);
        //为ViewPager设置适配器
        liveCurriculumMvp.setAdapter(adapter);
        curriculumTableLayout.setOnTabSelectListener(new MyTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                liveCurriculumMvp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        liveCurriculumMvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes. onShow then brings the header
                // back after any page change.
                curriculumTableLayout.setCurrentTab(position);
                onShow();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 隐藏头部
     */
    public void onHide() {
        // This is the full display height in pixels, so the header is pushed completely off the
        // top. On a display 1920 pixels tall it moves to -1920.
        int navBarHeight = getResources().getDisplayMetrics().heightPixels;
        liMoreCoursesTitle.animate()
                .translationY(-navBarHeight)
                .setDuration(800)
                .setInterpolator(new AccelerateInterpolator(2))
                .start();
    }

    /**
     * 恢复头部
     */
    public void onShow() {
        // Setting translationY back to 0 undoes onHide. Both animations take 800 ms: hiding speeds
        // up and showing slows down.
        liMoreCoursesTitle.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2))
                .setDuration(800)
                .start();
    }
}
