/*
 * Uploads the registration event directly, with no registration check and no price.
 */
package com.zaltabex.libbasecoreui.upload.honor

import android.app.Application

internal suspend fun HonorUploadUtils.registerActionUnconditional(application: Application) {
    uploadActiveData(application, HonorDataType.REGISTERED, null)
}
