/*
 * Builds a Compose modifier for a tab row indicator, a 44dp-wide rounded bar that slides sideways
 * to sit centered beneath the current tab.
 */
package com.zaltabex.module_primary_school_fj.ui.common

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.dp

/**
 * The composed block gives each call site its own animation state, and the debug inspector info
 * reports the current TabPosition under the name tabIndicator.
 */
fun Modifier.indicatorSetUp(currentTabPosition: TabPosition) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "tabIndicator"
        value = currentTabPosition
    }
) {
    // Example: a tab at left 100dp and 120dp wide gives a target offset of 100 + 60 - 22 = 138dp,
    // which the bar reaches over 500ms.
    val currentTabSize = currentTabPosition.width
    // Centers the 44dp indicator under the current tab
    val indicatorOffset by animateDpAsState(
        targetValue = currentTabPosition.left + currentTabSize / 2 - (44.dp) / 2,
        animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
        label = "animateDpAsState"
    )

    // The bar is pinned to the row's bottom-left before the offset, so the offset counts from the
    // row's left edge.
    fillMaxWidth()
        .wrapContentSize(align = Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(44.dp)
        .clip(RoundedCornerShape(2.dp))
}
