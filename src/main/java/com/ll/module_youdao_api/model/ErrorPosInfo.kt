/*
 * Holds one detected error with its span from startPos to endPos, the original and corrected
 * chunk, explanatory texts and example cases.
 */
package com.ll.module_youdao_api.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx decoding fills in absent keys, and java.io.Serializable
 * also permits Java object serialization.
 */
@Serializable
data class ErrorPosInfo(
    val cardSubtitle: String = "",
    val correctChunk: String = "",
    val detailReason: String = "",
    val endPos: Int = 0,
    val errBaseInfo: String = "",
    val errToBBasicType: String = "",
    val errorTypeTitle: String = "",
    val exampleCases: List<ExampleCase> = listOf(),
    val id: Long = 0,
    val isValidLangChunk: Boolean = false,
    val knowledgeExp: String = "",
    val orgChunk: String = "",
    val startPos: Int = 0
) : java.io.Serializable
