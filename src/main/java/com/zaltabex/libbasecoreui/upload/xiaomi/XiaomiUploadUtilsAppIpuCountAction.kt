/*
 * Counts each call in MMKV under APP_IPU_COUNT and, once the count reaches a threshold, resets it
 * to zero and uploads an APP_ADDICTION event, so an upload repeats every threshold calls.
 */
package com.zaltabex.libbasecoreui.upload.xiaomi

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils

/**
 * 累计请求激励视频次数达到阈值（开关配置 xmtf_IPU，否则取 type 的默认阈值）则上传
 */
internal suspend fun XiaomiUploadUtils.appIpuCountAction(
    type: XmKeyActionType,
    application: Application
) {
    val eventCount = MmkvUtils.get("APP_IPU_COUNT", 0) + 1
    MmkvUtils.save("APP_IPU_COUNT", eventCount)
    val config = SwitchKeyUtils.getCustomList()?.find { it.title == "xmtf_IPU" }
    // A missing or non-numeric xmtf_IPU value falls back to type.threshold; with content "3", the
    // third call uploads and the count restarts.
    val target = config?.content?.toIntOrNull() ?: type.threshold

    LogUtils.d("小米 keyIpuEvent: $eventCount >= $target")
    if (eventCount >= target) {
        MmkvUtils.save("APP_IPU_COUNT", 0)
        uploadActiveData(application, XmDataType.APP_ADDICTION, actionType = type)
    }
}
