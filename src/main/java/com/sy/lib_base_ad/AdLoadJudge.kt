/*
 * Limits ad loads per tag through a file-level map of the last allowed times, so every caller that
 * uses the same tag shares one interval.
 */
package com.sy.lib_base_ad

import android.app.Activity
import android.os.SystemClock

/** 每个广告标签上次允许加载的时间（开机后毫秒数） */
private val lastLoadTimeByTag = mutableMapOf<String, Long>()

/**
 * 判断标签为 tag 的广告能否加载，同步回调 cb(能否加载, 结果, 说明)。
 * 不使用内置判断时直接允许；否则开关关闭、VIP、距上次加载不足 intervalSeconds 秒（ignoreIntervalTime 时不判断）都不允许，
 * 允许时记下本次时间。
 */
fun checkCanLoadAdByTag(
    activity: Activity,
    isUseInsideJudge: Boolean,
    adSwitchStatus: Boolean,
    isVip: Boolean,
    tag: String,
    adName: String,
    ignoreIntervalTime: Boolean,
    intervalSeconds: Int,
    cb: (canLoad: Boolean, code: AdErrorEnum, msg: String?) -> Unit
) {
    if (!isUseInsideJudge) {
        cb(true, AdErrorEnum.AD_OK, "${adName}：${AdErrorEnum.AD_OK.msg}")
        return
    }
    val result = when {
        !adSwitchStatus -> AdErrorEnum.AD_SWITCH_OFF
        isVip -> AdErrorEnum.AD_VIP
        // Elapsed realtime keeps wall-clock changes from affecting the gap. A tag never allowed
        // before has no entry and passes. Example: with a 30-second interval and a last load 20 s
        // ago, 20000 < 30000 gives AD_INTERVAL_LIMIT.
        !ignoreIntervalTime && lastLoadTimeByTag[tag]?.let {
            SystemClock.elapsedRealtime() - it < intervalSeconds * 1000L
        } == true -> AdErrorEnum.AD_INTERVAL_LIMIT
        else -> AdErrorEnum.AD_OK
    }
    if (result == AdErrorEnum.AD_OK) {
        lastLoadTimeByTag[tag] = SystemClock.elapsedRealtime()
    }
    cb(result == AdErrorEnum.AD_OK, result, "${adName}：${result.msg}")
}
