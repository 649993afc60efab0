package com.torsavel.module_picture_read.ui

import com.torsavel.module_picture_read.entity.ChildMaterialEntity

/** Shows the guess-you-like books under the detail when there are any. */
internal class GuessYouLikeUpdater(private val activity: PictureReadDetailActivity) :
    suspend (ChildMaterialEntity) -> Unit {
    override suspend fun invoke(entity: ChildMaterialEntity) {
        if (entity.data.isNotEmpty()) activity.showGuessYouLikeFragment(entity)
    }
}
