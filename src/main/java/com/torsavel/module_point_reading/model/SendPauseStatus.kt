package com.torsavel.module_point_reading.model

/**
 * 暂停状态
 * */
internal suspend fun MediaPlayerViewModel.sendPauseStatus() {
    // 播放状态通知
    playStatus.send(false);
}
