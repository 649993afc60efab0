/*
 * Collects the player's current position; in continuous play mode it redraws that spot on the
 * pager and plays its audio.
 */
package com.torsavel.module_point_reading.ui

import com.torsavel.module_point_reading.entity.PlayModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * 监听当前播放位置
 */
suspend fun PointReadDetailsActivity.observeCurrentPos() {
    mediaPlayerViewModel.currentPos
        .filterNotNull()
        .collectLatest {
           // A -1 position is skipped, so nothing is drawn or played.
           if (it == -1){
               return@collectLatest
           }
            if (mPlayModel == PlayModel.CONTINUOUSLY) {
                // 重置之前画的内容
                mViewPagerAdapter.resetPos()
                mViewPagerAdapter.setAnswerDownEvent(false)
                // 绘画当前点读位置
                mViewPagerAdapter.notifyPosDraw(it)
                // The position indexes the areas of the page at mSelectCurrentPos; if that page
                // has no data, nothing plays.
                mViewPagerAdapter.getData(mSelectCurrentPos)?.let { data ->
                    // 播放
                    mediaPlayerViewModel.startPlayer(data.toAreaEntity()[it].audio_url)
                }
            }

        }
}
