/*
 * Publishes each v3 switch value to the model's v3 state after passing it through model.returns.
 */
package com.zaltabex.module_host.utils

import kotlinx.coroutines.flow.FlowCollector

class V3SwitchKeyCollector(private val model: LauncherViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model._v3Switch.emit(model.returns(value))
    }
}
