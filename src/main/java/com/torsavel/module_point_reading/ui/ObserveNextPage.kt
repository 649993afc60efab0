/*
 * Moves to the next page whenever the player's nextPage channel sends true; false values are
 * ignored.
 */
package com.torsavel.module_point_reading.ui

import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * 监听下一页事件
 */
suspend fun PointReadDetailsActivity.observeNextPage() {
    mediaPlayerViewModel.nextPage
        .consumeAsFlow()
        .filterNotNull()
        .collectLatest {
            if (it) {
                handlerNextPage()
            }
        }

}
