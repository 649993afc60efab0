/*
 * Passes each upstream string through JniUtils.decode and emits only non-null results, so a value
 * that decodes to null is dropped and collection carries on.
 */
package com.sy.lib_secretkey

import com.wobiancao.ndkjnidemo.ndk.JniUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecretValueMapNotNullFlow(private val upstream: Flow<String>)
    : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { currentValue ->
            val result =JniUtils.decode(currentValue)
            result?.let { collector.emit(result) }
        }
    }
}
