/*
 * Carries errorCode, status and statusString; defaults let absent keys decode without error.
 */
package com.ll.module_youdao_api.model

import kotlinx.serialization.Serializable

@Serializable
data class TransQuery(
  val errorCode: String = "",
  val status: Int = 0,
  val statusString: String = ""
)
