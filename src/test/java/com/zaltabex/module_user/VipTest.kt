package com.zaltabex.module_user

import android.content.pm.PackageInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.constants.EventBusConstants
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_primary_school_fj.R as MineR
import com.zaltabex.module_user.activity.vip.OpenVipActivity
import com.zaltabex.module_user.model.UserViewModel
import com.zaltabex.module_user.network.repository.TemplateRepository
import com.zaltabex.module_user.network.result.TemplateResult
import com.zaltabex.module_user.vip.VipTemplateActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Buying VIP from the Mine tab's 开通VIP: with the pay template loaded at the start it opens the template page, else
 * the classic page. Goods come from the server; the pay service answers unpaid, so the user stays non-VIP.
 */
@RunWith(RobolectricTestRunner::class)
class VipTest {
    private val events = mutableListOf<Int>()

    @Subscribe
    fun onEvent(e: EventEntity) {
        events += e.code
    }

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        UserInfoUtils.getInstance().clearLoginInfo()
        StandIn.switch("pay_template", 1)
    }

    /** The page 开通VIP opens when the server names pay template [template] (0: one it doesn't serve). */
    private fun <T : android.app.Activity> vipPage(template: Int, type: Class<T>): T {
        StandIn.switch("pay_template", template)
        StandIn.click(StandIn.startApp().findViewById(MineR.id.tvVip))
        return StandIn.opened(type)
    }

    @Test
    fun vipEntryOpensTheTemplatePage() {
        val page = vipPage(1, VipTemplateActivity::class.java)
        await("goods") { page.viewModel.goodsList.value.isNotEmpty() }
        assertEquals(1, (TemplateRepository.templateData.replayCache.last() as TemplateResult.Success).data.template_type)
    }

    @Test
    fun payingWithAlipayStaysUnpaid() {
        val phone = StandIn.newPhone()
        UserViewModel().register(null, phone, phone, "secret1", "secret1")
        await("register") { EventBusConstants.REGISTER_SUCCESS in events }
        // the Alipay app is "installed" so the pay button goes on to the order
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        val act = vipPage(0, OpenVipActivity::class.java)
        val goods = act.findViewById<RecyclerView>(R.id.rclGoods)
        await("goods") { (goods.adapter?.itemCount ?: 0) > 0 }
        StandIn.click(act.findViewById(R.id.btnAliPay))
        StandIn.click(act.findViewById(R.id.btnPay))
        await("pay answer") { EventBusConstants.PAY_ERROR in events }
        assertFalse(EventBusConstants.PAY_SUCCESS in events)
        assertFalse(UserInfoUtils.getInstance().isVip)
    }

    @Test
    fun payingNeedsThePayApp() {
        val act = vipPage(0, OpenVipActivity::class.java)
        await("goods") { (act.findViewById<RecyclerView>(R.id.rclGoods).adapter?.itemCount ?: 0) > 0 }
        // WeChat pay has no app id here, so its button is hidden and Alipay is the channel
        assertEquals(View.INVISIBLE, act.findViewById<View>(R.id.btnWechatPay).visibility)
        StandIn.click(act.findViewById(R.id.btnPay))
        assertEquals("请先安装支付宝客户端！", StandIn.lastToast())
        assertTrue(events.isEmpty())
    }
}
