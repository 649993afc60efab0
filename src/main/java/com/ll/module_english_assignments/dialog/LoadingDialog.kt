/*
 * Shows a modal loading indicator: a 100dp rounded panel with a spinning progress ring above a
 * short caption. The caller controls visibility by composing or dropping LoadingDialog, because
 * the dialog ignores back presses and outside taps.
 */
package com.ll.module_english_assignments.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun LoadingDialog(content: String, onDismissRequest: () -> Unit = {}) {
    // With back press and outside-tap dismissal both turned off, those gestures never reach
    // onDismissRequest, so the default no-op is usually enough; usePlatformDefaultWidth = false
    // lets the fixed 100dp size apply instead of the platform dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Column(
            modifier = Modifier
                .size(100.dp)
                .background(Color(0xFFF6F6FA), RoundedCornerShape(12.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No progress value is passed, so the ring animates indefinitely rather than showing a
            // fraction.
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                color = Color(0xFF7FBEFF),
                strokeWidth = 4.dp,
                trackColor = Color.White,
                strokeCap = StrokeCap.Round,
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = content,
                color = Color.Gray,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Renders the dialog in the IDE preview with a sample caption.
 */
@Composable
@Preview
private fun LoadingPreview() {
    LoadingDialog("正在处理中...")
}
