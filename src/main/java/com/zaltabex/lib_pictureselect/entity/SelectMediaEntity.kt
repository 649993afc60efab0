package com.zaltabex.lib_pictureselect.entity

/** One picked item: its content uri and a file path to read it from. */
data class SelectMediaEntity(
    val uri: String,
    val path: String
)
