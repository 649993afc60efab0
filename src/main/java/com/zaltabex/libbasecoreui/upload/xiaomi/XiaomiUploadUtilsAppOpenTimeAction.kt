/*
 * Counts app opens in MMKV and uploads a one-time APP_ADDICTION event on the fifth call; a flag
 * keyed by type.name then stops any later counting or upload.
 */
package com.zaltabex.libbasecoreui.upload.xiaomi

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils

/**
 * 累计启动app达到 5次
 */
internal suspend fun XiaomiUploadUtils.appOpenTimeAction(
    type: XmKeyActionType,
    application: Application
) {
    if (MmkvUtils.get(type.name, false)) {
        LogUtils.d("appAddictionAction BaseUpload", "已上传过数据")
    } else {
        //启动达到5次时上传
        val openCount = MmkvUtils.get("APP_TIME_OPENED", 0) + 1
        MmkvUtils.save("APP_TIME_OPENED", openCount)
        if (openCount >= 5) {
            uploadActiveData(application, XmDataType.APP_ADDICTION, actionType = type)
            // The flag is saved only after the upload call returns, so if that call throws, the
            // next call uploads again.
            MmkvUtils.save(type.name, true)
        }
    }
}
