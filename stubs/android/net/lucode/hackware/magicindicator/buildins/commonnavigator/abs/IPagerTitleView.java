/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): a tab title view of a
 * CommonNavigator (it must be a View). The navigator tells it when it is selected, deselected, left or entered. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** Called while the pager scrolls away from this title; leavePercent runs from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** Called while the pager scrolls towards this title; enterPercent runs from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
