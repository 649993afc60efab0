/*
 * Builds the JSON body for an upload as a string: package name, fixed channel, behavior code,
 * first emitted OAID, current time, and an optional price.
 */
package com.zaltabex.libbasecoreui.upload.honor

import android.app.Application
import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.UmOaidUtil
import kotlinx.coroutines.flow.first

internal suspend fun BaseUpload.buildActiveDataJson(
    application: Application, dataType: Int, payAmount: Long?
): String {
    return GsonUtils.toJson(HashMap<String, Any?>().apply {
        put("app_pkg", application.packageName)
        put("channel", 11) // 渠道号
        put("data_type", dataType) // 行为码
        put(
            "oaid", UmOaidUtil.getOaidCallback(application).first()
        ) // 挂起获取第一个OAID值
        put("timestamp", System.currentTimeMillis())
        // When payAmount is null the price key is omitted, not written as null.
        payAmount?.let { put("price", it) }
    })
}
