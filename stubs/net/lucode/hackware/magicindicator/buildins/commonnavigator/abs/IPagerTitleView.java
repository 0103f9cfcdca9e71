// Stand-in for MagicIndicator's IPagerTitleView, which no registry serves: one title of a
// CommonNavigator (a View), told when it is selected and while the pager leaves or enters it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * The pager is moving away from this title; percent runs from 0 to 1.
     */
    void onLeave(int index, float leavePercent);

    /**
     * The pager is moving towards this title; percent runs from 0 to 1.
     */
    void onEnter(int index, float enterPercent);
}
