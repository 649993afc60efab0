package com.torsavel.module_point_reading.model

/**
 * 停止播放状态
 * */
internal suspend fun MediaPlayerViewModel.sendStopStatus() {
    // 播放状态通知
    playStatus.send(false);
}
