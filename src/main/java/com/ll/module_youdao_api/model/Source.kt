package com.ll.module_youdao_api.model

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when the JSON omits a field, giving zero or empty values.
 */
@Serializable
/**
 * 答案注释中单词的构造字段
 * @property endPos         答案单词结束位置
 * @property startPos       答案单词开始位置
 * @property stuLevel       答案单词的难度等级
 * @property word           答案单词原型
 */
data class Source(
    val endPos: Int = 0,
    val startPos: Int = 0,
    val stuLevel: List<Int> = listOf(),
    val word: String = ""
) : java.io.Serializable
