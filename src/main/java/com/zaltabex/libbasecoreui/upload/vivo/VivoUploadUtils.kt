/*
 * Reports launch, register and pay events for the VIVO channel. The public actions launch a
 * coroutine on appScope and run their step inside action(Channel.VIVO); the deprecated overload
 * instead hands a LifecycleOwner to action. A launch reports activation on first install,
 * otherwise a next-day retention when that check holds, and a payment is reported only while the
 * seven-day pay check holds.
 */
package com.zaltabex.libbasecoreui.upload.vivo

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.Channel
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import kotlinx.coroutines.launch

/**
 * vivo归因上报：激活/次留、注册、付费，POST 到 vivo_convert_data
 */
class VivoUploadUtils private constructor() : BaseUpload() {

    companion object {
        @JvmStatic
        val instance: VivoUploadUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VivoUploadUtils()
        }
    }

    @Deprecated("统一在MyApplication调用", ReplaceWith("openAction(application: Application)"))
    fun openAction(lifecycleOwner: LifecycleOwner, application: Application) {
        action(lifecycleOwner, Channel.VIVO) { openActionSuspend(application) }
    }

    fun openAction(application: Application) {
        appScope.launch { action(Channel.VIVO) { openActionSuspend(application) } }
    }

    private suspend fun openActionSuspend(application: Application) {
        if (checkIsFirstInstall(application)) {    // 首次安装启动
            // The flag is cleared before the upload runs, whatever the upload's outcome.
            MmkvUtils.save(FIRST_LAUNCH, false)
            LogUtils.d("firstInstallAction: 首次安装启动")
            uploadActiveData(application, VivoDataType.ACTIVATION)
        } else if (checkSeconddayRetention()) {    // 次日留存
            LogUtils.d("firstInstallAction: 次留")
            uploadActiveData(application, VivoDataType.RETENTION_1)
        }
    }

    fun registerAction(application: Application) {
        appScope.launch { action(Channel.VIVO) { registerActionDirect(this@VivoUploadUtils, application) } }
    }

    fun payAction(application: Application, payAmount: Double) {
        appScope.launch {
            action(Channel.VIVO) {
                if (checkPayWithinSevendays()) {
                    // The amount times 100, rounded to the nearest whole number, gives the fen
                    // value: 9.99 becomes 999.
                    uploadActiveData(application, VivoDataType.PAY, Math.round(payAmount * 100))
                }
            }
        }
    }

    /** payAmount in fen, only for PAY. */
    suspend fun uploadActiveData(application: Application, dataType: VivoDataType, payAmount: Long? = null) {
        uploadActiveData(application, Channel.VIVO) { buildUserIdActiveData(application, dataType, payAmount) }
    }
}
