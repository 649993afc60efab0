/*
 * Passes each non-null setting config from the model to handlerSettingConfig, and a newer config
 * cancels any unfinished handler call.
 */
package com.torsavel.module_picture_read.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

suspend fun StartReadActivity.observeReadSettingConfig() {
    model.readSettingConfigEntity
        .filterNotNull()
        .collectLatest {
            handlerSettingConfig(it)
        }
}
