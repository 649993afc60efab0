/*
 * Holds one sentence's feedback record; every field has a default, so kotlinx.serialization
 * decoding fills any missing key instead of failing.
 */
package com.ll.module_youdao_api.model

import kotlinx.serialization.Serializable

/**
 * Both serialization forms also need ErrorPosInfo and SynInfo to be serializable, because the
 * lists nest them.
 */
@Serializable
data class SentsFeedback(
    val correctedSent: String="",
    val errorPosInfos: List<ErrorPosInfo> = emptyList(),
    val isContainGrammarError: Boolean = false,
    val isContainTypoError: Boolean = false,
    val isValidLangSent: Boolean = false,
    val paraId: Int = 0,
    val rawSent: String = "",
    val sentFeedback: String = "",
    val sentId: Int = 0,
    val sentStartPos: Int = 0,
    val synInfo: List<SynInfo> = emptyList()
) : java.io.Serializable
