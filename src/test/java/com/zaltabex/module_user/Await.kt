package com.zaltabex.module_user

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until done() holds (requests answer on background threads), or fails after 10 s. */
fun await(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}
