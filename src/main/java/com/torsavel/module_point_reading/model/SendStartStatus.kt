package com.torsavel.module_point_reading.model

/**
 * 开始状态
 * */
internal suspend fun MediaPlayerViewModel.sendStartStatus() {
    // 播放状态通知
    playStatus.send(true);
}
