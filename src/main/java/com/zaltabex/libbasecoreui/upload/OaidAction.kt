/*
 * Collects the OAID once and hands it to the listener, reporting an empty string if fetching
 * fails.
 */
package com.zaltabex.libbasecoreui.upload

import android.app.Application

import com.umeng.commonsdk.listener.OnGetOaidListener

import kotlinx.coroutines.flow.catch

/**
 * oaid
 */

suspend fun Application.collectOaid(listener: OnGetOaidListener?) {

    UmOaidUtil.getOaidCallback(this)
        .catch { listener?.onGetOaid("") }
        .collect { listener?.onGetOaid(it) }
}
