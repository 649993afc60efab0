/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): the mark (e.g. a line) a
 * CommonNavigator draws under the selected title (it must be a View). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of each title, in the indicator's own coordinates, after every layout of the navigator. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
