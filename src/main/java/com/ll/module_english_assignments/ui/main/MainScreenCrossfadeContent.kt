package com.ll.module_english_assignments.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.ll.module_english_assignments.route.AssistantRoute
import com.ll.module_english_assignments.widget.noRippleClickable

/**
 * The correction records, newest first. A tap opens the record's report; while editing, a tap
 * marks or unmarks the row (list holds the marked positions) and the delete button removes them.
 */
@Composable
fun MainScreenCrossfadeContent(
    list: SnapshotStateList<String>,
    controller: NavHostController,
    editing: MutableState<Boolean>,
    model: MainViewModel
) {
    val records by model.correctList.collectAsStateWithLifecycle()
    if (records.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = "暂无批改记录", color = Color.Black.copy(alpha = 0.6f), fontSize = 14.sp)
        }
        return
    }
    Column(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.weight(1f).padding(horizontal = 16.dp)) {
            itemsIndexed(records) { index, row ->
                val position = index.toString()
                Row(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .noRippleClickable {
                            if (editing.value) {
                                if (!list.remove(position)) list.add(position)
                            } else {
                                controller.graph.findNode(AssistantRoute.CompositionResult.route)?.let {
                                    controller.navigate(it.id, bundleOf("CorrectWritingText" to row.correct))
                                }
                            }
                        }
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (editing.value) {
                        Box(
                            Modifier
                                .padding(end = 12.dp)
                                .size(16.dp)
                                .border(1.dp, Color(0xFF5469FF), CircleShape)
                                .background(if (position in list) Color(0xFF5469FF) else Color.White, CircleShape)
                        )
                    }
                    Column(Modifier.weight(1f)) {
                        Text(
                            text = row.essay, color = Color(0xFF333333), fontSize = 14.sp,
                            maxLines = 2, overflow = TextOverflow.Ellipsis
                        )
                        Spacer(Modifier.height(8.dp))
                        Text(text = row.date, color = Color(0xFF333333).copy(alpha = 0.6f), fontSize = 12.sp)
                    }
                    Text(text = row.score, modifier = Modifier.padding(start = 12.dp), color = Color(0xFF5469FF), fontSize = 16.sp)
                }
            }
        }
        if (editing.value) {
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Center) {
                Text(
                    text = "删除(${list.size})",
                    modifier = Modifier
                        .background(Color(0xFF5469FF), RoundedCornerShape(8.dp))
                        .noRippleClickable {
                            model.delete(list.map { it.toInt() })
                            list.clear()
                            editing.value = false
                        }
                        .padding(horizontal = 52.dp, vertical = 12.dp),
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
        }
    }
}
