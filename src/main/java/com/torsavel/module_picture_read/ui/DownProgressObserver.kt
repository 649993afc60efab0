package com.torsavel.module_picture_read.ui

import com.torsavel.module_picture_read.model.PictureReadDetailViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/** 观察下载进度数据流。 */
internal suspend fun PictureReadDetailActivity.observeDownProgress() {
    (model as PictureReadDetailViewModel).downProgress.filterNotNull().collectLatest { progress ->
        showLoading(progress)
    }
}
