/*
 * Walks a Context's wrapper chain to find its Activity, throwing IllegalStateException if none.
 */
package com.ll.module_english_assignments.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity {
    var curContext = this
    while (curContext is ContextWrapper) {
        if (curContext is Activity) {
            return curContext
        }
        // Unwraps one level at a time until an Activity or a non-wrapper context is reached.
        curContext = curContext.baseContext
    }
    error("Permissions should be called in the context of an Activity")
}
