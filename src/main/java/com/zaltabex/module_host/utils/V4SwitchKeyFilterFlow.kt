/*
 * Wraps a Boolean flow so each collection routes values through V4SwitchKeyFilterCollector, which
 * records every value as v4 state and forwards only false ones.
 */
package com.zaltabex.module_host.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class V4SwitchKeyFilterFlow(
    private val upstream: Flow<Boolean>,
    private val model: LauncherViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(V4SwitchKeyFilterCollector(collector, model))
    }
}
