/*
 * Handles v2 switch results: a true value refreshes user info and starts launcher setup, and every
 * value is then published to the v2 state as Success or Fail.
 */
package com.zaltabex.module_host.utils

import com.zaltabex.module_user.utils.UserModuleInitUtils

import kotlinx.coroutines.flow.FlowCollector

internal class V2SwitchCollector(private val viewModel: LauncherViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // 登录用户信息初始化
            UserModuleInitUtils.updateUserInfoByToken(false)
            viewModel.launcherInitData()
        }
        viewModel._v2Switch.emit(viewModel.returns(value))
    }
}
