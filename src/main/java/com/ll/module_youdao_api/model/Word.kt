/*
 * Serializable recognized word with its bounding box; both fields are required, so decoding fails
 * without either.
 */
package com.ll.module_youdao_api.model

import kotlinx.serialization.Serializable

@Serializable
data class  Word (
    val boundingBox: String,
    val word: String,
)
