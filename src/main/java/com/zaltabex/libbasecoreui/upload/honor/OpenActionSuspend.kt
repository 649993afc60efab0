/*
 * Picks one startup event to upload: on first install it clears the first-launch flag and sends
 * the activation code; otherwise, when the second-day retention check passes, it sends the
 * retention code.
 */
package com.zaltabex.libbasecoreui.upload.honor

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils

/**
 * 实际的激活逻辑（suspend 函数运行在协程中，可直接调用 suspend 的方法）
 */
internal suspend fun HonorUploadUtils.openActionSuspend(application: Application) {
    if (checkIsFirstInstall(application)) {
        MmkvUtils.save(FIRST_LAUNCH, false)
        LogUtils.d("firstInstallAction: 首次安装启动")
        uploadActiveData(application, HonorDataType.ACTIVATE_TYPE, null)
    } else if (checkSeconddayRetention()) {
        LogUtils.d("firstInstallAction: 次留")
        uploadActiveData(application, HonorDataType.TOW_DAY, null)
    }
}
