/*
 * Drains the model's speak channel and, for each true value, plays the adapter's data at the
 * currently selected position, mSelectCurrentPos, read at that moment.
 */
package com.torsavel.module_picture_read.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterNotNull

suspend fun StartReadActivity.observeSpeakChannel() {
    model.speakChannel
        .consumeAsFlow()
        .filterNotNull()
        .collectLatest {
            //播放语音
            if (it) {
                playCurrent(mViewPager2Adapter.getPosData(mSelectCurrentPos))
            }
        }
}
