/*
 * Defines this module's Material 3 light colour scheme and the theme that applies it. Screens
 * wrapped in ModuleDevTheme read these colours through MaterialTheme.colorScheme.
 */
package com.zaltabex.module_user.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The scheme's primary colour. It is public so that code can also use it directly.
 */
val color0091FF = Color(0xFF0091FF)
val color0A84FF = Color(0xFF0A84FF)

/** tertiary: card background; onSecondary / onSecondaryContainer: grey body texts. */
private val ModuleColorScheme = lightColorScheme(
    primary = color0091FF,
    background = Color(0xFFF5F5F5),
    surface = Color(0xFFF5F5F5),
    tertiary = Color.White,
    onSecondary = Color(0xFF666666),
    onSecondaryContainer = Color(0xFF999999)
)

@Composable
fun ModuleDevTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = ModuleColorScheme, content = content)
}
