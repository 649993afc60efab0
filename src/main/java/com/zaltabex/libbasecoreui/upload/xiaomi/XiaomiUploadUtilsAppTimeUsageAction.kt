/*
 * Uploads a one-time APP_ADDICTION event once ten minutes have passed since the package was first
 * installed; the time is checked only when this is called, and a flag under type.name blocks
 * repeats.
 */
package com.zaltabex.libbasecoreui.upload.xiaomi

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils

/**
 *  在app首次安装超过10分钟
 */
internal suspend fun XiaomiUploadUtils.appTimeUsageAction(
    type: XmKeyActionType,
    application: Application
) {
    if (MmkvUtils.get(type.name, false)) {
        LogUtils.d("appAddictionAction BaseUpload", "已上传过数据")
    } else {
        //在app首次安装超过10分钟的时候上传数据，然后标志位记录
        val firstInstallTime =
            application.packageManager.getPackageInfo(application.packageName, 0).firstInstallTime
        // 600000 ms is ten minutes; an earlier call records nothing, so a later call must check
        // again.
        if (System.currentTimeMillis() - firstInstallTime >= 600000) {
            uploadActiveData(application, XmDataType.APP_ADDICTION, actionType = type)
            MmkvUtils.save(type.name, true)
        }
    }
}
