package com.torsavel.module_picture_read.model

import com.torsavel.module_picture_read.entity.ChildMaterialEntity
import com.torsavel.module_picture_read.utils.PictureReadRequestUtils
import com.torsavel.module_picture_read.utils.StringUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The picture-book API's calls as flows. */
object ApiImp {
    /** The books of the same directory that the reader may also like. */
    fun GuessYouLike(directoryId: String, appId: String): Flow<ChildMaterialEntity?> = flow {
        emit(
            PictureReadRequestUtils.instance.pictureReadService.getGuessYouLike(
                directoryId, appId, System.currentTimeMillis().toString(), StringUtil.getRandomString(64)
            )
        )
    }
}
