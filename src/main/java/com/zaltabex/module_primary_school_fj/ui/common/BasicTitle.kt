package com.zaltabex.module_primary_school_fj.ui.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** A section title, in the size and colour of the other section titles. */
@Composable
fun BasicTitle(title: String, modifier: Modifier = Modifier) {
    Text(text = title, modifier = modifier, color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
