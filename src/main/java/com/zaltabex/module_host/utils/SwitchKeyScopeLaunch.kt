/*
 * Starts the v2 and OAID-driven switch pipelines as two sibling coroutines in the given scope, so
 * neither waits for the other to finish.
 */
package com.zaltabex.module_host.utils

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwitchKeyScopeLaunch(
    private val model: LauncherViewModel,
    private val context: Context
) {
    fun launchAll(scope: CoroutineScope) {
        scope.launch { V2SwitchKeyLaunch(model).invoke() }
        scope.launch { OaidSwitchKeyLaunch(context, model).invoke() }
    }
}
