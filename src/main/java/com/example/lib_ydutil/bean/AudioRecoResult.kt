/*
 * Pairs the list of recognized text results with an error code string.
 */
package com.example.lib_ydutil.bean

data class AudioRecoResult(
    val result: List<String>,
    val errorCode: String,
)
