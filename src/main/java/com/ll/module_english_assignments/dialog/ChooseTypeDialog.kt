/*
 * Shows the grade choices in a modal bottom sheet as a vertical wheel and reports each grade the
 * wheel lands on through onConfirm, so the sheet has no confirm button. The wheel state is shared
 * by the picker, the selection effect and the colouring of each row. Dismissing the sheet only
 * calls onDismiss.
 */
package com.ll.module_english_assignments.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ll.module_english_assignments.model.Grade
import com.ll.module_english_assignments.widget.wheel_picker.FVerticalWheelPicker
import com.ll.module_english_assignments.widget.wheel_picker.rememberFWheelPickerState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChooseTypeDialog(
    onDismiss: () -> Unit = {},
    onConfirm: (Grade) -> Unit = {},
) {
    // Wheel item indexes map directly onto this list, and its size sets the wheel's count.
    val subjectList = Grade.getGrades()
    val state = rememberFWheelPickerState()
    // Reading the index here makes it the effect's key, so every change restarts the effect.
    val currentIndex = state.currentIndex
    // Report the newly selected grade whenever the wheel settles on another index
    LaunchedEffect(currentIndex) {
        // An index of -1 is skipped so the list is never read at -1 and no grade is reported for
        // it.
        if (state.currentIndex == -1) {
            return@LaunchedEffect
        }
        onConfirm(subjectList[state.currentIndex])
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        containerColor = Color.White,
    ) {
        Column(modifier = Modifier) {
            Text(
                text = "请选择你想批改的作文类型",
                modifier = Modifier.padding(start = 16.dp),
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Box(modifier = Modifier.fillMaxWidth()) {
                FVerticalWheelPicker(
                    count = subjectList.size,
                    state = state,
                    modifier = Modifier.fillMaxWidth(),
                    itemHeight = 42.dp,
                    outOfBoundsFactor = 2,
                    focus = {},
                ) {
                    // it is the wheel item index, in the range 0 until subjectList.size.
                    val grade = subjectList[it]
                    Text(
                        text = grade.title,
                        color = when {
                            // Rows fade with distance from the selected index. With currentIndex
                            // 3, item 3 is fully black, items 2 and 4 are at 0.6 alpha and item 0
                            // is at 0.35.
                            state.currentIndex == it -> Color.Black
                            state.currentIndex - 1 == it || state.currentIndex + 1 == it -> Color.Black.copy(
                                0.6f
                            )

                            else -> Color.Black.copy(0.35f)
                        },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }

    }
}
