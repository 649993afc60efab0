/*
 * Immutable UI state for payment buttons: visible pay options, subscription and check flags, and
 * the selected channel.
 */
package com.zaltabex.module_user.vip

import com.zaltabex.libbasecoreui.constants.AppConfigInfo

/**
 * By default both WeChat and Alipay show, nothing is checked, and WeChat is the channel.
 */
data class ButtonUiState(
    val wechatPay: Boolean = true,
    val aliPay: Boolean = true,
    val subscribe: Boolean = false,
    val isCheck: Boolean = false,
    val payChannel : String = AppConfigInfo.PAY_CHANNEL_WECHAT,
)
