/*
 * Extension functions on ComponentActivity that load and show rewarded video ads through the
 * AnyThink SDK, after a per-tag check decides whether loading is allowed. Auto mode shows an ad at
 * once if the placement is ready; otherwise it records the call as pending, preloads, and the
 * shared auto-load listener shows or fails that call when the pending placement finishes loading.
 * Manager mode keeps one AdRewardManager per tag in rewardManagerMap. File-level state (pending
 * fields, the retry flag, registered placement ids, and user data per placement) is shared by
 * every call.
 */
package com.sy.lib_topon_ad.reward

import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.RewardAdListener
import com.sy.lib_base_ad.checkCanLoadAdByTag
import com.sy.lib_topon_ad.checkSDKInit
import com.sy.lib_topon_ad.getAdConfig
import com.sy.lib_topon_ad.log
import com.sy.lib_topon_ad.toast

/**
 * Set only when a show had to wait for loading; the first load success or failure for the pending
 * placement clears it, so a waiting call is answered once.
 */
private var loadRewardAdAgain = false

/** The placement, activity and listener of the latest show that waits for its ad to load. */
private var pendingRewardId: String? = null
private var pendingRewardActivity: WeakReference<ComponentActivity>? = null
private var pendingRewardListener: RewardAdListener? = null

//按标签判断能否加载后，以自动加载模式或管理器模式加载激励视频
fun ComponentActivity.loadRewardAd(
    isUseInsideJudge: Boolean,
    adSwitchStatus: Boolean,
    isVip: Boolean,
    rewardId: String?,
    tag: String?,
    userId: String?,
    userData: String?,
    adListener: RewardAdListener?, autoLoad: Boolean = true, ignoreIntervalTime: Boolean = false
) {
    // A null tag maps to "LoadReward", so every untagged call shares one interval check key and
    // one manager.
    val currentTag = tag ?: "LoadReward"

    if (!checkSDKInit("激励视频", adListener)) {
        return
    }
    // When there is no config or no interval in it, the interval falls back to 180.
    checkCanLoadAdByTag(
        this,
        isUseInsideJudge, adSwitchStatus, isVip,
        currentTag, "激励视频", ignoreIntervalTime, getAdConfig()?.intervalTime ?: 180
    ) { isCanLoad, errorCode, errorMessege ->
        if (isCanLoad) {
            var currentRewardId = rewardId
            // An explicit rewardId wins over the configured one; an empty id from either source
            // goes to the error branch.
            val rewardVideoId = currentRewardId ?: getAdConfig()?.rewardVideoId
            if (!rewardVideoId.isNullOrEmpty()) {
                if (autoLoad) {
                    if (ATRewardVideoAutoAd.isAdReady(rewardVideoId)) {
                        showAutoRewardAd(rewardVideoId, adListener)

                    } else {
                        // A newer waiting call overwrites these fields, so only the latest call's
                        // activity and listener get the load result.
                        pendingRewardId = rewardVideoId
                        pendingRewardListener = adListener
                        pendingRewardActivity = WeakReference(this)
                        preLoadRewardAd(arrayOf(rewardVideoId), userId, userData, adListener)
                        loadRewardAdAgain = true
                    }
                } else {
                    // The manager is built once per tag; later calls with another rewardId or
                    // listener reuse the first call's manager unchanged.
                    if (!rewardManagerMap.containsKey(currentTag)) {
                        if (currentRewardId == null) {
                            currentRewardId = getAdConfig()?.rewardVideoId
                        }
                        rewardManagerMap[currentTag] =
                            AdRewardManager(this, currentRewardId, adListener, currentTag)
                    }
                    rewardManagerMap[currentTag]?.loadRewardAd(userId, userData)

                }
            } else {
                "激励视频 ID为空".toast()
                // Both onAdLoadError overloads are called, so a listener hears the error through
                // whichever form it handles.
                adListener?.onAdLoadError("激励视频ID为空，不加载激励视频广告")
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "激励视频ID为空，不加载激励视频广告")
            }
        } else {
            "后台配置参数不符合显示激励视频 ，时间间隔改小点试试".toast()
            adListener?.onAdLoadError(errorMessege)
            adListener?.onAdLoadError(errorCode,errorMessege)
        }
    }

}

