/*
 * Sends Ktor client log messages to LogUtils debug output, labelled "HTTP Client".
 */
package com.ll.module_youdao_api.data

import com.blankj.utilcode.util.LogUtils

import io.ktor.client.plugins.logging.Logger

/**
 * @Description: 打印网络请求日志
 */

class YouDaoServiceLogger : Logger {
    override fun log(message: String) {
        LogUtils.d("HTTP Client", null, message)
    }
}
