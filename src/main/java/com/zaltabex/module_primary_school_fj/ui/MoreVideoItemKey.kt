/*
 * Lets a key function of (index, resource) be used where a key is looked up by index alone.
 */
package com.zaltabex.module_primary_school_fj.ui

import com.zaltabex.module_primary_school_fj.data.db.Resource

private class MoreVideoItemKey(
    private val key: Function2<Int, Resource, Any>,
    private val items: List<Resource>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
