package com.torsavel.module_picture_read.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/** 观察猜你喜欢数据流。 */
internal suspend fun PictureReadDetailActivity.observeGuessYouLike() {
    model.guessYouLikeEntity.filterNotNull()
        .collectLatest(GuessYouLikeUpdater(this))
}
