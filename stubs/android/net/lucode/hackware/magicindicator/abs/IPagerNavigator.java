/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): what a MagicIndicator hosts.
 * It gets the ViewPager's page events through the MagicIndicator. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /** Asks the adapter again for the count, the titles and the indicator. */
    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
