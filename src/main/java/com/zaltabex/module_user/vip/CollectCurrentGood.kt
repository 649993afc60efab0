/*
 * Rebuilds the subscribe text on every current-good emission from creation until destruction; the
 * emitted value itself is unused.
 */
package com.zaltabex.module_user.vip

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun BaseVipActivity.collectCurrentGood() {
    viewModel.currentGood.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        .collectLatest {
            initSubscribeText()
        }
}
