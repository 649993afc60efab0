/*
 * Checks the gates AdShowHelper puts in front of paid and incentive features. For a VIP, payEvent
 * goes straight to the callback. For anyone else it shows a dialog, and the dialog's ad choice
 * plays a rewarded video. Under an incentive mode read from the saved v2 switch, adEvent grants
 * the free uses first and then offers the same video. Each test taps the dialog and the video's
 * close text, idles the main looper between steps, and compares the callbacks recorded on Rec.
 */
package com.sy.module_ad_switch_manager

import android.view.View
import com.sy.lib_base_ad.IncentiveMode
import com.sy.lib_base_ad.IncentiveModeType
import com.sy.module_ad_switch_manager.AdTestKit.activity
import com.sy.module_ad_switch_manager.AdTestKit.content
import com.sy.module_ad_switch_manager.AdTestKit.find
import com.sy.module_ad_switch_manager.AdTestKit.idle
import com.sy.module_ad_switch_manager.listener.IPayEventCallback
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_host.utils.initIncentiveModeConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdGateTest {
    @Before
    fun setUp() {
        // MMKV and the TopOn SDK must be ready before any show call. Clearing adTypeConfig drops
        // any ad type an earlier test left behind, and saving the switch as on keeps the ads from
        // being refused with AD_SWITCH_OFF.
        AdTestKit.initTopOn()
        SwitchKeyV3Helper.adTypeConfig = null
        SwitchKeyV3Helper.saveAdSwitch(true)
    }

    @Test
    fun payGateRunsForVipAndOffersVipOrARewardedVideoToOthers() {
        val (activity, _) = activity()
        val calls = mutableListOf<String>()
        val callback = object : IPayEventCallback {
            override fun onGotoBuyVip() { calls += "vip" }
            override fun onCloseDialog() { calls += "closeDialog" }
            override fun onNormalExecute() { calls += "run" }
        }
        AdShowHelper.payEvent(true, true, activity, Rec(), callback) // VIP: no popup
        assertEquals(listOf("run"), calls)

        val rec = Rec()
        AdShowHelper.payEvent(true, false, activity, rec, callback)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Choosing the ad closes the dialog. The idle lets the rewarded video add its views before
        // the close text is searched for.
        dialog.findViewById<View>(R.id.tvAd).performClick()
        assertFalse(dialog.isShowing)
        idle()
        find(content(activity), "×")!!.performClick()
        // The listener sees show, reward, then close, so the reward arrives before the video
        // closes.
        assertEquals(listOf("show", "reward", "close"), rec.events)
        idle()
    }

    @Test
    fun incentiveModeFromTheSwitchGivesFreeUsesThenAsksForARewardedVideo() {
        // the v2 switch answer as SwitchKeyUtils keeps it: incentive mode "pay" (1), one free use
        MmkvUtils.save("KEY_SWITCH_V2", """{"incentive":{"incentiveSwitch":1,"incentiveTimes":1,"incentiveStartSwitch":1}}""")
        // The saved JSON is parsed into AdSwitchManger.incentiveMode: switch on, the pay type, one
        // free use and the start switch on.
        runBlocking { initIncentiveModeConfig() }
        assertEquals(IncentiveMode(true, IncentiveModeType.INCENTIVE_PAY, 1, true), AdSwitchManger.incentiveMode)
        // Resetting the counter keeps uses spent in other tests from eating the single free use.
        AdShowHelper.incentiveCount = 0
        val (activity, _) = activity()
        val rec = Rec()
        AdShowHelper.adEvent(false, true, 3, activity, rec) // the free use
        assertEquals(listOf("close"), rec.events)

        AdShowHelper.adEvent(false, true, 3, activity, rec) // used up: the tip
        val dialog = ShadowDialog.getLatestDialog()
        // The tip offers a VIP button as well as the ad.
        assertTrue(dialog.findViewById<View>(R.id.tvVip).isShown)
        dialog.findViewById<View>(R.id.tvAd).performClick()
        idle()
        find(content(activity), "×")!!.performClick()
        idle()
        assertEquals(listOf("close", "show", "reward", "close"), rec.events)
        // Watching the rewarded video leaves the counter at zero again.
        assertEquals(0, AdShowHelper.incentiveCount)
        // The mode lives in shared state on AdSwitchManger, so it is put back to the default for
        // later tests.
        AdSwitchManger.incentiveMode = IncentiveMode()
    }
}
