package com.ll.permission.data

import androidx.annotation.DrawableRes

/**
 * 一组权限及其说明
 * - name 权限名称, requestTip 申请说明, res 图标, permissions 系统权限, afterTip 拒绝后的说明
 */
data class PermissionParis(
    val name: String,
    val requestTip: String,
    @DrawableRes val res: Int,
    val permissions: MutableList<String>,
    val afterTip: String
)
