package com.torsavel.module_picture_read.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/** 观察下载进度数据流。 */
internal suspend fun PictureReadDetailActivity.observeDownProgress() {
    model.downProgress.filterNotNull().collectLatest { progress ->
        showLoading(progress)
    }
}
