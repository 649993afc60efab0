package com.sy.lib_topon_ad

/** 测试开关打开时 toast 这段文字 */
fun String.toast() {
    toast(this)
}
