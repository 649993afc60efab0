package com.ll.module_english_assignments.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.ll.module_english_assignments.widget.noRippleClickable

/**
 * The scoring criteria of a grade: desc's first line is the headline, then score bands (bold) and
 * their criteria alternate.
 */
@Composable
fun CompositionResultDialog(desc: String, onDismiss: () -> Unit) {
    val lines = desc.split("\n")
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(20.dp)
        ) {
            Text(text = "评分标准", fontSize = 16.sp, color = Color.Black, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
                Text(text = lines.first(), fontSize = 14.sp, color = Color.Black)
                lines.drop(1).forEachIndexed { index, line ->
                    Text(
                        text = line,
                        modifier = Modifier.padding(top = if (index % 2 == 0) 10.dp else 2.dp),
                        fontSize = if (index % 2 == 0) 14.sp else 12.sp,
                        color = if (index % 2 == 0) Color(0xFF5469FF) else Color.Gray,
                        fontWeight = if (index % 2 == 0) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            Text("知道了", fontSize = 16.sp, modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF5469FF), RoundedCornerShape(8.dp))
                .noRippleClickable(onClick = onDismiss)
                .padding(vertical = 12.dp),
                textAlign = TextAlign.Center, color = Color.White)
        }
    }
}
