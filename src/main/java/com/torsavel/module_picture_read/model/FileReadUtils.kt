package com.torsavel.module_picture_read.model

import java.io.File

/** The end of the name of a book's note file (its reading level and description, JSON). */
const val NOTE_CONFIG_SUFFIX = "json_config.txt"

object FileReadUtils {
    fun read(file: File): String = file.readText()
}
