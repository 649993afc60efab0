/*
 * Wraps a list of sentence feedback entries, usable with kotlinx and Java serialization,
 * defaulting to an empty list.
 */
package com.ll.module_youdao_api.model

import kotlinx.serialization.Serializable

@Serializable
data class EssayFeedback(
    val sentsFeedback: List<SentsFeedback> = listOf()
) : java.io.Serializable
