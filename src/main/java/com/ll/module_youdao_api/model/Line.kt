/*
 * Kotlinx-serializable record of one text line: its bounding box, language, text, height and Word
 * list.
 */
package com.ll.module_youdao_api.model

import kotlinx.serialization.Serializable

@Serializable
data class Line(
    val boundingBox: String,
    val lang: String,
    val text: String,
    val text_height: Int,
    val words: List<Word>
)
