package com.zaltabex.module_primary_school_fj.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A click with the theme's ripple. */
fun Modifier.rippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(enabled = enabled, onClick = onClick)
