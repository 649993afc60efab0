/*
 * Draws a white top bar with a back arrow at the start and a bold centered title, both tinted with
 * one color. Clicking the arrow runs the caller's onPopClick through rippleClickable.
 */
package com.zaltabex.module_primary_school_fj.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TopBarScreen(
    modifier: Modifier = Modifier,
    title: String,
    color: Color = Color.Black,
    onPopClick: () -> Unit
) {
    // The height follows the tallest child's intrinsic height. The 25dp vertical padding sits
    // inside the white background, so the bar is 50dp taller than its content.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .background(Color.White)
            .padding(horizontal = 0.dp, vertical = 25.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The 20dp padding comes before rippleClickable, so the click area is the icon alone, not
        // the padding.
        Icon(
            painter = rememberVectorPainter(image = Icons.Rounded.ArrowBackIosNew),
            tint = color,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 20.dp, vertical = 0.dp)
                .rippleClickable { onPopClick() },
        )
        // The title fills the whole width and is centered, so it is centered on the bar, not on
        // the space beside the arrow.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            text = title,
            color = color,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
