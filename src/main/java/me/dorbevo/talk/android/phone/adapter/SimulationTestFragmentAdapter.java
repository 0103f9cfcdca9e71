package me.dorbevo.talk.android.phone.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 模拟考试的翻页适配器：每道大题一页，页面就是传入的 Fragment 本身
 */
public class SimulationTestFragmentAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public SimulationTestFragmentAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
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
