/*
 * Lists the five Android phone-maker channels that upload actions target.
 */
package com.zaltabex.libbasecoreui.upload

/**
 * 安卓厂商渠道
 */

enum class Channel {
    OPPO, VIVO, XIAOMI, Huawei, HONOR
}
