/*
 * Hosts a two-page download screen: DownloadRecordFragment at page 0 and DownloadProcessFragment
 * at page 1, chosen through two header tabs. toStart shows the stored download count, builds both
 * fragments and the tab listeners, and styles the tabs in a blue scheme when the user role is 1,
 * otherwise green. It then attaches an adapter over the fragment list. A page change listener
 * restyles the tabs so that the tab for the current page is highlighted. updateNum lets other code
 * refresh the count badge later.
 */
package me.dorbevo.talk.android.phone.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.db.mdao.MDownloadDao;
import me.dorbevo.talk.android.phone.fragment.DownloadProcessFragment;
import me.dorbevo.talk.android.phone.fragment.DownloadRecordFragment;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.android.phone.view.widget.NoScrollViewPager;
import me.dorbevo.talk.newandroid.phone.R;

public class DownloadManagerActivity1 extends BaseAppCompatActivity {
    @Bind(R.id.down_classification_page)
    NoScrollViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;
    /**
     * Fragment order here is the page order: an index into this list is the pager position.
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    @Bind(R.id.record_left)
    TextView record_left;
    @Bind(R.id.record_right)
    TextView record_right;
    @Bind(R.id.tv_edit_download_manager)
    TextView editDownloadTv;
    @Bind(R.id.tv_download_num)
    TextView downloadNumTv;
    @Bind(R.id.head_layout)
    View headLayout;
    private DownloadProcessFragment d_process_frag;
    private DownloadRecordFragment d_record_frag;
    boolean flag = false;
    MDownloadDao downloadDao=new MDownloadDao(this);
    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_classification;
    }

    @Override
    protected void toStart() {
        ToastUtil.setTitleColor(headLayout);
        initView();
        // The tabs start in the page 0 look, with the left tab in the role colour and the right
        // tab grey.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            record_left.setBackgroundResource(R.drawable.btn_download_cancel_left);
            record_left.setTextColor(getResources().getColor(R.color.blue));
            record_right.setBackgroundResource(R.drawable.btn_download_selected_right_teach);
            record_right.setTextColor(Color.parseColor("#D9D9D9"));
        } else {
            record_left.setBackgroundResource(R.drawable.btn_download_cancel_left);
            record_left.setTextColor(getResources().getColor(R.color.green));
            record_right.setBackgroundResource(R.drawable.btn_download_selected_right);
            record_right.setTextColor(Color.parseColor("#D9D9D9"));
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both cases repeat the role check, so the colour scheme follows the stored user
                // role at the moment of each change.
                switch (position) {
                    case 0:
                        if (PreferencesUtils.getUserInfo().getRole() == 1) {
                            record_left.setBackgroundResource(R.drawable.btn_download_cancel_left);
                            record_left.setTextColor(getResources().getColor(R.color.blue));
                            record_right.setBackgroundResource(R.drawable.btn_download_selected_right_teach);
                            record_right.setTextColor(Color.parseColor("#D9D9D9"));
                        } else {
                            record_left.setBackgroundResource(R.drawable.btn_download_cancel_left);
                            record_left.setTextColor(getResources().getColor(R.color.green));
                            record_right.setBackgroundResource(R.drawable.btn_download_selected_right);
                            record_right.setTextColor(Color.parseColor("#D9D9D9"));
                        }
                        break;
                    // Page 1 mirrors page 0: the left tab turns grey and the right tab takes the
                    // role colour.
                    case 1:
                        if (PreferencesUtils.getUserInfo().getRole() == 1) {
                            record_left.setBackgroundResource(R.drawable.btn_download_selected_left_teach);
                            record_left.setTextColor(Color.parseColor("#D9D9D9"));
                            record_right.setBackgroundResource(R.drawable.btn_download_cancel_right);
                            record_right.setTextColor(getResources().getColor(R.color.blue));
                        } else {
                            record_left.setBackgroundResource(R.drawable.btn_download_selected_left);
                            record_left.setTextColor(Color.parseColor("#D9D9D9"));
                            record_right.setBackgroundResource(R.drawable.btn_download_cancel_right);
                            record_right.setTextColor(getResources().getColor(R.color.green));
                        }

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter reads mFragments on each call, so it must be set only after initView has
        // added both fragments; an empty list would give a pager with zero pages.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        mViewPager.setAdapter(mAdapter);
    }

    private void initView() {
        // With zero stored downloads the badge is hidden; with, say, 3 records it shows "3".
        if (downloadDao.getAllData().size()==0){
            downloadNumTv.setVisibility(View.GONE);
        }else{
            downloadNumTv.setVisibility(View.VISIBLE);
            downloadNumTv.setText(""+downloadDao.getAllData().size());
        }
        record_left.setOnClickListener(new txtListener(0));
        record_right.setOnClickListener(new txtListener(1));
        d_process_frag = new DownloadProcessFragment();
        d_record_frag = new DownloadRecordFragment();
        // Adding the record fragment first puts it at position 0, which is the page the left tab
        // and txtListener(0) select.
        mFragments.add(d_record_frag);
        mFragments.add(d_process_frag);
        mViewPager.setOnClickListener(new txtListener(0));
    }

    /**
     * Uses the same rule as initView, but with a count supplied by the caller instead of one read
     * from the database.
     */
    public void updateNum(int num) {
        if (num == 0) {
            downloadNumTv.setVisibility(View.GONE);
        } else {
            downloadNumTv.setVisibility(View.VISIBLE);
            downloadNumTv.setText(num + "");
        }
    }

    @OnClick({R.id.tv_edit_download_manager, R.id.iv_back_download_manager})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back_download_manager:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    // Switches the pager to the page given at construction
    class txtListener implements View.OnClickListener {
        /**
         * The constructor always overwrites this default with the page index it is given.
         */
        private int index = 1;

        txtListener(int i) {
            this.index = i;
        }

        @Override
        public void onClick(View v) {
            // Changing the page fires onPageSelected, which restyles the tabs.
            mViewPager.setCurrentItem(index);
        }
    }
}
