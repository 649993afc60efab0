/*
 * Turns a per-item key function into a key lookup by list index; an index outside the list throws.
 */
package com.ll.module_english_assignments.ui.history

class ItemsKeyLambda(
    private val key: ((Any?) -> Any),
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any = key(items[index])
}
