/*
 * Pairs a level string with its description text.
 */
package com.torsavel.module_picture_read.entity

data class ConfigNoteEntity(
    val level:String,
    val description: String
)
