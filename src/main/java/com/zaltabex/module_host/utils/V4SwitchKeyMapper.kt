/*
 * Maps an OAID string to the model's v4 switch key flow for that OAID.
 */
package com.zaltabex.module_host.utils

import kotlinx.coroutines.flow.Flow

class V4SwitchKeyMapper(private val model: LauncherViewModel) {
    suspend operator fun invoke(oaid: String): Flow<Boolean> {
        return model.v4SwitchKeyFlow(oaid)
    }
}
