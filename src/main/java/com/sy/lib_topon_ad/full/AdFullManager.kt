/*
 * Wraps one AnyThink ATInterstitial per tag. loadInterstitialAd reuses or creates the
 * interstitial, and the listener shows it as soon as loading finishes. Show, click, close, video
 * and error events go to the IAdListener given at construction. The manager observes the activity
 * lifecycle from creation. On ON_DESTROY it drops the interstitial, removes its own entry from
 * fullAdManagerMap and stops observing, so the next load for that tag builds a fresh manager.
 */
package com.sy.lib_topon_ad.full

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

class AdFullManager(
    private val activity: ComponentActivity
    ,private val fullId:String?
    , private val adListener: IAdListener?
    , private val tag: String
    ):
    LifecycleEventObserver{
    /**
     * Stays null until the first load with a non-empty fullId and is reset to null on destroy;
     * only this class can assign it.
     */
    var interstitialAd: ATInterstitial? = null
        private set
    private val logTag = "全屏广告"

    /**
     * Registering here ties every instance to the activity from creation; the observer is removed
     * only in onStateChanged.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * One listener instance is shared by every load; each load reattaches it so the interstitial
     * reports to this manager's adListener.
     */
    private val  eventListener: ATInterstitialExListener = object : ATInterstitialExListener {
        override fun onInterstitialAdLoaded() {
            log(msg = "onInterstitialAdLoaded: ${logTag}加载完成")
            toast("$logTag 加载完成")
            // A finished load immediately shows the ad on the owning activity, so calling load is
            // effectively a show request.
            interstitialAd?.show(activity)
        }

        override fun onInterstitialAdLoadFail(adError: AdError?) {
            log(msg = "onInterstitialAdLoadFail: ${logTag}加载失败: "+adError?.fullErrorInfo)
            toast("$logTag 加载错误 ${adError?.getCode()}  ${adError?.fullErrorInfo}")
            adListener?.onAdLoadError("${logTag}加载失败: "+adError?.fullErrorInfo)
            // Both error overloads receive the same text, classified as AD_ERROR.
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR,"${logTag}加载失败: "+adError?.fullErrorInfo)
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
            // Completion is reported when the video ends, separately from onAdClose.
            adListener?.onVideoComplete()
        }

        override fun onInterstitialAdVideoError(adError: AdError?) {
            log(msg = "onInterstitialAdVideoError: ${logTag}视频加载失败: "+adError?.fullErrorInfo)
            adListener?.onVideoError()
        }

        /**
         * Download confirmation dialog pop-up callback
         *
         * @param confirmInfo    Secondary confirmation dialog
         */
        override fun onDownloadConfirm(
            context: Context?,
            adInfo: ATAdInfo?,
            confirmInfo: ATNetworkConfirmInfo?
        ) {
            log(msg = "onDownloadConfirm: ${logTag}下载二次弹窗")
        }

        /* *
         * After deep transfer fails or is successful, this callback
         *
         * @param isSuccess Whether closedeep transfers are successed
         */
        override fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean) {

        }

    }

    // 已有实例则复用，否则用 fullId 新建；fullId 为空时回调错误
    fun loadInterstitialAd() {
        // Three paths: an existing instance is shown if ready or else loaded; with no instance and
        // a non-empty fullId a new one is created the same way; otherwise the error is reported.
        // For example, fullId "" takes the error branch because isNullOrEmpty is true for it.
        interstitialAd?.let {
            log(msg = "loadInterstitialAd: 再次加载$logTag")
            it.setAdListener(eventListener)
            if (it.isAdReady) {
                it.show(activity)
            } else {
                it.load()
            }
        } ?:if (!fullId.isNullOrEmpty()){
            log(msg = "loadInterstitialAd: 首次加载$logTag")
            ATInterstitial(activity, fullId).apply {
                setAdListener(eventListener) // Set callback monitoring
                if (isAdReady) {
                    show(activity)
                } else {
                    load()
                }
                // Stored so later calls take the reuse branch instead of creating another
                // interstitial.
                interstitialAd = this
            }
        } else {
            log(msg = "loadInterstitialAd: ${logTag}ID为空，不加载${logTag}")
            toast("${logTag}ID为空")
            adListener?.onAdLoadError("${logTag}ID为空，不加载$logTag")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR,"${logTag}ID为空，不加载$logTag")
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // All other lifecycle events are ignored; only destroy tears the manager down.
        if (event == Lifecycle.Event.ON_DESTROY) {
            log(msg = "onStateChanged: ${logTag}ON_DESTROY")
            interstitialAd = null
            fullAdManagerMap.remove(tag)
            activity.lifecycle.removeObserver(this)
        }
    }
}
