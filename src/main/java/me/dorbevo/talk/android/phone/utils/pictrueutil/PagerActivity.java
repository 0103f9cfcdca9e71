/*
 * Shows full-screen, swipeable pictures from the "url" string-array extra, starting at the
 * "potion" index. Pages are PinchImageViews recycled through a local queue. An image is fetched
 * only when its page becomes the primary item. Tapping any page closes the activity.
 */
package me.dorbevo.talk.android.phone.utils.pictrueutil;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.LinkedList;

import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.newandroid.phone.R;

public class PagerActivity extends Activity {

	private String[] strUrl;
	private int potion ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_pager);
		strUrl = getIntent().getStringArrayExtra("url");

		potion = getIntent().getIntExtra("potion", 0);
		final LinkedList<PinchImageView> viewCache = new LinkedList<PinchImageView>();
		final DisplayImageOptions options = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.build();
		final DisplayImageOptions options2 = new DisplayImageOptions.Builder().build();

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				// The page count comes from Global, limited to the number of entries in
				// strUrl.
				return Math.min(Global.getTestImagesCount(), strUrl.length);
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				PinchImageView img;
				// Views that destroyItem returns to the cache are reset and reused. A new view is
				// created only when the cache is empty.
				if(viewCache.size() > 0) {
					img = viewCache.remove();
					img.reset();
				} else {
					img = new PinchImageView(PagerActivity.this);
				}
				img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				container.addView(img);
				return img;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				PinchImageView img = (PinchImageView)object;
				container.removeView(img);
				viewCache.add(img);
			}

			// Loading happens here rather than in instantiateItem, so only the current page
			// fetches its picture. ViewPager can call this more than once for the same page.
			@Override
			public void setPrimaryItem(ViewGroup container, int position, Object object) {
				PinchImageView img = (PinchImageView)object;
				ImageSource source = Global.getTestImage(position);

				PicassoUtils.show(PagerActivity.this,strUrl[position],img);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		// ViewPager clamps an out-of-range start index to the valid page range.
		pager.setCurrentItem(potion);
	}
}
