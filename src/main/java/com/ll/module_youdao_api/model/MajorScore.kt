/*
 * Holds advice strings and numeric scores for grammar, structure and words, plus a topic score.
 */
package com.ll.module_youdao_api.model

import kotlinx.serialization.Serializable

/**
 * Defaults let kotlinx decoding accept missing keys.
 */
@Serializable
data class MajorScore(
    val grammarAdvice: String = "",
    val grammarScore: Double = 0.0,
    val structureAdvice: String = "",
    val structureScore: Double = 0.0,
    val topicScore: Double = 0.0,
    val wordAdvice: String = "",
    val wordScore: Double = 0.0
) : java.io.Serializable
