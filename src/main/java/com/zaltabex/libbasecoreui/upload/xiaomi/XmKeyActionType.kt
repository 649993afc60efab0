/*
 * Fixed key actions, each with an event name plus the numeric code and threshold that the JSON
 * builders write.
 */
package com.zaltabex.libbasecoreui.upload.xiaomi

sealed class XmKeyActionType(
    val name: String,
    val code: Int,
    val threshold: Int
) {
    data object AppOpenTime : XmKeyActionType("OPEN_TIME_ACTION", 100, 5)
    data object AppTimeUsage : XmKeyActionType("TIME_USAGE_ACTION", 101, 600)
    data object IpuCount : XmKeyActionType("IPU_COUNT", 102, 5)
}
