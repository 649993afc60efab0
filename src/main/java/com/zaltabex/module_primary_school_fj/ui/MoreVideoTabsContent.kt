/*
 * Draws tabs from a list of titles. The chosen index lives in a MutableState that the caller owns.
 * A click writes that tab's index into it, which redraws every tab.
 */
package com.zaltabex.module_primary_school_fj.ui

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// One tab per title; the selected tab is drawn darker and larger.
@Composable
private fun MoreVideoTabsContent(
    list: List<String>,
    tabIndex: MutableState<Int>,
) {
    // With three titles and tabIndex at 1, the second tab uses 16sp dark text and the other two
    // use 12sp grey. An index outside 0 until size selects no tab.
    list.forEachIndexed { index, s ->
        val select = tabIndex.value == index
        Tab(
            selected = select,
            onClick = {
                tabIndex.value = index
            },
            text = {
                Text(
                    text = s,
                    color = Color(if (tabIndex.value == index) 0xFF333333 else 0xFF999999),
                    fontSize = if (tabIndex.value == index) 16.sp else 12.sp,
                    fontWeight = FontWeight.Bold
                )
            },
        )
    }
}
