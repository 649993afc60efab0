/*
 * Adapts Kuaishou full-screen video callbacks to IAdListener, forwarding each one to the listener
 * if one was given. A load error fires both the no-argument onAdLoadError and the AD_ERROR
 * overload. A video click is reported as onAdVideoBarClick.
 */
package com.sy.module_ad_switch_manager

import com.zenvatro.lib_kuaishou_ad.AdShowUtils
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener

class KsFullScreenAdListener(private val onVideoAdListener: IAdListener?): AdShowUtils.FullScreenVideoAdInteractionListener {
    override fun onAdClose() {
        onVideoAdListener?.onAdClose()
    }

    override fun onAdLoadError() {
        onVideoAdListener?.onAdLoadError()
        onVideoAdListener?.onAdLoadError(AdErrorEnum.AD_ERROR)
    }

    override fun onAdShow() {
        onVideoAdListener?.onAdShow()
    }

    override fun onAdVideoClick() {
        onVideoAdListener?.onAdVideoBarClick()
    }

    override fun onSkippedVideo() {
        onVideoAdListener?.onSkippedVideo()
    }

    override fun onVideoComplete() {
        onVideoAdListener?.onVideoComplete()
    }

    override fun onVideoError() {
        onVideoAdListener?.onVideoError()
    }
}
