/*
 * Builds a shorter conversion JSON than buildActiveDataJson, with only the OAID, event name,
 * optional weight and key-action fields. It sends no time, IP or device data, and the upload
 * parameter is not read here.
 */
package com.zaltabex.libbasecoreui.upload.xiaomi

import android.app.Application

import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.libbasecoreui.upload.BaseUpload
import com.zaltabex.libbasecoreui.upload.UmOaidUtil

import kotlinx.coroutines.flow.first

// 构建上传参数 JSON
suspend fun buildUploadActiveDataJson(
    upload: BaseUpload,
    application: Application,
    dataType: XmDataType,
    payAmount: Long?,
    keyActionType: XmKeyActionType?,
): String {
    val activeData = hashMapOf<String, Any?>()
    activeData["oaid"] = UmOaidUtil.getOaidCallback(application).first()
    activeData["conv_type"] = dataType.name
    // The pay amount is added only when it is non-null.
    payAmount?.let { activeData["conv_weight"] = it }
    keyActionType?.let {
        activeData["key_action_type"] = it.code
        activeData["key_action_threshold"] = it.threshold
        activeData["key_action_reach"] = 1
    }
    return GsonUtils.toJson(activeData)
}
