package com.zaltabex.module_user.network.model.helpcenter

import kotlinx.serialization.Serializable

/** Help-centre entries of one type. */
@Serializable
data class NetworkHelpCenter(
    val data_list: List<HelpCenterData> = emptyList()
)

/**
 * One question and its answer. Local entries carry the text in solution, server entries in
 * answer; status 2 is hidden.
 */
@Serializable
data class HelpCenterData(
    val id: String = "",
    val solution: String = "",
    val question: String = "",
    val answer: String = solution,
    val images_url: List<String> = emptyList(),
    val status: Int = 1
) : java.io.Serializable
