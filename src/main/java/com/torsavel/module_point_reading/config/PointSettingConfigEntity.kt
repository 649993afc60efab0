/*
 * The settings that PointReadConfigUtils stores as JSON. By default, speed and interval are the
 * middle values, and zones and translations are shown.
 */
package com.torsavel.module_point_reading.config

import com.torsavel.module_point_reading.entity.IntervalEnum
import com.torsavel.module_point_reading.entity.SpeedEnum

data class PointSettingConfigEntity(
    var speakSpeed: Float = SpeedEnum.MIDDLE.value,
    var playInterval: Float = IntervalEnum.MIDDLE.value,
    var isShowZone: Boolean = true,
    var isShowTranslate: Boolean = true,
)
