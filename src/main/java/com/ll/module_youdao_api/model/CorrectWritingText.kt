/*
 * Holds a parsed writing-correction result: the essay text, its scores and level, counts of
 * paragraphs, sentences and words, and nested feedback and score objects.
 */
package com.ll.module_youdao_api.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx decoding fills in any field missing from the input.
 * Implementing java.io.Serializable also lets instances go through Java serialization.
 */
@Serializable
data class CorrectWritingText(
    val essayAdvice: String = "",
    val essayFeedback: EssayFeedback = EssayFeedback(),
    val essayLangName: String = "",
    val fullScore: Double = 0.0,
    val majorScore: MajorScore = MajorScore(),
    val paraNum: Int = 0,
    val rawEssay: String = "",
    val sentNum: Int = 0,
    val stLevel: String = "",
    val stLevelCode: Int = 0,
    val title: String = "",
    val totalEvaluation: String = "",
    val totalScore: Double = 0.0,
    val uniqueKey: String = "",
    val wordNum: Int = 0,
    val writeModel: Int = 0,
    val writeType: Int = 0
): java.io.Serializable
