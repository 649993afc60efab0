/*
 * Loads and shows one TopOn splash ad inside a given container, and turns each terminal outcome
 * (timeout, no fill, dismissal) into a single jumpToMain call on the caller's listener.
 * loadSplashAd builds an ATSplashAd bound to the shared aTSplashAdListener. A ready ad is shown at
 * once; otherwise loadAd runs and onAdLoaded shows it. The instance registers itself on the
 * activity lifecycle in init. On ON_DESTROY it drops the ad, unregisters and empties the
 * container, so callbacks that arrive later find splashAd null and show nothing.
 */
package com.sy.lib_topon_ad.splash

import android.content.Context
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.sy.lib_base_ad.SplashAdListener
import com.sy.lib_topon_ad.log
import com.sy.lib_topon_ad.toast

internal class AdSplashManager(
    private val activity: ComponentActivity,
    private val adContainer: FrameLayout,
    private val splashId: String?,
    private val splashAdListener: SplashAdListener?,
    private val defaultSplashConfig: String?
) : LifecycleEventObserver {
    private val logTag = "开屏广告"
    /**
     * Set on the first jump, so that timeout, no-fill and dismissal arriving together still
     * navigate only once. The empty-ID path in loadSplashAd calls jumpToMain directly and does not
     * set this flag.
     */
    private var hasHandleJump: Boolean = false
    var splashAd: ATSplashAd? = null
        private set
    private val localMap = mutableMapOf<String, Any>()
    private val aTSplashAdListener = object : ATSplashExListener {
        override fun onAdLoaded(p0: Boolean) {
            log("lib_top-on_ad", "onAdLoaded: ${logTag}加载")
            // A true p0 returns before the toast and the show call, so nothing is displayed from
            // this callback in that case.
            if (p0) return
            "${logTag}加载成功，宽高${adContainer.width}X${adContainer.height}".toast()
            // Once ON_DESTROY has nulled splashAd, this call is skipped and the destroyed
            // activity's container gets no ad.
            splashAd?.show(activity, adContainer)
        }

        override fun onAdLoadTimeout() {
            log("lib_top-on_ad", "onAdLoadTimeout: ${logTag}加载超时")
            "${logTag}加载超时".toast()
            //跳转
            jumpToMainActivity()
        }

        override fun onNoAdError(p0: AdError?) {
            log("lib_top-on_ad", "onNoAdError: ${logTag}加载失败: ${p0?.fullErrorInfo}")
            "${logTag}加载失败，错误码：${p0?.code}  ${p0?.fullErrorInfo}".toast()
            //跳转
            jumpToMainActivity()
        }

        override fun onAdShow(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onAdShow: ${logTag}展示")
            splashAdListener?.onAdShow()
        }

        override fun onAdClick(p0: ATAdInfo?) {
            log("lib_top-on_ad", "onAdClick: ${logTag}点击 ")
        }

        override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
            log("lib_top-on_ad", "onAdDismiss: ${logTag}关闭")
            //跳转
            jumpToMainActivity()
        }

        override fun onDeeplinkCallback(p0: ATAdInfo?, p1: Boolean) {
        }

        override fun onDownloadConfirm(
            p0: Context?,
            p1: ATAdInfo?,
            p2: ATNetworkConfirmInfo?
        ) {
            log("lib_top-on_ad", "onDownloadConfirm: ${logTag}下载二次弹窗")
        }
    }

    init {
        //添加生命周期监听
        activity.lifecycle.addObserver(this)
        //宽高
        localMap["key_width"] = adContainer.width
        localMap["key_height"] = adContainer.height
        localMap["ad_click_confirm_status"] = true
    }

    fun loadSplashAd(newSplashId: String? = null) {
        // An explicit newSplashId takes precedence over the constructor's ID. A null or empty
        // result leaves without creating an ad.
        val tempSplashId = newSplashId ?: splashId
        if (tempSplashId.isNullOrEmpty()) {
            log("lib_top-on_ad", "loadSplashAd: ${logTag}ID为空，不加载$logTag")
            "${logTag}ID为空".toast()
            splashAdListener?.jumpToMain()
            return
        }
        splashAd = ATSplashAd(
            activity,
            tempSplashId,
            aTSplashAdListener,
            /*开屏加载超时时间*/5_000,
            defaultSplashConfig
        ).apply {
            //宽高
            setLocalExtra(localMap)
            //开始加载
            if (isAdReady()) {
                // With a cached ad the show happens here, and onAdLoaded is not needed for
                // display; otherwise loadAd runs and onAdLoaded does the show.
                show(activity, adContainer)
            } else {
                loadAd()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                log("lib_top-on_ad", "onStateChanged: ${logTag}ON_DESTROY")
                splashAd = null
                // Removing the observer releases the lifecycle's reference to this manager, which
                // is the only reference the splash extension leaves behind.
                activity.lifecycle.removeObserver(this)
                adContainer.removeAllViews()
            }
            else -> {}
        }
    }

    private fun jumpToMainActivity() {
        if (!hasHandleJump) {
            hasHandleJump = true
            splashAdListener?.jumpToMain()
        }
    }

}
