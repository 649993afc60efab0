/*
 * Groups the display, crop and four corner rectangles as mutable RectF values.
 */
package com.ll.module_english_assignments.ui.photo

import android.graphics.RectF

data class CropViewState(
    val showRect: RectF = RectF(),
    val cropRectF: RectF = RectF(),
    val leftTopRect: RectF = RectF(),
    val rightTopRect: RectF = RectF(),
    val leftBottomRect: RectF = RectF(),
    val rightBottomRect: RectF = RectF()
) {

    /**
     * Clears each RectF in place, so code holding these same references sees them emptied.
     */
    fun reset() {
        showRect.setEmpty()
        cropRectF.setEmpty()
        leftTopRect.setEmpty()
        rightTopRect.setEmpty()
        leftBottomRect.setEmpty()
        rightBottomRect.setEmpty()
    }
}
