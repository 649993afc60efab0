/*
 * Immutable snapshot of the profile screen; defaults apply until UserMineViewModel emits its first
 * refresh.
 */
package com.zaltabex.module_user.mine

data class UserUiState(
    val payStatus: Boolean = true,  // 默认显示Vip
    val isVip: Boolean = false,
    val isLogin: Boolean = false,
    val mDot: Boolean = true,
    val isLocalHead: Boolean = true,
    val headIcon: String = "",
    val icp:String = ""
)
