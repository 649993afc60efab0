/*
 * Collects the player's play-status channel and swaps the status icon: ic_zt_h on true, ic_bf_h on
 * false.
 */
package com.torsavel.module_point_reading.ui

import com.torsavel.module_point_reading.R
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * 监听播放状态，切换播放/暂停图标
 */
suspend fun PointReadDetailsActivity.observePlayStatus() {
    // consumeAsFlow allows only one collection, so calling this twice fails.
    mediaPlayerViewModel.playStatus
        .consumeAsFlow()
        .filterNotNull()
        .collectLatest {
            if (it) {
                binding.imgStatus.setImageResource(R.mipmap.ic_zt_h)
            } else {
                binding.imgStatus.setImageResource(R.mipmap.ic_bf_h)
            }
        }
}
