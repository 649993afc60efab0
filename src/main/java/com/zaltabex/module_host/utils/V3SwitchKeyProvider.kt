/*
 * Supplies the model's v3 switch key flow for each false v4 result passed downstream.
 */
package com.zaltabex.module_host.utils

import kotlinx.coroutines.flow.Flow

class V3SwitchKeyProvider(private val model: LauncherViewModel) {
    suspend operator fun invoke(showAdvertisingPeriod: Boolean): Flow<Boolean> {
        return model.v3SwitchKeyFlow()
    }
}
