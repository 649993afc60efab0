/*
 * Wraps a per-item content-type function so that Compose can look up content type by list index
 * over a fixed item list.
 */
package com.ll.module_english_assignments.ui.history

class ItemsContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
