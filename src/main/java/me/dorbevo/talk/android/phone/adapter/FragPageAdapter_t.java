/*
 * Pages a fixed list of prebuilt fragments, one page per fragment, with each page titled from the
 * bean stored under "bean" in that fragment's arguments. getItem returns the list entry itself
 * rather than creating a new fragment. getItemPosition marks every page as changed, so
 * notifyDataSetChanged rebuilds them all.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import java.util.List;

import me.dorbevo.talk.android.phone.bean.ExerciseBottomListBean;
import me.dorbevo.talk.android.phone.fragment.Exercise_bottom_list_Fragmnet_t;

public class FragPageAdapter_t extends FragmentStatePagerAdapter {

    private List<Exercise_bottom_list_Fragmnet_t> list;
    private FragmentManager manager;
    private boolean[] fragmentsUpdateFlag;

    @Override
    public CharSequence getPageTitle(int position) {
        // Expects each fragment's arguments to hold a DataBean under "bean". Missing arguments or
        // a different type throw here.
        ExerciseBottomListBean.DataBean dataBean = (ExerciseBottomListBean.DataBean) list.get(position).getArguments().getSerializable("bean");
        return dataBean.getName();
    }

    public FragPageAdapter_t(FragmentManager fm, List<Exercise_bottom_list_Fragmnet_t> list) {
        super(fm);
        this.list = list;
        this.manager = fm;
        this.fragmentsUpdateFlag = fragmentsUpdateFlag;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();
        return fragment;
    }


    @Override
    public Fragment getItem(int position) {
        // getCount equals list.size(), so a requested position is below the size and the modulo
        // leaves it unchanged. For example, position 2 of 3 gives 2.
        Fragment fragment = list.get(position % list.size());

        Log.i("=======", "getItem:position=" + position + ",fragment:" + fragment.getClass().getName() + ",fragment.tag=" + fragment.getTag());

        return fragment;
    }

    @Override
    public int getCount() {
        // The page count tracks the list passed to the constructor, so changes to that list show
        // up after notifyDataSetChanged.
        return list.size();
    }


    @Override
    public int getItemPosition(Object object) {
        // 始终重建页面，使数据刷新生效
        return POSITION_NONE;
    }


}
