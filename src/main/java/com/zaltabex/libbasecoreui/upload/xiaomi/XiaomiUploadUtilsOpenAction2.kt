/*
 * Does the same launch reporting as openAction, but the first-install check, the retention check
 * and FIRST_LAUNCH are members of XiaomiUploadUtils instead of a passed BaseUpload.
 */
package com.zaltabex.libbasecoreui.upload.xiaomi

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils

internal suspend fun XiaomiUploadUtils.openAction2(
    application: Application
) {
    // A first install never reaches the retention check in the same call.
    if (checkIsFirstInstall(application)) {
        //首次安装启动，标志位改为旧用户
        MmkvUtils.save(FIRST_LAUNCH, false)
        LogUtils.d("firstInstallAction: 首次安装启动")
        // 发送激活数据
        uploadActiveData(application, XmDataType.APP_ACTIVE_NEW)
    } else {
        //判断次留逻辑，仅仅用于上报事件
        if (checkSeconddayRetention()) {
            // 次日留存
            LogUtils.d("firstInstallAction: 次留")
            uploadActiveData(application, XmDataType.APP_RETENTION)
        }
    }
}