fun ComponentActivity.preLoadRewardAd(
    rewardIds: Array<String>,
    userId: String?,
    userData: String?, adListener: RewardAdListener? = null,
) {
    // User data is recorded only for the first id in the array, and only when userId is non-null.
    if (userId != null) {
        rewardUserDataMap[rewardIds[0]] = userId to userData
        setRewardData(rewardIds[0], userId, userData)
    }
    // After the first registration, only new non-empty ids are added. For example, list [a] with
    // input [a, b, ""] adds just b.
    if (autoLoadRewardIdList.isNotEmpty()) {
        rewardIds.filter {
            if (!autoLoadRewardIdList.contains(it)) {
                return@filter it.isNotEmpty()
            }
            return@filter false
        }.forEach {
            autoLoadRewardIdList.add(it)
            ATRewardVideoAutoAd.addPlacementId(arrayOf(it))
        }
    } else {
        // On the first registration, every id is added and passed to init without filtering. init
        // runs again on a later call only if this list is still empty.
        autoLoadRewardIdList.addAll(rewardIds)


        // These load callbacks serve every later call: a show that waited for its ad goes to the
        // pending placement, activity and listener of that call.
        ATRewardVideoAutoAd.init(this, rewardIds, object : ATRewardVideoAutoLoadListener {
            override fun onRewardVideoAutoLoaded(placementId: String) {
                //广告源load()加载结束并成功的时候回调
                log("lib_top-on_ad", "onRewardVideoAutoLoaded: 激励视频广告预加载成功")
                // After each successful load, the stored user id and data are applied again to
                // that placement.
                rewardUserDataMap[placementId]?.let {
                    setRewardData(placementId, it.first, it.second)
                }
                // Loads of other placements only refresh data. If the held activity is gone, the
                // show is skipped, but the flag is still cleared.
                if (loadRewardAdAgain && placementId == pendingRewardId) {
                    loadRewardAdAgain = false
                    pendingRewardActivity?.get()?.showAutoRewardAd(placementId, pendingRewardListener)
                    // Only the activity reference is dropped; pendingRewardId and
                    // pendingRewardListener stay set until a later wait overwrites them.
                    pendingRewardActivity = null
                }
            }

            override fun onRewardVideoAutoLoadFail(placementId: String, adError: AdError?) {
                log("lib_top-on_ad", "onRewardVideoAutoLoadFail: 激励视频广告预加载失败 $adError")
                if (loadRewardAdAgain && placementId == pendingRewardId) {
                    loadRewardAdAgain = false
                    pendingRewardListener?.onAdLoadError("激励视频广告预加载失败")
                    pendingRewardListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "激励视频广告预加载失败")
                    pendingRewardActivity = null
                }
            }

        })

    }


}

private fun ComponentActivity.showAutoRewardAd(
    newId: String, adListener: RewardAdListener?
) {

    // Each show gets its own event listener. A playback failure is reported to adListener as a
    // load error.
    ATRewardVideoAutoAd.show(this, newId, object : ATRewardVideoAutoEventListener {
        override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
            //激励视频广告视频开始播放
            log("lib_top-on_ad", "onRewardedVideoAdPlayStart: 激励视频广告播放开始")
            adListener?.onAdShow()
            //激励视频广告视频展示，广告层面数据回调
            log("lib_top-on_ad", "onRewardedVideoAdPlayStart: 激励视频广告展示 ${adInfo}")
            "激励视频广告 自动模式加载完成".toast()
        }

        override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
            //激励视频广告视频播放结束
            log("lib_top-on_ad", "onRewardedVideoAdPlayEnd: 激励视频广告播放结束")
        }

        override fun onRewardedVideoAdPlayFailed(error: AdError?, adInfo: ATAdInfo?) {
            //激励视频广告视频播放失败
            log("lib_top-on_ad", "onRewardedVideoAdPlayFailed: 激励视频广告播放失败")
            "激励视频广告 自动模式加载失败 ${error?.code}".toast()
            adListener?.onAdLoadError("激励视频广告播放失败")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "激励视频广告播放失败")
        }

        override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
            //激励视频广告关闭
            log("lib_top-on_ad", "onRewardedVideoAdClosed: 激励视频广告关闭")
            adListener?.onAdClose()
        }

        override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
            //激励视频广告点击
            log("lib_top-on_ad", "onRewardedVideoAdPlayClicked: 激励视频广告点击")
        }

        override fun onReward(adInfo: ATAdInfo?) {
            // 激励视频广告获得奖励
            log("lib_top-on_ad", "onReward: 激励视频广告获得奖励$adInfo")
            // The reward string is adInfo's toString, which is "null" when adInfo is null.
            adListener?.onAdReward(adInfo.toString(), null)
        }
    })


}

/**
 * user_id is always put, even when null; user_custom_data is left out when userData is null.
 */
private fun setRewardData(rewardId: String, userId: String?, userData: String?) {
    val map: HashMap<String, Any?> = HashMap()
    map["user_id"] = userId //设置userID
    userData?.apply {
        map["user_custom_data"] = this//设置奖励信息
    }
    ATRewardVideoAutoAd.setLocalExtra(rewardId, map)

}

/**
 * Keyed by tag; it is public, so code outside this file can read or clear managers.
 */
val rewardManagerMap = mutableMapOf<String, AdRewardManager>()

/**
 * Placement ids already handed to the auto-load SDK; preLoadRewardAd uses it to choose between
 * init and addPlacementId.
 */
private val autoLoadRewardIdList by lazy { mutableListOf<String>() }

/**
 * Placement id mapped to (userId, userData), applied again on each auto load.
 */
private val rewardUserDataMap = mutableMapOf<String, Pair<String, String?>>()
