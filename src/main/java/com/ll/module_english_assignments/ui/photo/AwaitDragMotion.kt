/*
 * Suspends through one press-drag-release gesture, calling onDragStart on the first down, onDrag
 * for each move after touch slop, then onDragEnd once.
 */
package com.ll.module_english_assignments.ui.photo

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.awaitDragMotion(
    onDragStart: (PointerInputChange) -> Unit,
    onDragEnd: (PointerInputChange) -> Unit,
    onDrag: (PointerInputChange) -> Unit
) {
    val down = awaitFirstDown()
    onDragStart(down)
    var upPositionSource = down
    awaitTouchSlopOrCancellation(down.id) { change, _ ->
        change.consume()
    }?.let {

        drag(it.id) { change ->
            upPositionSource = change
            onDrag(upPositionSource)
        }
    }

    // Runs even when slop is cancelled, passing the original down if no drag change arrived.
    onDragEnd(
        upPositionSource
    )

}
