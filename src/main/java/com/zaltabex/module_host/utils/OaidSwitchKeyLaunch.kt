/*
 * Resolves the launch switches in sequence: the OAID feeds the v4 switch flow, which is combined
 * with the TopOn key flow. Every combined value is published as v4 state, and only false ones go
 * on to request the v3 key flow, whose values are published as v3 state.
 */
package com.zaltabex.module_host.utils

import android.content.Context
import com.zaltabex.libbasecoreui.upload.UmOaidUtil
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat

class OaidSwitchKeyLaunch(
    private val context: Context,
    private val model: LauncherViewModel
) {
    suspend operator fun invoke() {
        val v4SwitchKeyMapper = V4SwitchKeyMapper(model)
        val switchKeyCombiner = SwitchKeyCombiner()
        val combinedFlow = UmOaidUtil.getOaidCallback(context).flatMapConcat {
            v4SwitchKeyMapper(it)
        }.combine(
            model.v4TopOnKeyFlow()
        ) { v4Switch, showAd -> switchKeyCombiner(v4Switch, showAd) }
        val filteredFlow = V4SwitchKeyFilterFlow(combinedFlow, model)
        val v3SwitchKeyProvider = V3SwitchKeyProvider(model)
        filteredFlow.flatMapConcat { v3SwitchKeyProvider(it) }
            .collect(
                V3SwitchKeyCollector(model)
            )
    }
}
