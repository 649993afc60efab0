/*
 * Checks under Robolectric that the pay_template switch value set before launch decides the VIP
 * template the app loads at start and what that template's page does. StandIn.switch sets the
 * value to 2 and StandIn.startApp launches the app. The test then reads the last value
 * TemplateRepository.templateData replays and compares it with the switch. Tapping tvVip opens
 * VipTemplateActivity. Once that page has built its dialog, a back press must leave a showing
 * VipPayDialog.
 */
package com.zaltabex.module_user

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.module_primary_school_fj.R as MineR
import com.zaltabex.module_user.dialog.VipPayDialog
import com.zaltabex.module_user.network.repository.TemplateRepository
import com.zaltabex.module_user.network.result.TemplateResult
import com.zaltabex.module_user.vip.VipTemplateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TemplateTest {
    @Test
    fun payTemplateNamedByTheSwitchIsLoadedAtLaunchAndKeepsTheUserWithItsOffer() {
        // Set before startApp so that the launch reads the value.
        StandIn.switch("pay_template", 2)
        val mine = StandIn.startApp()
        // Kotlin's last() throws on an empty list, so this needs the launch to have emitted at
        // least one result.
        val result = TemplateRepository.templateData.replayCache.last()
        assertTrue(result is TemplateResult.Success)
        assertEquals(2, SwitchKeyUtils.getVipTemplateSwitch().pay_template)
        assertEquals(2, (result as TemplateResult.Success).data.template_type)
        assertTrue(TemplateRepository.initializerState)
        // a type-2 template offers the permanent good in a dialog when a non-VIP leaves its page
        StandIn.click(mine.findViewById(MineR.id.tvVip))
        val page = StandIn.opened(VipTemplateActivity::class.java)
        // The back press below only tests the offer once the page holds its dialog.
        await("retention offer") { page.dialog != null }
        @Suppress("DEPRECATION") page.onBackPressed() // the back key's call
        // Robolectric's ShadowDialog gives the most recently shown dialog, so an offer never shown
        // fails the check below.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is VipPayDialog && dialog.isShowing)
        assertEquals(1, (dialog as VipPayDialog).entity.vip_type)
    }
}
