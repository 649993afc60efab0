/*
 * Shows the home page as a column with a section title over one VideoScreen per resource in the
 * VideoViewModel's data flow. Each pass through the column body calls queryVideo with the same
 * category string, then reads the current list.
 */
package com.zaltabex.module_primary_school_fj.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.zaltabex.module_primary_school_fj.data.db.cover
import com.zaltabex.module_primary_school_fj.ui.common.BasicTitle

@Composable
fun HomeScreen(
    model: VideoViewModel = viewModel()
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        model.queryVideo("精选课程")
        // collectAsState subscribes to the flow, and reading value here makes a new list emission
        // redraw the rows below.
        val data = model.data.collectAsState().value
        BasicTitle(
            title = "精选课程",
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, bottom = 4.dp),
        )
        // When the list is empty, only the title is shown.
        data.forEach {
            VideoScreen(
                resource = it,
                cover = it.cover(),
                position = 2
            )
        }
    }
}
