/*
 * Extends PictureReadDetailViewModel with one suspend request for recommended books: the returned
 * ChildMaterialEntity is emitted into _guessYouLikeEntity for observers. Failures become a short
 * toast plus a log line and are never thrown.
 */
package com.torsavel.module_picture_read.model

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.torsavel.module_picture_read.entity.ChildMaterialEntity
import com.torsavel.module_picture_read.utils.PictureReadRequestUtils
import com.torsavel.module_picture_read.utils.StringUtil

/**
 * @Describe 加载猜你喜欢的图书
 */
internal suspend fun PictureReadDetailViewModel.fetchGuessYouLike(directoryId: String, appId: String) {
    try {
        // Request is signed with the current timestamp and a 64-character random string
        val guessYouLikeEntity: ChildMaterialEntity = PictureReadRequestUtils.instance
            .pictureReadService.getGuessYouLike(
                directoryId,
                appId,
                System.currentTimeMillis().toString(),
                StringUtil.getRandomString(64)
            )
        _guessYouLikeEntity.emit(guessYouLikeEntity)
        LogUtils.d("getGuessYouLike："+guessYouLikeEntity)
    } catch (e: Throwable) {
        // Any Throwable from the request or the emit ends here and is not rethrown, so the caller
        // cannot tell success from failure.
        ToastUtils.showShort(e.message)
        LogUtils.e("getGuessYouLike fail：" + e.message)
    }
}
