/*
 * Suspends the caller while it drains the model's next-page channel, skipping nulls and false
 * values, and calls handlerNextPage for each true value.
 */
package com.torsavel.module_picture_read.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterNotNull

suspend fun StartReadActivity.observeNextPageChannel() {
    model.nextPageChannel
        .consumeAsFlow()
        .filterNotNull()
        .collectLatest {
            if (it) {
                handlerNextPage()
            }
        }
}
