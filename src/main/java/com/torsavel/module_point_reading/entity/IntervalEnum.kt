/*
 * Pairs each interval choice with a label and a float, where a slower choice has a larger value.
 */
package com.torsavel.module_point_reading.entity

enum class IntervalEnum(val desc:String,val value:Float) {
    SLOW("较慢", 1.5f),
    MIDDLE("正常", 1f),
    FAST("较快", 0.5f),
}
