/*
 * Serializable envelope for a YouDao API reply; only errorCode is required, while Result defaults
 * to null and RequestId and msg default to empty strings.
 */
package com.ll.module_youdao_api.model.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class YouDaoResponse<T>(
    //返回结果
    @SerialName("Result")
    val result: T?=null,
    //错误码
    val errorCode: String,
    @SerialName("RequestId")
    val requestId: String="",
    //错误信息
    val msg: String = ""
)
