/*
 * Works like the click listener but also handles rewards: a load error shows a toast, and closing
 * the ad starts image picking.
 */
package com.zaltabex.module_home

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.SimpleAdListener

class V3AdTestActivityInitPayAdListener(
    private val activity: V3AdTestActivity,
) : SimpleAdListener() {
    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
        ToastUtils.showShort("广告加载失败")
    }

    override fun onAdClose() {
        activity.pickImage()
    }

    /**
     * The reward only shows a toast; image picking still waits for onAdClose.
     */
    override fun onAdReward(rewardValue: String?, bundle: Bundle?) {
        ToastUtils.showShort("获得奖励")
    }
}
