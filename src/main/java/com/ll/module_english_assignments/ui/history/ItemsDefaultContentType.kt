/*
 * Default content-type function that ignores its argument and always returns null.
 */
package com.ll.module_english_assignments.ui.history

internal object ItemsDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Any?) = null
}
