/*
 * Reacts to ad events for V3AdTestActivity: a failed load only shows a toast, and closing the ad
 * continues on to image picking.
 */
package com.zaltabex.module_home

import com.blankj.utilcode.util.ToastUtils
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.SimpleAdListener

class V3AdTestActivityInitClickAdListener(
    private val activity: V3AdTestActivity,
) : SimpleAdListener() {
    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
        ToastUtils.showShort("不符合广告加载条件或广告加载失败")
    }

    override fun onAdClose() {
        activity.pickImage()
    }
}
