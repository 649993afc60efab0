/*
 * Uploads an APP_REGISTER event, unconditionally or, when checkRegister is true, only if
 * BaseUpload's checkIsRegister passes.
 */
package com.zaltabex.libbasecoreui.upload.xiaomi

import android.app.Application
import com.zaltabex.libbasecoreui.upload.BaseUpload

/**
 *注册
 * @param  checkRegister 注册判断
 * */
internal suspend fun XiaomiUploadUtils.registerAction(
    checkRegister: Boolean,
    application: Application,
    baseUpload: BaseUpload
) {
    // Passing false skips the check, so each such call uploads again.
    if (checkRegister) {
        if (baseUpload.checkIsRegister()) {
            // 发送注册数据
            uploadActiveData(application, XmDataType.APP_REGISTER)
        }
    } else {
        // 发送注册数据
        uploadActiveData(application, XmDataType.APP_REGISTER)
    }
}
