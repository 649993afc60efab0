package com.ll.module_english_assignments.widget.wheel_picker

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * The state of a wheel: the item that sits in the middle row. currentIndex is -1 while the wheel
 * has no items.
 */
class FWheelPickerState internal constructor(internal val listState: LazyListState) {
    internal var count by mutableIntStateOf(0)
    internal var itemHeightPx by mutableIntStateOf(0)

    val currentIndex: Int
        get() {
            if (count <= 0) return -1
            // the first visible row is the middle one (the list is padded by the rows around it);
            // past half its height the next one takes its place
            val next = itemHeightPx > 0 && listState.firstVisibleItemScrollOffset > itemHeightPx / 2
            return (listState.firstVisibleItemIndex + if (next) 1 else 0).coerceAtMost(count - 1)
        }
}

@Composable
fun rememberFWheelPickerState(initialIndex: Int = 0): FWheelPickerState {
    val listState = rememberLazyListState(initialIndex)
    return remember(listState) { FWheelPickerState(listState) }
}

/**
 * A vertical wheel: count rows of itemHeight, outOfBoundsFactor rows shown above and below the
 * middle one, which focus is drawn behind; a fling settles on a row.
 */
@Composable
fun FVerticalWheelPicker(
    count: Int,
    state: FWheelPickerState = rememberFWheelPickerState(),
    modifier: Modifier = Modifier,
    itemHeight: Dp,
    outOfBoundsFactor: Int = 1,
    focus: @Composable () -> Unit = {},
    content: @Composable (Int) -> Unit,
) {
    state.count = count
    state.itemHeightPx = with(LocalDensity.current) { itemHeight.roundToPx() }
    Box(modifier = modifier.height(itemHeight * (outOfBoundsFactor * 2 + 1)), contentAlignment = Alignment.Center) {
        Box(Modifier.fillMaxWidth().height(itemHeight)) { focus() }
        LazyColumn(
            state = state.listState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(vertical = itemHeight * outOfBoundsFactor),
            flingBehavior = rememberSnapFlingBehavior(state.listState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            items(count) { index ->
                Box(Modifier.height(itemHeight), contentAlignment = Alignment.Center) { content(index) }
            }
        }
    }
}
