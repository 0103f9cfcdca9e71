/*
 * Serves a fixed list of ready-made views as ViewPager pages, adding a view to the container when
 * its page is created and removing it when the page is destroyed.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

    /**
     * view容器
     */
    private List<View> viewLists;
    /**
     * 构造器   用来初始化View数据
     * @param viewLists
     */
    public MyViewPagerAdapter(List<View> viewLists) {
        this.viewLists = viewLists;
    }
    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView(viewLists.get(position));
    }
    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // The view itself is returned as the page key, which is why isViewFromObject can compare
        // by identity.
        view.addView(viewLists.get(position));
        return viewLists.get(position);
    }
    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return viewLists != null ? viewLists.size() : 0;
    }
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
