/*
 * Uploads the registration event; with needCheck it sends only when this object's own
 * checkIsRegister returns true, otherwise it sends directly.
 */
package com.zaltabex.libbasecoreui.upload.honor

import android.app.Application

internal suspend fun HonorUploadUtils.registerAction2Suspend(
    needCheck: Boolean,
    application: Application
) {

    if (needCheck) {
        if (this.checkIsRegister()) {
            uploadActiveData(application, HonorDataType.REGISTERED, null)
        }
    } else {
        uploadActiveData(application, HonorDataType.REGISTERED, null)
    }

}
