/*
 * Fetches the paid template and publishes the outcome on a shared flow that replays the latest
 * value to new collectors. A flag records whether a fetch has succeeded, and each call emits
 * exactly one result.
 */
package com.zaltabex.module_user.network.repository

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.module_user.network.result.TemplateResult
import com.zaltabex.module_user.network.retrofit.BackgroundNetwork
import kotlinx.coroutines.flow.MutableSharedFlow

object TemplateRepository {

    //是否初始化好情况
    @JvmStatic
    var initializerState: Boolean = false

    //付费模板数据
    @JvmStatic
    val templateData = MutableSharedFlow<TemplateResult>(replay = 1)

    /**
     * 初始化付费模板数据
     */
    suspend fun initTemplateData(){
        with(runCatching {
            // The !! throws when the switch has no pay_template, and that error goes to onFailure.
            val response = BackgroundNetwork.getTemplate(SwitchKeyUtils.getVipTemplateSwitch().pay_template!!)
            LogUtils.d("付费模板数据:${response}")
            if (response.code==10000) {
                initializerState = true
                TemplateResult.Success(response.data)
            } else {
                // A non-10000 code leaves initializerState as it was.
                TemplateResult.Default(response.msg)
            }
        }) {
            onFailure {
                initializerState = false
                // The failure path still emits a Default result, so collectors waiting on the flow
                // get a value.
                templateData.emit(TemplateResult.Default())
                LogUtils.e(it.message)
            }
            onSuccess {
                templateData.emit(it)
            }
        }
    }
}
