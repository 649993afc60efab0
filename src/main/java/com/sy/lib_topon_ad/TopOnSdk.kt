/*
 * Holds the ad module's global state and its start-up call. initTopOnSdk stores the config and the
 * debug and toast switches before touching the SDK, so log and toast already obey those switches
 * during init. atSdkInit then records whether ATSDK.init returned without throwing, and that value
 * is passed to the optional callback. checkSDKInit is the gate that ad loaders check first: when
 * init did not succeed, it reports through both onAdLoadError forms and returns false. log and
 * toast do nothing unless their switch is on.
 */
package com.sy.lib_topon_ad

import android.app.Application
import android.util.Log
import com.anythink.core.api.ATSDK
import com.blankj.utilcode.util.ToastUtils
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.TopOnNetworkPlatform

/** TopOn SDK 是否已初始化成功 */
var atSdkInit: Boolean = false

/** 当前广告参数，initTopOnSdk 时设置 */
var adConfig: AdConfig? = null

/** 调试时指定测试的广告平台 */
var topOnNetworkPlatform: TopOnNetworkPlatform? = null

/** debug 包打印日志 */
internal var buildDebug: Boolean = false

/** 测试时弹出广告状态的 toast */
internal var testToast: Boolean = false

/**
 * 初始化 TopOn SDK：保存参数与开关，初始化后 atSdkInit 为结果，并回调 initSdkState。
 */
fun initTopOnSdk(
    application: Application,
    config: AdConfig,
    isBuildDebug: Boolean,
    isTestToast: Boolean,
    initSdkState: ((Boolean) -> Unit)? = null
) {
    adConfig = config
    buildDebug = isBuildDebug
    testToast = isTestToast
    atSdkInit = try {
        ATSDK.setNetworkLogDebug(isBuildDebug)
        ATSDK.init(application, config.appId, config.appKey)
        log(msg = "initTopOnSdk: TopOn SDK初始化成功 ${topOnNetworkPlatform ?: ""}")
        true
    } catch (e: Exception) {
        log(msg = "initTopOnSdk: TopOn SDK初始化失败 ${e.message}")
        false
    }
    initSdkState?.invoke(atSdkInit)
}

/**
 * SDK 未初始化时回调两种加载错误并返回 false。
 */
fun checkSDKInit(adName: String, listener: IAdListener?): Boolean {
    if (atSdkInit) return true
    log(msg = "checkSDKInit: 广告SDK未初始化，不加载$adName")
    toast("SDK未初始化，不加载$adName")
    listener?.onAdLoadError("广告SDK未初始化，不加载$adName")
    listener?.onAdLoadError(AdErrorEnum.AD_ERROR, "广告SDK未初始化，不加载$adName")
    return false
}

fun log(tag: String = "lib_top-on_ad", msg: String) {
    if (buildDebug) {
        Log.d(tag, msg)
    }
}

fun toast(msg: String) {
    if (testToast) {
        ToastUtils.showShort(msg)
    }
}
