/*
 * Draws one lazy-list row by taking the resource at the given index and passing it, with its
 * cover, to VideoScreen.
 */
package com.zaltabex.module_primary_school_fj.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zaltabex.module_primary_school_fj.data.db.Resource
import com.zaltabex.module_primary_school_fj.data.db.cover

@Composable
private fun LazyItemScope.MoreVideoItemContent(
    items: List<Resource>,
    index: Int,
) {
    // The index must lie within items, or the lookup throws.
    val resource = items[index]
    VideoScreen(resource, resource.cover())
}
