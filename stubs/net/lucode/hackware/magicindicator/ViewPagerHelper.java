// Stand-in for MagicIndicator's ViewPagerHelper, which no registry serves: ties a MagicIndicator to
// a ViewPager, and also passes the page events to a second navigator (the screen that asked).
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class ViewPagerHelper {

    /**
     * Sends every page event of the pager to the indicator and then to the listener (may be null).
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager, final IPagerNavigator listener) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }
}
