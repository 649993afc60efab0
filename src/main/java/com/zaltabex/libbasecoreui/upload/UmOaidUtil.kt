/*
 * Wraps the Umeng OAID lookup in a callbackFlow that emits one value and then closes. The value is
 * cached in oaid, so later collections with a non-blank cache skip the SDK call.
 */
package com.zaltabex.libbasecoreui.upload

import android.content.Context

import com.umeng.commonsdk.UMConfigure

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * oaid获取
 */

object UmOaidUtil {

    var oaid: String = ""
        internal set


    fun getOaidCallback(context: Context): Flow<String> {


        // 使用 callbackFlow 包装 getOaid 方法
        return callbackFlow {

            if (oaid.isNotBlank()) {
                // 如果oaid不为空，则直接发送数据并关闭channel
                trySend(oaid)
                close()
            } else {
                UMConfigure.getOaid(context) { oid ->
                    // 这里将oaid发送到Flow的订阅者
                    oaid = oid ?: ""
                    trySend(oaid)
                    // 发送数据结束后关闭channel
                    close()
                }
            }

            // 等待channel关闭
            awaitClose {
                // 无需清理
            }
        }
    }
}
