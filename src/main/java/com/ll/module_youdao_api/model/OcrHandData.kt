/*
 * Serializable record of exif, orientation and scene strings plus its list of Region entries.
 */
package com.ll.module_youdao_api.model

import kotlinx.serialization.Serializable

@Serializable
data class OcrHandData(
    val exif: String,
    val orientation: String,
    val regions: List<Region>,
    val scene: String
)
