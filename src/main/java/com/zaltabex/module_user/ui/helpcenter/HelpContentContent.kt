/*
 * Renders the answer page of one help question and the rows of the refund list. helpContentContent
 * picks the body by the exact question text of centerData. For the refund question it passes the
 * current refund list to an extension composable on HelpContentActivity. refundItemContent formats
 * one request, and refundWidgetEffect records the refund news as seen through RefundRepository.
 */
package com.zaltabex.module_user.ui.helpcenter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zaltabex.module_user.network.model.helpcenter.HelpCenterData
import com.zaltabex.module_user.network.model.refund.RefundData
import com.zaltabex.module_user.network.repository.RefundRepository

/** The refund and ad-charge questions have their own widgets; any other shows its answer. */
@Composable
fun helpContentContent(
    title: String,
    context: HelpContentActivity,
    centerData: HelpCenterData?,
    refundDataListState: State<List<RefundData>>
) {
    Surface(modifier = Modifier.statusBarsPadding().fillMaxSize()) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            HelpTopBar(title, context)
            // A null centerData shows only the top bar. The match is on the exact question text,
            // so any change to that text sends the question to the generic answer.
            when (centerData?.question) {
                null -> {}
                "如何申请退款？" -> context.RefundWidget(refundDataListState.value)
                "在广告页面内被扣费？" -> context.AdWidget()
                else -> context.HelpCenterItem(centerData)
            }
        }
    }
}

/** One refund request: its text, date and state; a finished one is greyed. */
@Composable
fun refundItemContent(refundData: RefundData, refundEnable: Boolean) {
    // refundEnable picks one of two scheme colours, and that colour is used for all three texts.
    val color = if (refundEnable) MaterialTheme.colorScheme.onSecondary else MaterialTheme.colorScheme.onSecondaryContainer
    Column(modifier = Modifier.fillMaxWidth().padding(top = 14.dp)) {
        SelectionContainer {
            Text(refundData.content, fontSize = 14.sp, color = color)
        }
        Spacer(Modifier.height(4.dp))
        // Any status code other than 1 to 3 gives an empty label, so only the date is shown.
        val state = when (refundData.user_refund_statement.status) {
            1 -> "已提交"
            2 -> "审核中"
            3 -> "已处理"
            else -> ""
        }
        Text("${refundData.create_time}  $state", fontSize = 12.sp, color = color)
        // The reply line appears only when the remark is non-empty, so the default remark adds no
        // row.
        if (refundData.user_refund_statement.remark.isNotEmpty()) {
            Text("回复：${refundData.user_refund_statement.remark}", fontSize = 12.sp, color = color)
        }
    }
}

/** Seeing the refund widget counts as having seen the refund news: the tip stops until it changes. */
suspend fun refundWidgetEffect() {
    // This is a suspend function, so it has to run inside a coroutine, such as a launched effect.
    RefundRepository.saveRefundConsumptionCount()
}
