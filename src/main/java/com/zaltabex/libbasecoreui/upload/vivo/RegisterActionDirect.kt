/*
 * Sends the register event through the upload utility with no prior check.
 */
package com.zaltabex.libbasecoreui.upload.vivo

import android.app.Application

/**
 * 直接上报注册事件
 */
suspend fun registerActionDirect(
    utils: VivoUploadUtils,
    application: Application
) {
    utils.uploadActiveData(application, VivoDataType.REGISTER)
}
