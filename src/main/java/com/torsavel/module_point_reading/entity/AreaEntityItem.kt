/*
 * Holds one item's audio_url, position, sort order and translation as immutable values.
 */
package com.torsavel.module_point_reading.entity

data class AreaEntityItem(
    val audio_url: String,
    val position: String,
    val sort: Int,
    val translation: String
)
