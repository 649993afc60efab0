/*
 * Serializable response holding an error code and flow number; absent JSON keys decode as empty
 * strings.
 */
package com.ll.module_youdao_api.model

import kotlinx.serialization.Serializable

@Serializable
data class TransUpload(

    val errorCode: String = "",
    val flownumber: String = ""
)
