/*
 * Builds the JSON body for an OAID-keyed event report. It suspends until the OAID flow yields its
 * first value, then puts that value in a map with the event type, package name and a fixed
 * channel, and serializes the map with Gson.
 */
package com.zaltabex.libbasecoreui.upload.vivo

import android.app.Application

import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.UmOaidUtil

import kotlinx.coroutines.flow.first

/**
 * 打包发送数据
 *
 * @param application App
 * @param dataType   事件类型
 * @param payAmount  付费金额
 */
suspend fun buildOaidActiveData(
    upload: BaseUpload,
    application: Application,
    dataType: VivoDataType,
    payAmount: Long?
): String {
    val map = HashMap<String, Any?>()
    val oaid =
        UmOaidUtil.getOaidCallback(application).first()
    map["oaid"] = oaid
    map["channel"] = 5
    map["data_type"] = dataType
    map["app_pkg"] = application.packageName
    // A null amount leaves the key out of the JSON rather than writing null.
    payAmount?.also {
        map["pay_amount"] = it
    }
    return GsonUtils.toJson(map)
}
