package com.zaltabex.module_user.vip

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/**
 * One shared instance; lambda_1 is a mutable var, so reassigning it changes what every later
 * reader of this object gets.
 */
object `ComposableSingletons$VipTemplateActivityKt` {
    // Banner page content: shows the page's image URL at full width
    internal var lambda_1: @Composable PagerScope.(String) -> Unit = {
        AsyncImage(
            model = it,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
