/*
 * Loads a TopOn rewarded video for one tag and shows it as soon as loading completes, forwarding
 * each SDK callback to a single RewardAdListener. The manager registers itself as a lifecycle
 * observer when built. On ON_DESTROY it drops the ad, removes its own entry from rewardManagerMap
 * and unregisters, so it must not be reused after its activity ends. The ATRewardVideoAd is
 * created on the first loadRewardAd that has an id and reused after that.
 */
package com.sy.lib_topon_ad.reward

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.RewardAdListener
import com.sy.lib_topon_ad.log
import com.sy.lib_topon_ad.toast

/**
 * 激励视频管理器模式（非自动加载）：每个tag一个，加载完成即展示；页面销毁时从 rewardManagerMap 移除
 */
class AdRewardManager(
    private val activity: ComponentActivity,
    private val rewardId: String?,
    private val adListener: RewardAdListener?,
    private val tag: String
) : LifecycleEventObserver {
    /**
     * Set on the first loadRewardAd with a non-empty id and cleared on destroy; the loaded
     * callback reads it to show the ad.
     */
    private var rewardVideoAd: ATRewardVideoAd? = null
    private val logTag = "激励视频广告"

    /**
     * Registering here means destroy cleanup runs even if loadRewardAd is never called.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * One listener object is shared by every load. A load failure reaches the listener through
     * both onAdLoadError overloads, while a play failure only reaches onVideoError.
     */
    private val eventListener = object : ATRewardVideoListener {
        override fun onRewardedVideoAdLoaded() {
            log(msg = "onRewardedVideoAdLoaded: ${logTag}加载完成")
            // Showing here means a load started by loadRewardAd ends in display with no further
            // call from the caller. After destroy the field is null and nothing is shown.
            rewardVideoAd?.show(activity)
        }

        override fun onRewardedVideoAdFailed(error: AdError?) {
            log(msg = "onRewardedVideoAdFailed: ${logTag}加载失败 ${error?.fullErrorInfo}")
            "$logTag 加载错误 ${error?.code}".toast()
            adListener?.onAdLoadError("${logTag}加载失败")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载失败")
        }

        override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
            log(msg = "onRewardedVideoAdPlayStart: ${logTag}播放开始")
            adListener?.onAdShow()
        }

        override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
            log(msg = "onRewardedVideoAdPlayEnd: ${logTag}播放结束")
            adListener?.onVideoComplete()
        }

        override fun onRewardedVideoAdPlayFailed(error: AdError?, adInfo: ATAdInfo?) {
            log(msg = "onRewardedVideoAdPlayFailed: ${logTag}播放失败")
            adListener?.onVideoError()
        }

        override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
            log(msg = "onRewardedVideoAdClosed: ${logTag}关闭")
            adListener?.onAdClose()
        }

        override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
            log(msg = "onRewardedVideoAdPlayClicked: ${logTag}点击")
            adListener?.onAdVideoBarClick()
        }

        override fun onReward(adInfo: ATAdInfo?) {
            log(msg = "onReward: ${logTag}获得奖励$adInfo")
            // The reward value is the string form of adInfo, which is "null" when the SDK passes
            // null; no bundle is sent.
            adListener?.onAdReward(adInfo.toString(), null)
        }
    }

    /**
     * 设置用户id与奖励信息后加载，已就绪则直接展示；id 为空时回调错误
     */
    fun loadRewardAd(userId: String?, userData: String?) {
        // With no id, no ad is created or loaded, and both error overloads are called.
        if (rewardId.isNullOrEmpty()) {
            "激励视频 ID为空".toast()
            adListener?.onAdLoadError("激励视频ID为空，不加载激励视频广告")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "激励视频ID为空，不加载激励视频广告")
            return
        }
        // Reusing the stored ad means the rewardId given at construction is used for the whole
        // life of the manager.
        val ad = rewardVideoAd ?: ATRewardVideoAd(activity, rewardId).also { rewardVideoAd = it }
        ad.setAdListener(eventListener)
        // The extras are set before each load or show, so they carry this call's user data.
        // user_id is always put, even when null, while user_custom_data is added only when
        // userData is not null.
        ad.setLocalExtra(buildMap {
            put("user_id", userId)
            userData?.let { put("user_custom_data", it) }
        })
        // An ad still ready from an earlier load is shown at once. Otherwise load() runs, and
        // onRewardedVideoAdLoaded shows the ad.
        if (ad.isAdReady) ad.show(activity) else ad.load()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            log(msg = "onStateChanged: ${logTag}ON_DESTROY")
            // Clearing the ad first means a late loaded callback finds nothing to show. Removing
            // the observer stops further lifecycle events.
            rewardVideoAd = null
            rewardManagerMap.remove(tag)
            activity.lifecycle.removeObserver(this)
        }
    }
}
