/*
 * Entry points for showing a splash ad from an activity. They check SDK initialisation and the
 * presence of adConfig, and on either failure they call jumpToMain and return. Otherwise they
 * create an AdSplashManager and start its load. The manager is not stored; its lifecycle-observer
 * registration keeps it reachable until the activity is destroyed.
 */
package com.sy.lib_topon_ad.splash

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.sy.lib_base_ad.SplashAdListener
import com.sy.lib_topon_ad.adConfig
import com.sy.lib_topon_ad.atSdkInit
import com.sy.lib_topon_ad.log
import com.sy.lib_topon_ad.toast

fun ComponentActivity.loadSplashAd(
    adContainer: FrameLayout,
    splashAdListener: SplashAdListener?
) {
    loadSplashAd(adContainer, adConfig?.splashId, splashAdListener)
}

fun ComponentActivity.loadSplashAd(
    adContainer: FrameLayout,
    splashId: String?,
    splashAdListener: SplashAdListener?
) {
    if (!atSdkInit) {
        log("lib_top-on_ad", "loadSplashAd: 广告SDK未初始化，不加载开屏广告")
        "SDK未初始化，不加载开屏广告".toast()
        splashAdListener?.jumpToMain()
        return
    }
    if (adConfig == null) {
        log("lib_top-on_ad", "loadSplashAd: 广告参数为空，不加载开屏广告，请检查AdConfig")
        "开屏ID为空".toast()
        splashAdListener?.jumpToMain()
        return
    }
    // An empty splashConfig becomes null, so only a non-empty default config reaches the manager.
    val defaultSplashConfig = adConfig?.splashConfig.takeIf { !it.isNullOrEmpty() }
    AdSplashManager(this, adContainer, splashId, splashAdListener, defaultSplashConfig)
        .loadSplashAd()
}
