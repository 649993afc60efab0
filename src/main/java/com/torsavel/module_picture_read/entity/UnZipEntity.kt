/*
 * One extracted page: its number, an image file that may be null, and English and Chinese text.
 */
package com.torsavel.module_picture_read.entity

import java.io.File

data class UnZipEntity(
    val page_number: Int,
    val image_file: File?,
    val english_translation: String,
    val chinese_translation: String
)
