/*
 * Turns the v3 switch request's outcome into a single Boolean on a ProducerScope and logs the
 * milliseconds elapsed since startTime.
 */
package com.zaltabex.module_host.utils

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import kotlinx.coroutines.channels.ProducerScope

/**
 * V3开关回调
 */

class V3SwitchKeyCallback(private val startTime: Long,private val callbackFlow: ProducerScope<Boolean>) : BaseCallBackListener<String> {
    override fun onSuccess(data: String) {
        LogUtils.d("v3开关请求结束  成功：true  耗时：${System.currentTimeMillis() - startTime}")
        // Closing right after the send ends the collecting flow after one value. A later trySend
        // on the closed channel fails quietly instead of throwing.
        callbackFlow.trySend(true)
        callbackFlow.channel.close()
    }

    override fun onHandlerStart() {}

    override fun onFailed(error: String) {
        LogUtils.d("v3开关请求结束  成功：false  耗时：${System.currentTimeMillis() - startTime}    $error" )
        callbackFlow.trySend(false)
        callbackFlow.channel.close()
    }
}
