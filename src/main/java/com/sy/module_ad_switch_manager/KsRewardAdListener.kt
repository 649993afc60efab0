/*
 * Adapts Kuaishou reward-video callbacks to RewardAdListener, forwarding each one to the listener
 * if one was given. A load error fires both onAdLoadError overloads, and a video click becomes
 * onAdVideoBarClick.
 */
package com.sy.module_ad_switch_manager

import com.zenvatro.lib_kuaishou_ad.AdShowUtils
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.RewardAdListener

class KsRewardAdListener(private val adListener: RewardAdListener?): AdShowUtils.RewardAdInteractionListener {
    override fun onAdClose() {
        adListener?.onAdClose()
    }

    override fun onAdLoadError() {
        adListener?.onAdLoadError()
        adListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
    }

    override fun onAdShow() {
        adListener?.onAdShow()
    }

    override fun onAdVideoClick() {
        adListener?.onAdVideoBarClick()
    }

    override fun onRewardVerify() {
        // The Kuaishou callback carries no reward data, so the reward is reported with a null
        // value and a null bundle.
        adListener?.onAdReward(null, null)
    }

    override fun onSkippedVideo() {
        adListener?.onSkippedVideo()
    }

    override fun onVideoComplete() {
        adListener?.onVideoComplete()
    }

    override fun onVideoError() {
        adListener?.onVideoError()
    }
}
