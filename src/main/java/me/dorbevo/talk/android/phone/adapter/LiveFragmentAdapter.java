/*
 * Feeds a ViewPager the given BaseTitleFragment list, one page per fragment, and takes each tab
 * title from getFragmentTitle.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import me.dorbevo.talk.android.phone.fragment.BaseTitleFragment;

public class LiveFragmentAdapter extends FragmentPagerAdapter {
	private Context context;
	private List<BaseTitleFragment> lists;

	public LiveFragmentAdapter(FragmentManager fm, Context context,
			List<BaseTitleFragment> lists) {
		super(fm);
		this.context = context;
		this.lists = lists;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return lists != null ? lists.size() : 0;
	}

	@Override
	public Fragment getItem(int position) {
		return lists.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return lists.get(position).getFragmentTitle();
	}

	@Override
	public long getItemId(int position) {
		// FragmentPagerAdapter tags each fragment by this id, so a page is tied to its position;
		// reordering the list can bring back a fragment that is already attached at that slot.
		return position;
	}

}
