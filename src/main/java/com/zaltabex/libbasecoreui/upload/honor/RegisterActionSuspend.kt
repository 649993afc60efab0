/*
 * Uploads the registration event; with needCheck the given BaseUpload's checkIsRegister gates it,
 * otherwise that object is unused and the event is sent directly.
 */
package com.zaltabex.libbasecoreui.upload.honor

import android.app.Application
import com.zaltabex.libbasecoreui.upload.BaseUpload

internal suspend fun HonorUploadUtils.registerActionSuspend(
    upload: BaseUpload,
    needCheck: Boolean,
    application: Application
) {

    if (needCheck) {
        if (upload.checkIsRegister()) {
            uploadActiveData(application, HonorDataType.REGISTERED, null)
        }
    } else {
        uploadActiveData(application, HonorDataType.REGISTERED, null)
    }


}
