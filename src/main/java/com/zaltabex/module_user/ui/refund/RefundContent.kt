/*
 * Lays out the refund form and links a loading dialog to a state. All input goes through
 * activity.viewModel: every edit calls setQuestionDetail, and the submit button calls
 * commitRefund. The button is enabled only while canCommit is true. The three State parameters are
 * read during composition, so the form recomposes when they change. observeLoading shows or hides
 * the dialog based on the current loading value each time it is called.
 */
package com.zaltabex.module_user.ui.refund

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zaltabex.module_user.ui.helpcenter.HelpTopBar

/** The refund form: the problem, one to nine photos, and the submit button. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun refundContent(
    activity: RefundActivity,
    questionDetail: State<String>,
    feedImgData: State<List<String>>,
    canCommit: State<Boolean>
) {
    Column {
        HelpTopBar("退款申请", activity)
        Column(modifier = Modifier.padding(16.dp)) {
            Text("问题描述", fontSize = 15.sp)
            // The field shows questionDetail instead of local text, so typed characters appear
            // only after the view model updates that state.
            OutlinedTextField(
                value = questionDetail.value,
                onValueChange = { activity.viewModel.setQuestionDetail(it) },
                placeholder = { Text("请描述您遇到的问题及退款原因") },
                modifier = Modifier.fillMaxWidth().height(140.dp).padding(top = 8.dp)
            )
            Text("上传支付凭证（1-9张）", fontSize = 15.sp, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
            FlowRow {
                FeedImageRow(feedImgData, activity)
            }
            Button(
                onClick = { activity.viewModel.commitRefund() },
                enabled = canCommit.value,
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp)
            ) {
                Text("提交")
            }
        }
    }
}

/** Shows the loading dialog while the request runs. */
fun RefundActivity.observeLoading(loading: State<Boolean?>) {
    // A null or false value hides the dialog, so the dialog shows only for true.
    if (loading.value == true) showLoadingDialog() else hideLoadingDialog()
}
