/*
 * Pause-or-dispose result for a lifecycle resume-pause effect, invoked when the lifecycle pauses
 * or the effect leaves composition.
 */
package com.ll.module_english_assignments.ui.photo

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class PhotoScreenPauseOrDisposeResult(
    private val scope: LifecycleResumePauseEffectScope
) : LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {
    }
}
