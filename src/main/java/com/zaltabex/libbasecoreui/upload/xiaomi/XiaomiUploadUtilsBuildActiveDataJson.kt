/*
 * Builds a conversion report as a JSON string. It suspends for the first OAID emitted by
 * UmOaidUtil, then adds the event name, the current epoch millis, the IPv4 address, the user agent
 * and the device fields.
 */
package com.zaltabex.libbasecoreui.upload.xiaomi

import android.app.Application
import android.os.Build

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.zaltabex.libbasecoreui.upload.UmOaidUtil

import kotlinx.coroutines.flow.first

suspend fun buildActiveDataJson(
    application: Application,
    dataType: XmDataType,
    payAmount: Long?,
    keyActionType: XmKeyActionType?,
): String {
    val activeData = hashMapOf<String, Any?>()
    // first() suspends until one value is emitted and throws if the flow ends empty.
    activeData["oaid"] = UmOaidUtil.getOaidCallback(application).first()
    activeData["conv_type"] = dataType.name
    activeData["conv_time"] = System.currentTimeMillis()
    payAmount?.let { activeData["conv_weight"] = it }
    activeData["client_ip"] = NetworkUtils.getIPAddress(true)
    activeData["ua"] = System.getProperty("http.agent") ?: ""
    activeData["pkgName"] = application.packageName
    activeData["brand"] = Build.BRAND
    activeData["manufacturer"] = Build.MANUFACTURER
    activeData["model"] = Build.MODEL
    // For AppOpenTime this adds code 100, threshold 5 and reach 1.
    keyActionType?.let {
        activeData["key_action_type"] = it.code
        activeData["key_action_threshold"] = it.threshold
        activeData["key_action_reach"] = 1
    }
    return GsonUtils.toJson(activeData)
}
