/*
 * Reports launch events through the given BaseUpload: a first install uploads APP_ACTIVE_NEW,
 * otherwise APP_RETENTION is uploaded when BaseUpload's second-day check passes.
 */
package com.zaltabex.libbasecoreui.upload.xiaomi

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.utils.MmkvUtils

/**
 * 首次安装启动或次日留存
 */
internal suspend fun XiaomiUploadUtils.openAction(
    application: Application,
    baseUpload: BaseUpload
) {
    // FIRST_LAUNCH is saved as false before the upload, so it stays false even if the upload
    // throws.
    if (baseUpload.checkIsFirstInstall(application)) {
        //首次安装启动，标志位改为旧用户
        MmkvUtils.save(baseUpload.FIRST_LAUNCH, false)
        LogUtils.d("firstInstallAction: 首次安装启动")
        // 发送激活数据
        uploadActiveData(application, XmDataType.APP_ACTIVE_NEW)
    } else {
        //判断次留逻辑，仅仅用于上报事件
        if (baseUpload.checkSeconddayRetention()) {
            // 次日留存
            LogUtils.d("firstInstallAction: 次留")
            uploadActiveData(application, XmDataType.APP_RETENTION)
        }
    }
}
