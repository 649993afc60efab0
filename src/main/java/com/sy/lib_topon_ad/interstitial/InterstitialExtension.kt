/*
 * Keeps two process-wide maps: interstitial managers by tag, and preloaded interstitials by
 * placement id. loadInterstitialAd first checks that the SDK is ready. It then runs the shared tag
 * and interval check, and only when that passes does it create or reuse the tag's manager and ask
 * it to load. preLoadInsertAd only fills the preload map and shows nothing.
 */
package com.sy.lib_topon_ad.interstitial

import androidx.activity.ComponentActivity
import com.anythink.interstitial.api.ATInterstitial
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.checkCanLoadAdByTag
import com.sy.lib_topon_ad.adConfig
import com.sy.lib_topon_ad.checkSDKInit
import com.sy.lib_topon_ad.log
import com.sy.lib_topon_ad.toast

/**
 * 根据Tag存储对应的插屏管理类，页面销毁时移除
 */
internal val interstitialManagerMap = mutableMapOf<String, AdInterstitialManager>()

/**
 * 预加载好的插屏广告，按广告位id存放，首次显示该广告位时取用
 */
internal val preloadInterstitialMap = mutableMapOf<String, ATInterstitial>()

/**
 * 加载插屏广告，加载完成后立即展示；同一tag复用管理类，回调用本次传入的
 */
fun ComponentActivity.loadInterstitialAd(
    isUseInsideJudge: Boolean,
    adSwitchStatus: Boolean,
    isVip: Boolean,
    interactionId: String?,
    tag: String?,
    adListener: IAdListener?
) {
    // A null tag falls back to one fixed key, so every untagged call shares one manager and is
    // judged under the same tag.
    val loadTag = tag ?: "LoadInteraction"
    if (!checkSDKInit("插屏", adListener)) return
    //时间间隔控制显示的频率
    val interval = adConfig?.intervalTime ?: 180
    checkCanLoadAdByTag(this, isUseInsideJudge, adSwitchStatus, isVip, loadTag, "插屏", false, interval) { isCanLoad, errorEnum, msg ->
        if (!isCanLoad) {
            toast("后台配置参数不符合显示插屏 ，时间间隔改小点试试")
            adListener?.onAdLoadError(msg)
            adListener?.onAdLoadError(errorEnum, msg)
            return@checkCanLoadAdByTag
        }
        // The manager is built only once per tag, so a different interactionId passed later for
        // the same tag is never used. The listener, by contrast, is replaced on every call below.
        if (!interstitialManagerMap.containsKey(loadTag)) {
            interstitialManagerMap[loadTag] =
                AdInterstitialManager(this, interactionId ?: adConfig?.interactionId, adListener, loadTag)
        }
        interstitialManagerMap[loadTag]?.apply {
            setAdListener(adListener)
            loadInterstitialAd()
        }
    }
}

/**
 * 预加载插屏广告，空id跳过，已预加载的id不重复加载
 */
fun ComponentActivity.preLoadInsertAd(ids: Array<String>) {
    // Empty ids and ids already in the map are skipped, so calling again with the same array
    // starts no new loads. Each ad is built on the application context and starts loading at once.
    ids.filter { it.isNotEmpty() && !preloadInterstitialMap.containsKey(it) }.forEach {
        log(msg = "preLoadInsertAd: 预加载插屏广告 $it")
        preloadInterstitialMap[it] = ATInterstitial(applicationContext, it).apply { load() }
    }
}
