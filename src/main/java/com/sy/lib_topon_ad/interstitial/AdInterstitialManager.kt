/*
 * Loads interstitial ads for one tag and shows each one as soon as it is ready. loadInterstitialAd
 * creates the ATInterstitial once: it takes a preloaded instance for the same id out of
 * preloadInterstitialMap when there is one, or else builds a new instance. On each call it
 * re-attaches eventListener, then either shows a ready ad at once or starts a load whose
 * completion callback shows the ad. eventListener forwards show, click, close, video end and video
 * error to the current adListener, and reports load failures through both error forms. On
 * ON_DESTROY the instance is dropped, the tag leaves interstitialManagerMap and the observer
 * unregisters.
 */
package com.sy.lib_topon_ad.interstitial

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialExListener
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_topon_ad.log
import com.sy.lib_topon_ad.toast

/**
 * 插屏广告管理类，每个tag一个，加载完成即展示；页面销毁时从 interstitialManagerMap 移除
 */
class AdInterstitialManager(
    private val activity: ComponentActivity,
    private val interactionId: String?,
    private var adListener: IAdListener?,
    private val tag: String
) : LifecycleEventObserver {
    var interstitialAd: ATInterstitial? = null
        /**
         * Only this class replaces the instance; callers may read it.
         */
        private set
    private val logTag = "插屏广告"

    init {
        activity.lifecycle.addObserver(this)
    }

    /** 每次加载前换成本次调用的回调，同一tag的后续调用也能收到回调 */
    fun setAdListener(listener: IAdListener?) {
        adListener = listener
    }

    private val eventListener: ATInterstitialExListener = object : ATInterstitialExListener {
        override fun onInterstitialAdLoaded() {
            log(msg = "onInterstitialAdLoaded: ${logTag}加载完成")
            toast("$logTag 加载完成")
            // This show call is what displays an ad that loadInterstitialAd had to load first.
            interstitialAd?.show(activity)
        }

        override fun onInterstitialAdLoadFail(adError: AdError?) {
            log(msg = "onInterstitialAdLoadFail: ${logTag}加载失败: " + adError?.fullErrorInfo)
            toast("$logTag 加载错误 ${adError?.code}  ${adError?.fullErrorInfo}")
            adListener?.onAdLoadError("${logTag}加载失败: " + adError?.fullErrorInfo)
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载失败: " + adError?.fullErrorInfo)
        }

        override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
            log(msg = "onInterstitialAdClicked: ${logTag}点击")
            adListener?.onAdVideoBarClick()
        }

        override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
            log(msg = "onInterstitialAdShow: ${logTag}展示 $adInfo")
            adListener?.onAdShow()
        }

        override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
            log(msg = "onInterstitialAdClose: ${logTag}关闭")
            adListener?.onAdClose()
        }

        override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {
            log(msg = "onInterstitialAdVideoStart: ${logTag}视频开始")
        }

        override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
            log(msg = "onInterstitialAdVideoEnd: ${logTag}视频结束")
            adListener?.onVideoComplete()
        }

        override fun onInterstitialAdVideoError(adError: AdError?) {
            log(msg = "onInterstitialAdVideoError: ${logTag}视频加载失败: " + adError?.fullErrorInfo)
            adListener?.onVideoError()
        }

        // Only logged; no listener callback is made for a download confirmation.
        override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, confirmInfo: ATNetworkConfirmInfo?) {
            log(msg = "onDownloadConfirm: ${logTag}下载二次弹窗")
        }

        override fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean) {
        }
    }

    // 已有实例则复用，否则取预加载的实例或用 interactionId 新建；id 为空时回调错误
    fun loadInterstitialAd() {
        // The instance is created at most once per manager, so later calls reuse it. A null or
        // empty id never creates one.
        if (interstitialAd == null && !interactionId.isNullOrEmpty()) {
            log(msg = "loadInterstitialAd: 首次加载$logTag")
            // remove takes the preloaded instance out of the shared map, so no other manager can
            // pick up the same one.
            interstitialAd = preloadInterstitialMap.remove(interactionId) ?: ATInterstitial(activity, interactionId)
        }
        interstitialAd?.let {
            // The listener is set on every call, which also covers an instance taken from the
            // preload map.
            it.setAdListener(eventListener)
            // A ready ad is shown now; otherwise load() runs and onInterstitialAdLoaded shows the
            // ad.
            if (it.isAdReady) {
                it.show(activity)
            } else {
                it.load()
            }
        } ?: run {
            log(msg = "loadInterstitialAd: ${logTag}ID为空，不加载${logTag}")
            toast("${logTag}ID为空")
            adListener?.onAdLoadError("${logTag}ID为空，不加载$logTag")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}ID为空，不加载$logTag")
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            log(msg = "onStateChanged: ${logTag}ON_DESTROY")
            // Clearing the reference and the map entry means the next request for this tag builds
            // a new manager and a new instance.
            interstitialAd = null
            interstitialManagerMap.remove(tag)
            activity.lifecycle.removeObserver(this)
        }
    }
}
