/*
 * Pairs each speed choice with a label and a float, where a faster choice has a larger value, the
 * reverse of IntervalEnum.
 */
package com.torsavel.module_point_reading.entity

enum class SpeedEnum(val desc:String,val value:Float) {
    SLOW("较慢", 0.75f),
    MIDDLE("正常", 1f),
    FAST("较快", 1.25f),
}
