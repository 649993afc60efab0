/*
 * Ad callbacks with empty defaults; the managers shown call both onAdLoadError forms on each
 * failure, so overriding either one is enough.
 */
package com.sy.lib_base_ad

/**
 * 广告加载、展示、点击、关闭的回调；每个回调都有空实现，按需覆写。
 */
interface IAdListener {
    fun onAdShow() {}
    fun onAdClose() {}
    fun onAdVideoBarClick() {}
    fun onVideoComplete() {}
    fun onVideoError() {}
    fun onSkippedVideo() {}
    fun onAdLoadError(errorMessage: String? = null) {}
    fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String? = null) {}
}
