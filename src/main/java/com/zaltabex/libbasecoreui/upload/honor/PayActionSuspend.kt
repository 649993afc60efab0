/*
 * Uploads a payment event only when the seven-day payment check passes; otherwise nothing is sent.
 */
package com.zaltabex.libbasecoreui.upload.honor

import android.app.Application

internal suspend fun HonorUploadUtils.payActionSuspend(application: Application, payAmount: Double) {
    if (checkPayWithinSevendays()) {
        // Converts to hundredths, rounded: 12.5 becomes 1250, and 0.29 gives 29.
        uploadActiveData(application, HonorDataType.APP_PAY, Math.round(payAmount * 100))
    }
}
