/*
 * Lets any Modifier take clicks while showing no press indication.
 */
package com.ll.module_english_assignments.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier {
    // composed lets remember keep one interaction source per call site across recompositions.
    // indication = null suppresses the ripple.
    return composed {
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
        ) { onClick() }
    }
}
