/*
 * Uploads an APP_PAY event only when checkPayWithinSevendays passes.
 */
package com.zaltabex.libbasecoreui.upload.xiaomi

import android.app.Application

internal suspend fun XiaomiUploadUtils.payAction2(
    application: Application,
    payAmount: Double
) {
    // The amount is multiplied by 100 and rounded to a Long, so 9.99 is sent as 999.
    if (checkPayWithinSevendays()) {
        // 发送付费数据，金额单位为分
        uploadActiveData(application, XmDataType.APP_PAY, payAmount = Math.round(payAmount * 100))
    }
}
