/*
 * Compose effect result that stops a lifecycle observer from receiving events when the effect
 * leaves composition.
 */
package com.zenvatro.module_play_video.activity

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // The observer must be removed from this same owner for disposal to take effect.
        owner.lifecycle.removeObserver(observer)
    }
}
