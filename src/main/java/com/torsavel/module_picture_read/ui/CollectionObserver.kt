package com.torsavel.module_picture_read.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/** 观察收藏状态数据流。 */
internal suspend fun PictureReadDetailActivity.observeCollection() {
    model.collection.filterNotNull().collectLatest { collect ->
        changeCollectStatus(collect)
    }
}
