/*
 * Reports activation, next-day retention and payment events for the OPPO channel. Each action runs
 * its body through BaseUpload's action with Channel.OPPO. The deprecated overloads tie that to a
 * LifecycleOwner, while the current ones launch it in appScope. Every event ends in
 * uploadActiveData, which sends two uploads one after the other.
 */
package com.zaltabex.libbasecoreui.upload.oppo

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.Channel
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import kotlinx.coroutines.launch

open class OppoUploadUtils : BaseUpload() {

    companion object {
        /**
         * One shared instance, built lazily under a lock, so threads racing on first access still
         * get a single object.
         */
        @JvmStatic
        val instance: OppoUploadUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OppoUploadUtils()
        }
    }

    @Deprecated("统一在MyApplication调用", ReplaceWith("openAction(application: Application)"))
    fun openAction(lifecycleOwner: LifecycleOwner, application: Application) {
        action(lifecycleOwner, Channel.OPPO) {
            // Activation and retention never both fire on one call, because retention is checked
            // only when the first-install check fails.
            if (checkIsFirstInstall(application)) {    // 首次安装启动
                // FIRST_LAUNCH is saved as false before the upload starts, not after it completes.
                MmkvUtils.save(FIRST_LAUNCH, false)
                LogUtils.d("firstInstallAction: 首次安装启动")
                uploadActiveData(application, OppoDataType.ACTIVATE_TYPE, null)
            } else if (checkSeconddayRetention()) {   // 次日留存
                LogUtils.d("firstInstallAction: 次留")
                uploadActiveData(application, OppoDataType.TOW_DAY, null)
            }
        }
    }

    fun openAction(application: Application) {
        appScope.launch {
            action(Channel.OPPO) {
                // Same branch order as the deprecated overload: activation first, retention only
                // otherwise.
                if (checkIsFirstInstall(application)) {    // 首次安装启动
                    MmkvUtils.save(FIRST_LAUNCH, false)
                    LogUtils.d("firstInstallAction: 首次安装启动")
                    uploadActiveData(application, OppoDataType.ACTIVATE_TYPE, null)
                } else if (checkSeconddayRetention()) {    // 次日留存
                    LogUtils.d("firstInstallAction: 次留")
                    uploadActiveData(application, OppoDataType.TOW_DAY, null)
                }
            }
        }
    }

    @Deprecated("统一在MyApplication调用", ReplaceWith("registerAction(application: Application)"))
    fun registerAction(lifecycleOwner: LifecycleOwner, application: Application, needCheck: Boolean = false) {
        // needCheck and the lambda's argument go to registerActionUpload; the current overload
        // calls registerActionOnly and takes no needCheck.
        action(lifecycleOwner, Channel.OPPO) { registerActionUpload(needCheck, application, it) }
    }

    fun registerAction(application: Application) {
        appScope.launch {
            action(Channel.OPPO) { registerActionOnly(application) }
        }
    }

    @Deprecated("统一在MyApplication调用", ReplaceWith("payAction(application: Application, payAmount: Double)"))
    fun payAction(lifecycleOwner: LifecycleOwner, application: Application, payAmount: Double) {
        action(lifecycleOwner, Channel.OPPO) {
            // Payments are sent only while checkPayWithinSevendays holds; otherwise the call
            // uploads nothing.
            if (checkPayWithinSevendays()) {
                // Rounded to fen: 0.29 * 100 is 28.999999999999996 and is sent as 29.
                uploadActiveData(application, OppoDataType.APP_PAY, Math.round(payAmount * 100))
            }
        }
    }

    fun payAction(application: Application, payAmount: Double) {
        appScope.launch {
            action(Channel.OPPO) {
                if (checkPayWithinSevendays()) {
                    // Rounded to fen like the deprecated overload, so 0.29 is sent as 29.
                    uploadActiveData(application, OppoDataType.APP_PAY, Math.round(payAmount * 100))
                }
            }
        }
    }

    /**
     * payAmount is null for activation and retention, and a fen amount for APP_PAY.
     */
    suspend fun uploadActiveData(
        application: Application,
        @OppoDataType dataType: Int,
        payAmount: Long?
    ) {
        // Both calls suspend, so the monitor upload starts only after the channel upload returns;
        // only the first one carries payAmount.
        uploadActiveData(application, Channel.OPPO) { buildOppoActiveDataOuId(application, payAmount, dataType) }
        uploadMonitorData(application) { buildOppoActiveDataOaid(application, dataType) }
    }
}
