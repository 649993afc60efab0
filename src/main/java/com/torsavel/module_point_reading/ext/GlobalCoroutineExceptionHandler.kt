/*
 * Handles uncaught coroutine exceptions by logging each full stack trace through LogUtils.e.
 */
package com.torsavel.module_point_reading.ext

import com.youth.banner.util.LogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 *描述：协程异常处理器
 */
class GlobalCoroutineExceptionHandler(private val errCode: Int, private val errMsg: String = "") :
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtils.e("GlobalCoroutineExceptionHandler:" + exception.stackTraceToString())
    }

    /**
     * Using the CoroutineExceptionHandler key lets the coroutine context find this object as its
     * exception handler.
     */
    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler

}
