/*
 * Carries word, tran, stuLevel and a startPos/endPos pair; every field has a default, so absent
 * keys still decode.
 */
package com.ll.module_youdao_api.model

import kotlinx.serialization.Serializable

@Serializable
data class Target(
  val endPos: Int = 0,
  val startPos: Int = 0,
  val stuLevel: List<Int> = listOf(),
  val tran: String = "",
  val word: String = ""
) : java.io.Serializable
