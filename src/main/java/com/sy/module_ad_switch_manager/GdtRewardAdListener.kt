/*
 * Adapts GDT reward-ad callbacks to the shared RewardAdListener, forwarding each event only when a
 * listener is present. An error fires both onAdLoadError overloads, the second with AD_ERROR and
 * the message. The reward map is passed on as its toString() text. Expose, load and video-cached
 * events are not forwarded.
 */
package com.sy.module_ad_switch_manager

import com.zenvatro.libgdtad.AdShowUtils
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.RewardAdListener

class GdtRewardAdListener(private val adListener: RewardAdListener?): AdShowUtils.RewardAdInteractionListener {
    override fun onADClick() {
        adListener?.onAdVideoBarClick()
    }

    override fun onADClose() {
        adListener?.onAdClose()
    }

    override fun onADExpose() {}

    override fun onADLoad() {}

    override fun onADShow() {
        adListener?.onAdShow()
    }

    override fun onError(code: Int, message: String) {
        adListener?.onAdLoadError()
        adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, message)
    }

    override fun onReward(rewardInfo: Map<String, *>) {
        adListener?.onAdReward(rewardInfo.toString(),null)
    }

    override fun onVideoCached() {

    }

    override fun onVideoComplete() {
        adListener?.onVideoComplete()
    }

}
