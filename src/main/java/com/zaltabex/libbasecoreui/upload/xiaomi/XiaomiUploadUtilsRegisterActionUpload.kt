/*
 * Reports an APP_REGISTER event by delegating to uploadActiveData.
 */
package com.zaltabex.libbasecoreui.upload.xiaomi

import android.app.Application

suspend fun XiaomiUploadUtils.registerActionUpload(application: Application){
    uploadActiveData(application, XmDataType.APP_REGISTER)
}
