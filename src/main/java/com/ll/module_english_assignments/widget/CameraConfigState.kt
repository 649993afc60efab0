/*
 * Camera settings: capture resolution defaulting to 2736 by 3648, flash off.
 */
package com.ll.module_english_assignments.widget

import android.util.Size

data class CameraConfigState(
    val resolution: Size = Size(2736,3648),
    val flashOpen: Boolean = false
)
