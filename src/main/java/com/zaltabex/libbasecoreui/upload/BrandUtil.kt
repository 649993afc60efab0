/*
 * Picks the device maker by matching the listed names against Build.BRAND and Build.MANUFACTURER,
 * joined with a space and lowercased.
 */
package com.zaltabex.libbasecoreui.upload

import android.os.Build

/**
 * 手机厂商判断（Build.BRAND / MANUFACTURER）
 */
object BrandUtil {
    private fun brand(): String = (Build.BRAND + " " + Build.MANUFACTURER).lowercase()

    /**
     * A substring match, so a name found in either field counts; a call with no names returns
     * false.
     */
    private fun isAny(vararg names: String): Boolean = brand().let { b -> names.any { b.contains(it) } }

    fun isOppoChannel(): Boolean = isAny("oppo", "oneplus", "realme")

    fun isVivoChannel(): Boolean = isAny("vivo", "iqoo")

    fun isXiaoMiChannel(): Boolean = isAny("xiaomi", "redmi")

    fun isHuawei(): Boolean = isAny("huawei")

    fun isHonor(): Boolean = isAny("honor")
}
