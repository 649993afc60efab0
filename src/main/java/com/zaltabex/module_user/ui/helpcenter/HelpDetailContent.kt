package com.zaltabex.module_user.ui.helpcenter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.zaltabex.module_user.network.model.helpcenter.NetworkHelpCenter

/**
 * The questions of one category; a tap opens the answer. A red dot marks the refund question
 * while refund news is unseen, and the cancel question while the user has a subscription.
 */
@Composable
fun HelpDetailSurfaceContent(
    title: String,
    activity: HelpDetailActivity,
    helpCenter: NetworkHelpCenter,
    isSubscription: State<Boolean>,
    isRefunding: MutableState<Boolean>
) {
    Column {
        HelpTopBar(title, activity)
        LazyColumn {
            items(helpCenter.data_list) { data ->
                val spot = when (data.question) {
                    "如何申请退款？" -> isRefunding.value
                    "如何取消订阅？" -> isSubscription.value
                    else -> false
                }
                activity.HelpCenterItem(
                    Modifier.clickable { HelpContentActivity.start(activity, title, data) },
                    data,
                    spot
                )
            }
        }
    }
}
