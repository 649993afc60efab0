/*
 * Flow collector that accepts every emitted Boolean and does nothing with it.
 */
package com.sy.lib_secretkey

import kotlinx.coroutines.flow.FlowCollector

internal object InitSecretKeyListCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = Unit
}
