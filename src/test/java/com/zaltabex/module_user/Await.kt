package com.zaltabex.module_user

import android.app.Application
import android.os.Looper
import com.zaltabex.libbasecoreui.baseswitch.GeneratorUtil
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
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

/** The switch config with each feature's free uses, fetched as the app's start does. */
fun fetchSwitchConfig(app: Application) {
    var fetched = false
    SwitchKeyUtils.getSwitchKey(System.currentTimeMillis(), GeneratorUtil.randomSequence(32)!!, app.packageName, "OPPO", object : BaseCallBackListener<String> {
        override fun onSuccess(data: String?) { fetched = true }
        override fun onFailed(error: String?) {}
        override fun onHandlerStart() {}
    })
    await("switch config") { fetched }
}
