/*
 * Loads self-rendered native feed ads for one tag and shows them in one container, tied to the
 * activity's lifecycle. native() builds a single ATNative lazily, and only when the id is
 * non-empty. preLoad only makes a request. loadFlowAd renders an ad that is already loaded, or
 * else requests one and sets showWhenLoaded, so the network listener renders the ad when it
 * arrives or reports the failure. render fills a new flow_render_view binding from the ad's
 * material, wires the ad's events to the listener and swaps the result into the container. On
 * ON_DESTROY the manager releases the ad, drops the ATNative, leaves flowManagerMap and
 * unregisters itself.
 */
package com.sy.lib_topon_ad.flow

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_topon_ad.databinding.FlowRenderViewBinding
import com.sy.lib_topon_ad.log
import com.sy.lib_topon_ad.toast

/**
 * 信息流（自渲染原生）广告管理类，每个tag一个：用 flow_render_view 渲染到容器；页面销毁时从 flowManagerMap 移除
 */
class AdFlowManager(
    private val activity: ComponentActivity,
    private val flowContainer: FrameLayout,
    private val flowId: String?,
    private val tag: String
) : LifecycleEventObserver {
    private val logTag = "信息流广告"
    private var adListener: IAdListener? = null
    private var atNative: ATNative? = null
    private var nativeAd: NativeAd? = null
    /** 加载完成后是否立即展示（预加载时为 false） */
    private var showWhenLoaded = false

    init {
        // Registering here means every manager cleans itself up when the activity is destroyed,
        // without any call from the caller.
        activity.lifecycle.addObserver(this)
    }

    fun setAdListener(listener: IAdListener?) {
        adListener = listener
    }

    private val networkListener = object : ATNativeNetworkListener {
        override fun onNativeAdLoaded() {
            log(msg = "onNativeAdLoaded: ${logTag}加载完成")
            // This flag separates preloads from requested shows. After a preload, a successful
            // load is only kept in ATNative, and a failed load is not reported to the listener.
            if (showWhenLoaded) {
                // The flag is cleared before rendering, so a load finished by a later preLoad does
                // not render again.
                showWhenLoaded = false
                atNative?.nativeAd?.let { render(it) }
            }
        }

        override fun onNativeAdLoadFail(adError: AdError?) {
            log(msg = "onNativeAdLoadFail: ${logTag}加载失败 ${adError?.fullErrorInfo}")
            toast("$logTag 加载错误 ${adError?.code}  ${adError?.fullErrorInfo}")
            if (showWhenLoaded) {
                showWhenLoaded = false
                adListener?.onAdLoadError("${logTag}加载失败${adError?.fullErrorInfo}")
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载失败${adError?.fullErrorInfo}")
            }
        }
    }

    private fun native(): ATNative? {
        if (flowId.isNullOrEmpty()) return null
        // The cached ATNative is reused, so an ad preloaded earlier is found through nativeAd in
        // loadFlowAd.
        return atNative ?: ATNative(activity, flowId, networkListener).also { atNative = it }
    }

    /** 预加载一条信息流广告，不展示 */
    fun preLoad() {
        log(msg = "preLoad: 预加载$logTag")
        native()?.makeAdRequest()
    }

    /** 有已加载的广告立即展示，否则加载完成后展示；id 为空时回调错误 */
    fun loadFlowAd() {
        val native = native()
        if (native == null) {
            log(msg = "loadFlowAd: ${logTag}ID为空，不加载$logTag")
            toast("${logTag}ID为空")
            adListener?.onAdLoadError("${logTag}ID为空，不加载$logTag")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}ID为空，不加载$logTag")
            return
        }
        // A non-null nativeAd means an ad is already loaded, for example by preLoad, and it is
        // shown without a new request.
        val ready = native.nativeAd
        if (ready != null) {
            render(ready)
        } else {
            showWhenLoaded = true
            native.makeAdRequest()
        }
    }

    private fun render(ad: NativeAd) {
        // The previous ad is destroyed before the new one is kept, so only one NativeAd is held at
        // a time.
        nativeAd?.destroy()
        nativeAd = ad
        val binding = FlowRenderViewBinding.inflate(activity.layoutInflater)
        val material = ad.adMaterial
        binding.nativeAdTitle.text = material.title
        binding.nativeAdDesc.text = material.descriptionText
        binding.nativeAdInstallBtn.text = material.callToActionText
        binding.nativeAdFrom.text = material.adFrom
        binding.nativeAdContentImageArea.removeAllViews()
        binding.nativeAdContentImageArea.addView(material.getAdMediaView(binding.nativeAdContentImageArea))
        val adView = ATNativeAdView(activity)
        ad.setNativeEventListener(object : ATNativeEventListener {
            override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                log(msg = "onAdImpressed: ${logTag}展示")
                toast("$logTag 加载成功")
                adListener?.onAdShow()
            }

            override fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                log(msg = "onAdClicked: ${logTag}点击")
                adListener?.onAdVideoBarClick()
            }

            override fun onAdVideoStart(view: ATNativeAdView?) {}

            override fun onAdVideoEnd(view: ATNativeAdView?) {
                adListener?.onVideoComplete()
            }

            override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {}
        })
        ad.setDislikeCallbackListener(object : ATNativeDislikeListener {
            override fun onAdCloseButtonClick(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                log(msg = "onAdCloseButtonClick: ${logTag}关闭")
                // The ad is destroyed and the container emptied before the listener is told, so
                // onAdClose sees the slot already cleared.
                releaseAd()
                adListener?.onAdClose()
            }
        })
        // The binding root goes inside ATNativeAdView. prepare then registers the clickable views
        // and the close view whose tap reaches the dislike listener above.
        ad.renderAdContainer(adView, binding.root)
        ad.prepare(adView, ATNativePrepareInfo().apply {
            clickViewList = listOf(binding.root, binding.nativeAdInstallBtn, binding.nativeAdContentImageArea)
            closeView = binding.nativeAdClose
        })
        // Whatever the container held is replaced, so repeated loads never stack ad views.
        flowContainer.removeAllViews()
        flowContainer.addView(adView)
    }

    /** 释放广告 */
    fun releaseAd() {
        flowContainer.removeAllViews()
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            log(msg = "onStateChanged: ${logTag}ON_DESTROY")
            releaseAd()
            // Dropping atNative makes a later native() call build a new one. Removing the map
            // entry lets a new manager be made for this tag.
            atNative = null
            flowManagerMap.remove(tag)
            activity.lifecycle.removeObserver(this)
        }
    }
}
