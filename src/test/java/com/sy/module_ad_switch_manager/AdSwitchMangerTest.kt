/*
 * Checks that AdSwitchManger.preloadAds starts the TopOn SDK from the ad settings saved through
 * SwitchKeyV3Helper and loads an interstitial ahead of time. Because the insert is already loaded,
 * a later showInsertAd puts its view on screen and reports show without an idle in between.
 */
package com.sy.module_ad_switch_manager

import com.sy.module_ad_switch_manager.AdTestKit.activity
import com.sy.module_ad_switch_manager.AdTestKit.content
import com.sy.module_ad_switch_manager.AdTestKit.find
import com.sy.module_ad_switch_manager.AdTestKit.idle
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.sy.lib_topon_ad.AdShowUtils as TopOnAdShowUtils

@RunWith(RobolectricTestRunner::class)
class AdSwitchMangerTest {
    @Test
    fun mainStartInitsTheSdkFromTheSavedSwitchAndPreloadsTheInterstitial() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        SwitchKeyV3Helper.adTypeConfig = null
        SwitchKeyV3Helper.saveAdSwitch(true)
        SwitchKeyV3Helper.saveAdAppIdV3("a7")
        SwitchKeyV3Helper.saveToponAppkey("k7")
        SwitchKeyV3Helper.saveInsertHalfIdV3("i7")
        SwitchKeyV3Helper.saveRewardIdV3("r7")
        // Marking the SDK as not initialised makes the later true from checkATSdkInit come from
        // preloadAds, not from another test.
        com.sy.lib_topon_ad.atSdkInit = false
        val (activity, _) = activity()

        AdSwitchManger.preloadAds(activity)
        assertTrue(TopOnAdShowUtils.checkATSdkInit())
        // The saved half-screen insert id becomes the config's interactionId.
        assertEquals("i7", TopOnAdShowUtils.getAdConfig()?.interactionId)
        idle() // the preloads finish

        val rec = Rec()
        AdShowHelper.showInsertAd(false, true, activity, "TestPreloaded", rec)
        assertNotNull(find(content(activity), "Ad")) // shown at once: it was preloaded
        assertEquals(listOf("show"), rec.events)
    }
}
