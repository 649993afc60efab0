package com.zaltabex.module_user.network.model

import kotlinx.serialization.Serializable

/** Envelope of the background (switch) server; code 10000 is success for the pay template. */
@Serializable
data class NetworkBackgroundResponse<T>(
    val code: Int,
    val msg: String = "",
    val data: T
)

/** Envelope of the background server for calls that return no data; code 200 is success. */
@Serializable
data class BlankBackgroundResponse(
    val code: Int,
    val msg: String = ""
)

/** Envelope of the user server; code 200 is success. */
@Serializable
data class NetworkUserResponse<T>(
    val code: Int,
    val data: T,
    val msg: String? = null
)
