/*
 * Reports launch, register and pay events for the HONOR channel; each public action returns at
 * once and does its work in a coroutine on appScope, wrapped in action(Channel.HONOR).
 */
package com.zaltabex.libbasecoreui.upload.honor

import android.app.Application
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.Channel
import kotlinx.coroutines.launch

/**
 * 荣耀归因上报：激活/次留、注册、付费，POST 到 user_monitor_honor
 */
class HonorUploadUtils private constructor() : BaseUpload() {

    companion object {
        @JvmStatic
        val instance: HonorUploadUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HonorUploadUtils()
        }
    }

    fun openAction(application: Application) {
        appScope.launch { action(Channel.HONOR) { openActionSuspend(application) } }
    }

    fun registerAction(application: Application) {
        appScope.launch { action(Channel.HONOR) { registerActionUnconditional(application) } }
    }

    fun payAction(application: Application, payAmount: Double) {
        appScope.launch { action(Channel.HONOR) { payActionSuspend(application, payAmount) } }
    }

    /** payAmount in fen, only for APP_PAY. */
    internal suspend fun uploadActiveData(application: Application, @HonorDataType dataType: Int, payAmount: Long?) {
        // Passes the shared upload step the channel and a lambda calling buildActiveDataJson, so
        // the body is built when that step runs the lambda, not here.
        uploadActiveData(application, Channel.HONOR) { buildActiveDataJson(application, dataType, payAmount) }
    }
}
