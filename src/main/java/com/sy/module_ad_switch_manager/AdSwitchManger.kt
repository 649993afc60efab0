package com.sy.module_ad_switch_manager

import com.blankj.utilcode.util.ToastUtils

/**
 * Does nothing unless testToast is on.
 */
fun String.toast() {
    if (AdSwitchManger.testToast) {
        ToastUtils.showShort(this)
    }
}
