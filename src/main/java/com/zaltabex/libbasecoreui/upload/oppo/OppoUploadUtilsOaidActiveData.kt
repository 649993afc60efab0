/*
 * Waits for the first OAID emission, then serializes it with channel 4, the given data type and
 * the package name to JSON.
 */
package com.zaltabex.libbasecoreui.upload.oppo

import android.app.Application

import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.libbasecoreui.upload.UmOaidUtil

import kotlinx.coroutines.flow.first

internal suspend fun buildOppoActiveDataOaid(
    application: Application, dataType: Int
): String {
    // first() suspends until one value arrives and throws if the flow completes empty.
    val map = hashMapOf<String, Any?>(
        "oaid" to UmOaidUtil.getOaidCallback(application).first(),
        "channel" to 4,
        "data_type" to dataType,
        "app_pkg" to application.packageName
    )
    return GsonUtils.toJson(map)
}
