package com.sy.lib_base_ad

/**
 * TopOn 调试时指定测试的广告平台（networkFirmId 为 TopOn 的平台编号）。
 */
enum class TopOnNetworkPlatform(val networkFirmId: Int) {
    GDT(8),
    CSJ(15),
    BAIDU(22),
    KUAISHOU(28),
    SIGMOB(29),
}
