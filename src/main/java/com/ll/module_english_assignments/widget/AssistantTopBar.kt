/*
 * Draws a screen header below the status bar, with a back icon pinned to the start edge and a bold
 * centred title, both stacked in one Box. Tapping the icon calls onBack without a ripple.
 */
package com.ll.module_english_assignments.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ll.module_english_assignments.R

@Composable
fun AssistantTopBar(
    title: String,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
) {
    // statusBarsPadding comes before the 12dp top padding, so that gap is measured from below the
    // status bar inset rather than from the screen top.
    Box(
        modifier = modifier
            .statusBarsPadding()
            .padding(top = 12.dp)
            .fillMaxWidth()
    ) {
        Image(
            painter = painterResource(id = R.mipmap.icon_keyboard),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .align(Alignment.CenterStart)
                .noRippleClickable(onClick = onBack)
        )
        // The title spans the full width and centres its text, so it stays centred on the bar
        // whatever the icon's width. It overlaps the icon's layer rather than sitting beside it.
        Text(
            text = title,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth(),
            color = Color(0xff333333)
        )
    }
}
