// Stand-in for MagicIndicator's IPagerIndicator, which no registry serves: the mark under the
// titles of a CommonNavigator (a View), told where the titles are and how the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * The bounds of each title, in the navigator's coordinates.
     */
    void setTitleBounds(List<Rect> titleBounds);
}
