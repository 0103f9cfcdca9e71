package me.dorbevo.talk.android.phone.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import me.dorbevo.talk.android.phone.fragment.MyLiveCurriculumFragment;

/**
 * 我的直播间：直播中、已预约、回看三页
 */
public class MyLiveCurriculumAdapter extends FragmentPagerAdapter {
    private List<MyLiveCurriculumFragment> fragments;

    public MyLiveCurriculumAdapter(List<MyLiveCurriculumFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
