/*
 * Loading indicator state, holding whether it shows and its message, which are hidden and empty by
 * default.
 */
package com.ll.module_english_assignments.state

data class LoadingState(
    val show: Boolean = false,
    val content: String = "",
)
