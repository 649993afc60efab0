/*
 * Builds a JSON conversion record keyed by OAID. It waits for the first OAID from the flow, then
 * adds the event name, current time, optional amount, package and device brand, manufacturer and
 * model before serializing with Gson.
 */
package com.zaltabex.libbasecoreui.upload.vivo

import android.app.Application
import android.os.Build

import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.libbasecoreui.upload.UmOaidUtil

import kotlinx.coroutines.flow.first

/**
 * 打包发送数据
 *
 * @param application App
 * @param dataType   事件类型
 * @param payAmount  付费金额
 */
suspend fun buildUserIdActiveData(
    application: Application,
    dataType: VivoDataType,
    payAmount: Long?
): String {
    val map = HashMap<String, Any?>()
    map["userIdType"] = "OAID"
    val oaid =
        UmOaidUtil.getOaidCallback(application).first()
    map["userId"] = oaid
    // Uses the enum constant's name, such as REGISTER, as the conversion type string.
    map["cvType"] = dataType.name
    // Epoch milliseconds taken when the record is built, after the OAID wait, not when the event
    // happened.
    map["cvTime"] = System.currentTimeMillis()
    payAmount?.also {
        map["cvParam"] = it
    }
    map["pkgName"] = application.packageName
    map["srcType"] = "APP"
    map["brand"] = Build.BRAND
    map["manufacturer"] = Build.MANUFACTURER
    map["model"] = Build.MODEL
    return GsonUtils.toJson(map)
}
