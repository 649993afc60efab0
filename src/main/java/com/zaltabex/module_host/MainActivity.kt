/*
 * Builds the main screen: six tab fragments in a ViewPager and a MagicIndicator tab strip that
 * both read the same tabs list, so their count and order match. ViewPagerHelper.bind links the
 * two, so a swipe moves the indicator, and a title tap sets the pager's current item. CountUtil is
 * registered on the bus in onCreate and unregistered in onDestroy, and these two calls must stay
 * paired. The activity may start TimeService for the cut-price offer, and it hands its banner
 * container to BaseMainActivity through adBannerView.
 */
package com.zaltabex.module_host

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.CustomSwitchUtil
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.databinding.ActivityMainBinding
import com.zaltabex.module_host.vip_related.TimeService
import com.zaltabex.module_primary_school_fj.fragment.IndexFragmentHb
import com.zaltabex.module_primary_school_fj.fragment.PrimarySchoolHomeFragment
import com.zaltabex.module_primary_school_fj.fragment.PrimarySchoolMineFragment
import com.zaltabex.module_primary_school_fj.fragment.PrimarySchoolTwoFragment
import com.zaltabex.module_primary_school_fj.ui.CenterFragment
import com.zaltabex.module_primary_school_fj.ui.picturebook.PictureBookFragment
import com.zaltabex.module_primary_school_fj.util.CountUtil
import com.zaltabex.module_route.ModulePrimarySchoolRoute
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Main: the tabs of module_primary_school_fj in a pager with a MagicIndicator navigator, the banner container of
 * BaseMainActivity's ads, the study counters on the event bus, and the cut-price countdown.
 */
@Route(path = ModulePrimarySchoolRoute.ACTIVITY_MAIN)
class MainActivity : BaseMainActivity() {

    /**
     * Assigned in onCreate only after super.onCreate returns. adBannerView reads it, so the
     * binding can be used only once onCreate has inflated the layout.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated before setContentView so that every later step, and adBannerView,
        // finds its views.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // the tabs of module_primary_school_fj
        val tabs = listOf<Pair<Int, () -> Fragment>>(
            R.string.main_tab_home to { PrimarySchoolHomeFragment() },
            R.string.main_tab_point_reading to { IndexFragmentHb() },
            R.string.main_tab_courses to { PrimarySchoolTwoFragment() },
            R.string.main_tab_extension to { CenterFragment.instance(0) },
            R.string.main_tab_picture_books to { PictureBookFragment.instance() },
            R.string.main_tab_mine to { PrimarySchoolMineFragment() },
        )
        // The limit counts pages kept on each side of the current page. With six tabs it equals
        // tabs.size, so every fragment, once created, stays alive while the user switches tabs.
        binding.viewPager.offscreenPageLimit = tabs.size
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab reaches RESUMED, and the
        // tabs kept offscreen stop at STARTED.
        binding.viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size
            // FragmentPagerAdapter calls getItem only when it holds no fragment for that position,
            // so each factory lambda normally runs once per position. A fragment the manager
            // restores is reused and is not built again.
            override fun getItem(position: Int): Fragment = tabs[position].second()
        }
        val navigator = CommonNavigator(this)
        // Adjust mode shares the bar's width among the six titles instead of letting the strip
        // scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabs.size

            // Each title is a plain TextView. Selection swaps between two fixed colours, and
            // onLeave and onEnter are left empty, so there is no fade while a swipe is in
            // progress.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val text = TextView(context)
                text.gravity = Gravity.CENTER
                text.setText(tabs[index].first)
                titleView.setContentView(text, null)
                titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) = text.setTextColor(Color.parseColor("#78D340"))
                    override fun onDeselected(index: Int, totalCount: Int) = text.setTextColor(Color.parseColor("#666666"))
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                }
                // index is captured for each title, so a tap on the fourth title sets currentItem
                // to 3.
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at lineWidth rather than at the title's width. For
                // example, 22 dp is about 66 px on a 3x-density screen.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = UIUtil.dip2px(context, 22.0).toFloat()
                indicator.setColors(Color.parseColor("#78D340"))
                return indicator
            }
        }
        binding.magicIndicator.navigator = navigator
        // This must run after the navigator is assigned, so that page changes reach the titles and
        // the indicator that were just built.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // The registration is undone in onDestroy. Skipping that step would leave the bus holding
        // on to CountUtil's subscriber after the activity has gone.
        CountUtil.instance.busRegister()
        // the cut-price offer: its countdown runs once for a user who is not VIP (TimeServiceCountDownTimer writes "firstcon")
        if (CustomSwitchUtil.getcutPriceSwitch() == 1 && !UserInfoUtils.getInstance().isVip &&
            MmkvUtils.get("firstcon", 0) != 1
        ) {
            // With the default value 0, a fresh install passes the "firstcon" check. Any stored
            // value other than 1 starts the service again each time this activity is created.
            startService(Intent(this, TimeService::class.java))
        }
    }

    override fun onDestroy() {
        // The unregister call runs before super.onDestroy, so bus events stop arriving before the
        // base class tears down.
        CountUtil.instance.busUnRegister()
        super.onDestroy()
    }

    /**
     * The base class places its banner ads into this container, which is taken from the inflated
     * layout.
     */
    override fun adBannerView(): FrameLayout = binding.flBanner
}
