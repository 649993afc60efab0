/*
 * Holds one user review entry; every field has a default, so keys missing from the JSON still
 * decode.
 */
package com.zaltabex.module_user.network.model.template

import kotlinx.serialization.Serializable

@Serializable
data class UserComment(
    val id: Int = 0,  //序号
    val avatar_url: String = "",  //头像地址
    val comment: String = "",  //评价内容
    val market_type: String = "",  //市场名称
    val user_name: String = ""
)
