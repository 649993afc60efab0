/*
 * Sends a REGISTERED event through uploadActiveData, but only after upload.checkIsRegister()
 * passes when needCheck is true.
 */
package com.zaltabex.libbasecoreui.upload.oppo

import android.app.Application

import com.zaltabex.libbasecoreui.upload.BaseUpload

suspend fun OppoUploadUtils.registerActionUpload(needCheck: Boolean, application: Application, upload: BaseUpload) {
    if (needCheck) {
        // A false result here means nothing is sent.
        if (upload.checkIsRegister()) {
            uploadActiveData(application, OppoDataType.REGISTERED, null)
        }
    } else {
        uploadActiveData(application, OppoDataType.REGISTERED, null)
    }
}
