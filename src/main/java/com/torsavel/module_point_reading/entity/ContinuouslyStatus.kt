/*
 * Lists the three states of continuous playback: started, paused and stopped.
 */
package com.torsavel.module_point_reading.entity

enum class ContinuouslyStatus {
    /**
     *开始播放
     */
    START,

    /**
     *等播放
     */
    PAUSE,

    /**
     *停止播放
     */
    CANCEL
}
