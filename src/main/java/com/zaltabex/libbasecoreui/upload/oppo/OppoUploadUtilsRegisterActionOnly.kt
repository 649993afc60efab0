/*
 * Sends a REGISTERED event through uploadActiveData with a null amount and no registration check.
 */
package com.zaltabex.libbasecoreui.upload.oppo

import android.app.Application

suspend fun OppoUploadUtils.registerActionOnly(application: Application) {
    uploadActiveData(application, OppoDataType.REGISTERED, null)
}
