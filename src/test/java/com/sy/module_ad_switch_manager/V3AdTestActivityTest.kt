/*
 * Starts V3AdTestActivity with the TopOn SDK ready and the ad switch on. It checks that setup
 * alone fills the banner and feed containers, and that tapping the splash button puts one view
 * into the splash container.
 */
package com.sy.module_ad_switch_manager

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.anythink.banner.api.ATBannerView
import com.anythink.nativead.api.ATNativeAdView
import com.sy.module_ad_switch_manager.AdTestKit.idle
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.module_home.V3AdTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class V3AdTestActivityTest {
    @Test
    fun testBenchShowsBannerAndFlowAdsOnResumeAndTheSplashOnItsButton() {
        AdTestKit.initTopOn()
        SwitchKeyV3Helper.adTypeConfig = null
        SwitchKeyV3Helper.saveAdSwitch(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), V3AdTestActivity::class.java)
        val controller = Robolectric.buildActivity(V3AdTestActivity::class.java, intent).setup()
        // The idle lets the ads requested during setup load and attach before the containers are
        // inspected.
        idle()
        val binding = controller.get().binding
        assertTrue(binding.flAdBannerContainer.getChildAt(0) is ATBannerView)
        assertTrue(binding.flAdContainer.getChildAt(0) is ATNativeAdView)

        binding.tvShowSplashAd.performClick()
        idle()
        assertEquals(1, binding.flAdSplashContainer.childCount)
        controller.destroy()
    }
}
