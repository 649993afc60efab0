/*
 * Waits for the first OAID emission and stores it as ouId, then adds the current millisecond
 * timestamp, package name, an optional payAmount, the data type and the Build brand, manufacturer
 * and model, and returns the map as JSON.
 */
package com.zaltabex.libbasecoreui.upload.oppo

import android.app.Application
import android.os.Build

import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.libbasecoreui.upload.UmOaidUtil

import kotlinx.coroutines.flow.first

internal suspend fun buildOppoActiveDataOuId(
    application: Application, payAmount: Long?, dataType: Int
): String {
    //ouid相关
    val map = hashMapOf<String, Any?>(
        "ouId" to UmOaidUtil.getOaidCallback(application).first(),
        "timestamp" to System.currentTimeMillis(),
        "pkg" to application.packageName
    )
    //付费金额
    payAmount?.let {
        // When payAmount is null, the key is left out instead of being written as null.
        map["payAmount"] = payAmount
    }
    //数据类型
    map["dataType"] = dataType
    //品牌
    map["brand"] = Build.BRAND
    //制造商
    map["manufacturer"] = Build.MANUFACTURER
    //设备型号
    map["model"] = Build.MODEL
    return GsonUtils.toJson(map)
}
