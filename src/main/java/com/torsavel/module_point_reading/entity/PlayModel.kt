/*
 * Names the three playback modes: point reading, continuous reading and repeat.
 */
package com.torsavel.module_point_reading.entity

enum class PlayModel {
    /**
     *点读模式
     */
    POINT_READING,

    /**
     *连读模式
     */
    CONTINUOUSLY,
    /**
     *重复模式
     */
    REPEAT

}
