package com.zaltabex.module_user

import android.content.pm.PackageInfo
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.constants.EventBusConstants
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_user.activity.login.LoginActivity
import com.zaltabex.module_user.activity.vip.OpenVipActivity
import com.zaltabex.module_user.model.UserViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Buying VIP: goods come from the server; the pay service answers unpaid, so the user stays non-VIP. */
@RunWith(RobolectricTestRunner::class)
class VipTest {
    private val events = mutableListOf<Int>()

    @Subscribe
    fun onEvent(e: EventEntity) {
        events += e.code
    }

    @Before
    fun setUp() {
        StandIn.initApp()
        EventBus.getDefault().register(this)
        MmkvUtils.save(LoginActivity.KEY_APPLY_PRIVACY, true)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        UserInfoUtils.getInstance().clearLoginInfo()
    }

    @Test
    fun payingWithAlipayStaysUnpaid() {
        val phone = StandIn.newPhone()
        UserViewModel().register(null, phone, phone, "secret1", "secret1")
        await("register") { EventBusConstants.REGISTER_SUCCESS in events }
        // the Alipay app is "installed" so the pay button goes on to the order
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        val act = Robolectric.buildActivity(OpenVipActivity::class.java).setup().get()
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
        val act = Robolectric.buildActivity(OpenVipActivity::class.java).setup().get()
        await("goods") { (act.findViewById<RecyclerView>(R.id.rclGoods).adapter?.itemCount ?: 0) > 0 }
        StandIn.click(act.findViewById(R.id.btnWechatPay))
        StandIn.click(act.findViewById(R.id.btnPay))
        assertEquals("请先安装微信客户端！", StandIn.lastToast())
        assertTrue(events.isEmpty())
    }
}
