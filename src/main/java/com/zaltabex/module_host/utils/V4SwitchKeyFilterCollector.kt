package com.zaltabex.module_host.utils

import kotlinx.coroutines.flow.FlowCollector

internal class V4SwitchKeyFilterCollector(
    private val originalCollector: FlowCollector<Boolean>,
    private val model: LauncherViewModel
) : FlowCollector<Boolean> {
    // Publishes every v4 state, but only passes false values downstream.
    override suspend fun emit(value: Boolean) {
        // Published before forwarding, so _v4Switch updates even for values that are filtered out.
        model._v4Switch.emit(model.returns(value))
        if (!value) originalCollector.emit(value)
    }
}
