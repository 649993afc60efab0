package com.zaltabex.module_user

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zaltabex.module_user.network.repository.TemplateRepository
import com.zaltabex.module_user.network.result.TemplateResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplateTest {
    @Test
    fun payTemplateNamedByTheSwitchIsLoadedAtLaunch() {
        StandIn.initApp()
        var switchDone = false
        SwitchKeyUtils.getSwitchKey(System.currentTimeMillis(), "n".repeat(32), AppConfigInfo.APPLICATION_ID, AppConfigInfo.CHANNEL,
            object : BaseCallBackListener<String> {
                override fun onHandlerStart() {}
                override fun onSuccess(data: String?) { switchDone = true }
                override fun onFailed(error: String?) { throw AssertionError(error) }
            })
        await("switch config") { switchDone }
        runBlocking { TemplateRepository.initTemplateData() }
        val result = TemplateRepository.templateData.replayCache.last()
        assertTrue(result is TemplateResult.Success)
        assertEquals(SwitchKeyUtils.getVipTemplateSwitch().pay_template, (result as TemplateResult.Success).data.template_type)
        assertTrue(TemplateRepository.initializerState)
    }
}
