/*
 * Shows a modal message card with a fixed bold title, a caller-supplied message and one full-width
 * confirm button. Back presses and outside taps are disabled, so tapping the button is the only
 * in-dialog way to trigger onDismissRequest; the caller has to stop composing TipsDialog from that
 * callback for the card to close.
 */
package com.ll.module_english_assignments.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.ll.module_english_assignments.widget.noRippleClickable

@Composable
fun TipsDialog(content: String, onDismissRequest: () -> Unit = {}) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // Modifier order matters: the first padding acts as a 38dp outer margin, the background is
        // painted on what remains, and the second padding insets the content; on a 360dp-wide
        // window the card is 284dp wide and its content 232dp.
        Column(
            modifier = Modifier
                .padding(horizontal = 38.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(horizontal = 26.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = "翻译失败", fontSize = 16.sp, color = Color.Black, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(18.dp))
            Text(
                text = content,
                color = Color.Gray,
                fontSize = 12.sp
            )
            Spacer(Modifier.height(16.dp))
            // Because noRippleClickable sits before the vertical padding, the tappable area
            // includes that padding, matching the painted blue background.
            Text("好的", fontSize = 16.sp, modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color(0xFF5469FF), RoundedCornerShape(8.dp)
                )
                .noRippleClickable {
                    onDismissRequest.invoke()
                }
                .padding(vertical = 12.dp),
                textAlign = TextAlign.Center, color = Color.White)
        }
    }
}

/**
 * Preview with sample text; the default no-op dismiss means the button does nothing here.
 */
@Composable
@Preview
private fun LoadingPreview() {
    TipsDialog("正在处理中...")
}
