/*
 * Closed set of pointer phases: down, move, up and idle.
 */
package com.ll.module_english_assignments.ui.photo

sealed interface MotionEvent {

    data object Down : MotionEvent

    data object Move : MotionEvent

    data object Up : MotionEvent

    data object Idle : MotionEvent
}
