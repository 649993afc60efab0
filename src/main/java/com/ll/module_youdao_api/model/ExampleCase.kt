/*
 * Holds three strings, error, right and rightTranslate, each defaulting to empty when a decoded
 * field is absent.
 */
package com.ll.module_youdao_api.model

import kotlinx.serialization.Serializable

@Serializable
data class ExampleCase(
    val error: String = "",
    val right: String = "",
    val rightTranslate: String = ""
) : java.io.Serializable
