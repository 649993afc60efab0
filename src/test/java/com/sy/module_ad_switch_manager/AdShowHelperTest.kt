/*
 * Exercises each ad format AdShowHelper offers: splash, banner, interstitial, full-screen video,
 * rewarded video and native feed. It checks where the ad's views land and the order of the
 * listener callbacks. Most steps use the TopOn SDK that setUp initialises. Some steps instead set
 * SwitchKeyV3Helper.adTypeConfig to a type 2 or type 3 JSON and rerun AdSwitchManger.initAdSdk, so
 * the same helper calls go through the Kuaishou or GDT adapters. Ads are driven by clicking the
 * views whose text is "Ad" or "×", with the main looper idled so loads can complete.
 */
package com.sy.module_ad_switch_manager

import com.anythink.banner.api.ATBannerView
import com.anythink.nativead.api.ATNativeAdView
import com.google.gson.Gson
import com.qq.e.ads.nativ.NativeExpressADView
import com.sy.lib_base_ad.SplashAdListener
import com.sy.module_ad_switch_manager.AdTestKit.activity
import com.sy.module_ad_switch_manager.AdTestKit.content
import com.sy.module_ad_switch_manager.AdTestKit.find
import com.sy.module_ad_switch_manager.AdTestKit.idle
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdShowHelperTest {
    @Before
    fun setUp() {
        // A null config means no ad type is left from an earlier test. The tests that set one
        // clear it again at their end.
        SwitchKeyV3Helper.adTypeConfig = null
        AdTestKit.initTopOn()
    }

    @Test
    fun splashShowsInTheContainerThenGoesToMainOnceOnSkip() {
        val (activity, container) = activity()
        val events = mutableListOf<String>()
        val listener = object : SplashAdListener {
            override fun onAdShow() { events += "show" }
            override fun jumpToMain() { events += "main" }
        }
        AdShowHelper.showSplashAd(true, activity, container, listener)
        idle()
        assertEquals(listOf("show"), events)
        // Tapping the skip text removes the splash views and calls jumpToMain exactly once.
        find(container, "跳过")!!.performClick()
        assertNull(find(container, "Ad"))
        assertEquals(listOf("show", "main"), events)

        AdShowHelper.showSplashAd(false, activity, container, listener) // switch off: straight to main
        assertEquals(listOf("show", "main", "main"), events)
    }

    @Test
    fun bannerShowsInTheContainerAndClosesButNotForVipOrSwitchOff() {
        val (activity, container) = activity()
        val rec = Rec()
        // The arguments are VIP, switch, activity, container, placement name and listener. A
        // non-VIP user with the switch on gets the ad.
        AdShowHelper.showBannerAd(false, true, activity, container, "TestBanner", rec)
        idle()
        assertTrue(container.getChildAt(0) is ATBannerView)
        find(container, "Ad")!!.performClick()
        find(container, "×")!!.performClick()
        assertEquals(listOf("show", "click", "close"), rec.events)

        val vip = Rec()
        val (activity2, container2) = activity()
        AdShowHelper.showBannerAd(true, true, activity2, container2, "TestBannerVip", vip)
        AdShowHelper.showBannerAd(false, false, activity2, container2, "TestBannerOff", vip)
        idle()
        // Neither call adds a view. Each reports its reason through onAdLoadError, in call order:
        // VIP first, then switch off.
        assertEquals(0, container2.childCount)
        assertEquals(listOf("error:AD_VIP", "error:AD_SWITCH_OFF"), vip.events)
    }

    @Test
    fun interstitialCoversTheScreenUntilClosed() {
        val (activity, _) = activity()
        val rec = Rec()
        AdShowHelper.showInsertAd(false, true, activity, "TestInsert", rec)
        idle()
        find(content(activity), "Ad")!!.performClick()
        find(content(activity), "×")!!.performClick()
        assertNull(find(content(activity), "Ad"))
        // The interstitial reports complete before close.
        assertEquals(listOf("show", "click", "complete", "close"), rec.events)
    }

    @Test
    fun fullScreenVideoPlaysToTheEndOnTopOnAndKuaishou() {
        val (activity, _) = activity()
        val rec = Rec()
        AdShowHelper.showFullAd(false, true, activity, rec)
        idle()
        assertNotNull(find(content(activity), "Ad"))
        find(content(activity), "×")!!.performClick()
        assertEquals(listOf("show", "complete", "close"), rec.events)

        // Type 2 with a full-screen id moves showFullAd onto the Kuaishou path once initAdSdk has
        // run again.
        SwitchKeyV3Helper.adTypeConfig = Gson().fromJson(
            """{"type":2,"appId":"k1","newInsertFullScreenId":"302"}""", AdTypeConfig::class.java
        )
        AdSwitchManger.initAdSdk(activity)
        // Without this advance, the second showFullAd would fall inside the interval since the
        // first one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(181)) // the full-screen interval (180 s) has passed
        val ks = Rec()
        AdShowHelper.showFullAd(false, true, activity, ks) // through KsFullScreenAdListener
        idle()
        find(content(activity), "×")!!.performClick()
        assertEquals(listOf("show", "complete", "close"), ks.events)
        // Clearing the config puts later tests back on TopOn.
        SwitchKeyV3Helper.adTypeConfig = null
    }

    @Test
    fun rewardedVideoGivesTheRewardBeforeClosing() {
        val (activity, _) = activity()
        val rec = Rec()
        AdShowHelper.showRewardAd(false, true, activity, rec)
        idle()
        find(content(activity), "×")!!.performClick()
        // Idling again lets anything posted by the close tap run before the events are checked.
        idle()
        assertEquals(listOf("show", "reward", "close"), rec.events)
    }

    @Test
    fun nativeFlowAdRendersInTheContainerAndCloses() {
        val (activity, container) = activity()
        val rec = Rec()
        AdShowHelper.showInformationAd(false, true, activity, container, "TestFlow", rec)
        idle()
        assertTrue(container.getChildAt(0) is ATNativeAdView)
        assertNotNull(find(container, "Ad"))
        // The close button comes from the TopOn module's own layout, so it is found by that
        // module's id rather than by its text.
        activity.findViewById<android.view.View>(com.sy.lib_topon_ad.R.id.native_ad_close).performClick()
        assertEquals(0, container.childCount)
        assertEquals(listOf("show", "close"), rec.events)
    }

    @Test
    fun gdtAndKuaishouAdsReachTheListenerThroughTheAdapters() {
        val (activity, container) = activity()
        // Type 3 with a rewarded id and a feed id routes both calls through the GDT adapters after
        // initAdSdk.
        SwitchKeyV3Helper.adTypeConfig = Gson().fromJson(
            """{"type":3,"appId":"g1","incentiveVideoId":"gr1","imformationID":"gf1"}""", AdTypeConfig::class.java
        )
        AdSwitchManger.initAdSdk(activity)
        val gdt = Rec()
        AdShowHelper.showRewardAd(false, true, activity, gdt)
        idle()
        find(content(activity), "×")!!.performClick()
        AdShowHelper.showInformationAd(false, true, activity, container, "TestGdtFeed", gdt)
        idle()
        assertTrue(container.getChildAt(0) is NativeExpressADView)
        // Unlike TopOn's rewarded video, these adapters report complete before reward.
        assertEquals(listOf("show", "complete", "reward", "close"), gdt.events)

        SwitchKeyV3Helper.adTypeConfig = Gson().fromJson(
            """{"type":2,"appId":"k1","incentiveVideoId":"301"}""", AdTypeConfig::class.java
        )
        // A fresh activity keeps the views left by the GDT ads out of the content searched for the
        // close text.
        val (ksActivity, _) = activity()
        AdSwitchManger.initAdSdk(ksActivity)
        val ks = Rec()
        AdShowHelper.showRewardAd(false, true, ksActivity, ks)
        idle()
        find(content(ksActivity), "×")!!.performClick()
        assertEquals(listOf("show", "complete", "reward", "close"), ks.events)
        SwitchKeyV3Helper.adTypeConfig = null
    }
}
