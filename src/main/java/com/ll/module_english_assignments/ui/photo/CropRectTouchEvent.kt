/*
 * Closed set of crop-rectangle touch states.
 */
package com.ll.module_english_assignments.ui.photo

sealed interface CropRectTouchEvent {

    data object Idle : CropRectTouchEvent

    data object DragMove : CropRectTouchEvent

    /**
     * Holds one flag per corner of the rectangle that a scaling drag touches.
     */
    data class DragScale(
        val touchLeftTop: Boolean,
        val touchLeftBottom: Boolean,
        val touchRightTop: Boolean,
        val touchRightBottom: Boolean
    ) : CropRectTouchEvent

    data object OutSize : CropRectTouchEvent
}
