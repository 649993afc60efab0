package com.zaltabex.module_primary_school_fj.ui.picturebook

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The theme the picture-book page is drawn in. */
@Composable
fun RDApp(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
