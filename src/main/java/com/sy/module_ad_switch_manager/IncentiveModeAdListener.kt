/*
 * Wraps a RewardAdListener and forwards each callback unchanged, except that a reward first clears
 * the incentive-mode state held in AdShowHelper.
 */
package com.sy.module_ad_switch_manager

import android.os.Bundle
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.RewardAdListener

class IncentiveModeAdListener(private val adCallback: RewardAdListener?): RewardAdListener {

    override fun onAdClose() {
        adCallback?.onAdClose()
    }

    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
        adCallback?.onAdLoadError(errorCode, errorMessage)
    }

    override fun onAdLoadError(errorMessage: String?) {
        adCallback?.onAdLoadError(errorMessage)
    }

    /**
     * The reset happens before the wrapped callback runs, so the caller already sees a zero count
     * and a cleared first-click flag. onAdRewardAgain does not reset either value.
     */
    override fun onAdReward(rewardValue: String?, bundle: Bundle?) {
        /*达成奖励，重置激励次数*/
        AdShowHelper.incentiveCount = 0
        /*激励广告模式，重置点击状态*/
        AdShowHelper.incentiveModeFirstClick = false

        adCallback?.onAdReward(rewardValue, bundle)
    }

    override fun onAdRewardAgain(rewardValue: String?, bundle: Bundle?) {
        adCallback?.onAdRewardAgain(rewardValue, bundle)
    }

    override fun onAdShow() {
        adCallback?.onAdShow()
    }

    override fun onAdVideoBarClick() {
        adCallback?.onAdVideoBarClick()
    }

    override fun onSkippedVideo() {
        adCallback?.onSkippedVideo()
    }

    override fun onVideoComplete() {
        adCallback?.onVideoComplete()
    }

    override fun onVideoError() {
        adCallback?.onVideoError()
    }
}
