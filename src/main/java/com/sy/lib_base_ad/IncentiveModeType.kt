package com.sy.lib_base_ad

/**
 * 激励模式类型，code 与后台配置 incentiveSwitch 对应。
 */
enum class IncentiveModeType(val code: Int) {
    /** 不开启激励模式 */
    NO_INCENTIVE(0),
    /** 激励模式：可看激励视频，也可开通VIP */
    INCENTIVE_PAY(1),
    /** 激励模式：只能看激励视频 */
    INCENTIVE_NO_PAY(2),
}
