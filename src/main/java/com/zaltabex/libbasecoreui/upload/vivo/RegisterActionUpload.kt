/*
 * Sends the register event, gated on upload.checkIsRegister() only when needCheck is true;
 * otherwise it always sends.
 */
package com.zaltabex.libbasecoreui.upload.vivo

import android.app.Application

import com.zaltabex.libbasecoreui.upload.BaseUpload

/**
 * 如有可能，上报注册事件
 */
suspend fun registerActionUpload(
    upload: BaseUpload,
    needCheck: Boolean,
    utils: VivoUploadUtils,
    application: Application
) {
    if (needCheck) {
        // A false result drops the event; nothing here retries it.
        if (upload.checkIsRegister()) {
            utils.uploadActiveData(application, VivoDataType.REGISTER)
        }
    } else {
        utils.uploadActiveData(application, VivoDataType.REGISTER)
    }

}
