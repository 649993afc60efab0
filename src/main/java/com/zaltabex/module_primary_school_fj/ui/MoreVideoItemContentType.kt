package com.zaltabex.module_primary_school_fj.ui

import com.zaltabex.module_primary_school_fj.data.db.Resource

private class MoreVideoItemContentType(
    private val items: List<Resource>,
) : Function1<Int, Any?> {
    // All items share the same (null) content type.
    override fun invoke(index: Int): Any? {
        // Still throws for an index outside items, as the key lookup does.
        items[index]
        return null
    }
}
