/*
 * Reads the incentive config from SwitchKeyUtils, turns it into an IncentiveMode and stores it in
 * AdSwitchManger.incentiveMode for other ad code to read. The function is suspend, so it must run
 * inside a coroutine.
 */
package com.zaltabex.module_host.utils

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.sy.lib_base_ad.IncentiveMode
import com.sy.lib_base_ad.IncentiveModeType.INCENTIVE_NO_PAY
import com.sy.lib_base_ad.IncentiveModeType.INCENTIVE_PAY
import com.sy.lib_base_ad.IncentiveModeType.NO_INCENTIVE
import com.sy.module_ad_switch_manager.AdSwitchManger

/**
 * 获取并初始化激励模式配置
 */

suspend fun initIncentiveModeConfig() {

    val incentiveConfig = SwitchKeyUtils.getIncentiveModeConfig()

    // Any code that matches none of the three types falls back to NO_INCENTIVE.
    val incentiveMode = when(incentiveConfig.incentiveSwitch) {
        INCENTIVE_PAY.code -> INCENTIVE_PAY
        INCENTIVE_NO_PAY.code -> INCENTIVE_NO_PAY
        NO_INCENTIVE.code -> NO_INCENTIVE
        else -> NO_INCENTIVE
    }

    // Negative counts are clamped to 0. For example, INCENTIVE_PAY with incentiveTimes -3 gives
    // times 0, so isOpenIncentive is false.
    val incentiveTimes = incentiveConfig.incentiveTimes.takeIf { it >= 0 } ?: 0
    val isOpenIncentive = incentiveMode != NO_INCENTIVE && incentiveTimes > 0

    // isLatestDismiss is true only when incentiveStartSwitch is exactly 1.
    AdSwitchManger.incentiveMode = IncentiveMode(
        isOpenIncentive = isOpenIncentive,
        incentiveMode = incentiveMode,
        incentiveTimes = incentiveTimes,
        isLatestDismiss = incentiveConfig.incentiveStartSwitch == 1
    )

    LogUtils.d("激励模式参数: ${AdSwitchManger.incentiveMode}")
}
