package com.sy.lib_base_ad

/**
 * 激励模式配置：开启后每 incentiveTimes 次功能使用需看一次激励视频；isLatestDismiss 为提示弹窗可否关闭。
 * 默认值为未开启（配置下发前使用）。
 */
data class IncentiveMode(
    val isOpenIncentive: Boolean = false,
    val incentiveMode: IncentiveModeType = IncentiveModeType.NO_INCENTIVE,
    val incentiveTimes: Int = 0,
    val isLatestDismiss: Boolean = false,
)
