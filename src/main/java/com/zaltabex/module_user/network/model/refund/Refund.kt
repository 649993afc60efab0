package com.zaltabex.module_user.network.model.refund

import kotlinx.serialization.Serializable

/** The user's refund requests. */
@Serializable
data class NetworkRefund(
    val data_list: List<RefundData> = emptyList()
)

/** One refund request with its statement; status 3 is finished. */
@Serializable
data class RefundData(
    val id: Int = 0,
    val content: String = "",
    val images: List<String> = emptyList(),
    val create_time: String = "",
    val user_refund_statement: RefundStatement = RefundStatement()
)

/** The state of a refund request: 1 submitted, 2 in review, 3 finished; remark is the reply. */
@Serializable
data class RefundStatement(
    val status: Int = 1,
    val remark: String = ""
)

/** A refund request as it is sent. */
@Serializable
data class RefundRequest(
    val user_id: Int,
    val app_id: String,
    val content: String,
    val images: List<String>
)
