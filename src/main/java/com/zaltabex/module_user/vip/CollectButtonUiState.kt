/*
 * Feeds each button state to the activity's handler from creation until destruction, cancelling
 * any handler still running.
 */
package com.zaltabex.module_user.vip

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun BaseVipActivity.collectButtonUiState() {
    viewModel.buttonUiState.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        .collectLatest(buttonUiStateHandler())
}
