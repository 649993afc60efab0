/*
 * Banner is an auto-advancing, wrap-around carousel: a HorizontalPager with an effectively
 * unbounded page count starts at its midpoint, and floorMod maps each virtual page onto the data
 * list so swiping works both ways. A LaunchedEffect advances one page after each pause.
 */
package com.zaltabex.module_user.vip

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

@Composable
fun <T> Banner(
        modifier: Modifier = Modifier,
        data: List<T>,
        timeMillis:Long=3000L,
        pageContent: @Composable PagerScope.(T) -> Unit,
){
    val pageCount=data.size
    // Virtually endless pager that starts in the middle so it can scroll both ways
    val state =
            rememberPagerState(pageCount = {Int.MAX_VALUE},initialPage = Int.MAX_VALUE/2)

    // Each change of the current page, whether from a swipe or this animation, starts another
    // wait-then-advance cycle; with one item it never auto-scrolls.
    LaunchedEffect(state) {
        snapshotFlow { state.currentPage }
                .collect {
                    if(pageCount>1){
                        delay(timeMillis)
                        state.animateScrollToPage(
                                page = state.currentPage + 1,
                                animationSpec = spring(
                                        stiffness = Spring.StiffnessMedium
                                )
                        )
                    }

                }
    }

    HorizontalPager(state,modifier.fillMaxWidth()){
        // Map the virtual page index back onto the data list
        if(pageCount>0) pageContent(data[(it - Int.MAX_VALUE/2).floorMod(pageCount)])
    }

}


/**
 * The result takes the divisor's sign: (-1).floorMod(3) has floorDiv -1, giving -1 + 3 = 2, so one
 * page left of the start shows the last item. A zero divisor returns the receiver instead of
 * throwing.
 */
fun Int.floorMod(other: Int): Int = when (other) {
    0 -> this
    else -> this - floorDiv(other) * other
}
