/*
 * Told how payEvent ended: VIP purchase chosen, dialog closed, or no payment needed.
 */
package com.sy.module_ad_switch_manager.listener

/**
 * 付费功能弹窗的结果：去开通会员、关闭弹窗，或无需付费直接执行功能。
 */
interface IPayEventCallback {
    fun onGotoBuyVip()
    fun onCloseDialog()
    fun onNormalExecute()
}
