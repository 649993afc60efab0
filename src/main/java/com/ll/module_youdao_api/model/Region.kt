/*
 * Serializable record of boundingBox, dir and lang strings plus a list of Line entries.
 */
package com.ll.module_youdao_api.model

import kotlinx.serialization.Serializable

@Serializable
data class Region(
    val boundingBox: String,
    val dir: String,
    val lang: String,
    val lines: List<Line>
)
