/*
 * Feeds every value of the model's v2 switch key flow to V2SwitchCollector.
 */
package com.zaltabex.module_host.utils

class V2SwitchKeyLaunch(private val model: LauncherViewModel) {
    suspend operator fun invoke() {
        model.v2SwitchKeyFlow().collect(V2SwitchCollector(model))
    }
}
