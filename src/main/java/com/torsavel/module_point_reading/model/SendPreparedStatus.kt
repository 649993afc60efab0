package com.torsavel.module_point_reading.model

/**
 * 准备完成状态
 * */
internal suspend fun MediaPlayerViewModel.sendPreparedStatus() {
    // 播放状态通知
    playStatus.send(false);
}
