/*
 * Handles the boolean result of the v4 switch request. On true it initializes TopOn and emits
 * returns(true) into the view model's _v4Switch. On false it hands over to DefaultAdUtils, which
 * initializes TopOn and emits returns(false) itself.
 */
package com.zaltabex.module_host.utils

import android.content.Context

import kotlinx.coroutines.flow.FlowCollector

/**
 * v4开关结果：成功时用开关给出的广告配置初始化TopOn并发布状态；失败时改用打底广告（由它发布状态）。
 */
internal class V4SwitchCollector(
    private val viewModel: LauncherViewModel,
    private val context: Context
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            initTopOnSdk(context)
            viewModel._v4Switch.emit(viewModel.returns(true))
        } else {
            DefaultAdUtils.getInstance().initDefaultAdData(viewModel, context)
        }
    }
}
