/*
 * Defines a synonym record that kotlinx serialization can decode and that also implements
 * java.io.Serializable.
 */
package com.ll.module_youdao_api.model

import kotlinx.serialization.Serializable

/**
 * Each field has a default, so decoding input without a key gives zero, an empty string or an
 * empty list.
 */
@Serializable
data class SynInfo(
    val id: Long=0L,
    val source: List<Source> = listOf(),
    val sourcePos: String = "",
    val sourceTran: String = "",
    val synId: Int = 0,
    val synType: String = "",
    val tagList: List<String> = listOf(),
    val target: List<List<Target>> = listOf()
) : java.io.Serializable
