/*
 * Callback contract for open, register and pay events, pay carrying the amount.
 */
package com.zaltabex.libbasecoreui.upload

/**
 * 事件回调
 */

interface OnActionChangeListener {
    fun onOpen()
    fun onRegister()
    fun onPay(payAmount: Double)
}
