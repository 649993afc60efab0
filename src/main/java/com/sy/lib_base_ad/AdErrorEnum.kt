/*
 * Outcomes of the ad-load check, plus a load failure; msg is the text logged or shown with each.
 */
package com.sy.lib_base_ad

/**
 * 广告能否加载的判定结果与加载错误。
 */
enum class AdErrorEnum(val msg: String) {
    AD_OK("满足广告加载条件"),
    AD_SWITCH_OFF("广告开关关闭，不加载广告"),
    AD_VIP("VIP用户，不加载广告"),
    AD_INTERVAL_LIMIT("未到广告间隔时间，不加载广告"),
    AD_UNSATISFIED_SHOW("不满足广告显示条件"),
    AD_ERROR("广告加载失败"),
}
