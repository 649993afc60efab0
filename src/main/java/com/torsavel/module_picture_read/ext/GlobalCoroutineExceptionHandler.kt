package com.torsavel.module_picture_read.ext

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * Logs any uncaught coroutine exception's stack trace at error level, together with the code and
 * message given at construction, without rethrowing or recovering.
 */
class GlobalCoroutineExceptionHandler(
    private val errCode: Int,
    private val errMsg: String = ""):CoroutineExceptionHandler {
    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("GlobalCoroutineExceptionHandler", "errCode=$errCode errMsg=$errMsg\n" + exception.stackTraceToString())
    }
}
