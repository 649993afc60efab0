/*
 * Exposes the module's TopOn ad functions through one object whose methods are all @JvmStatic, so
 * Java can call AdShowUtils.loadRewardAd(...) directly without going through INSTANCE. Each method
 * only forwards its arguments. SDK setup and config access go to package-level functions and
 * properties. Each ad kind goes to a ComponentActivity extension imported from its own subpackage.
 * The object keeps no state of its own: init status, config and debug platform all live at package
 * level, and the preload methods read the config at call time.
 */
package com.sy.lib_topon_ad

import android.app.Application
import android.widget.FrameLayout

import androidx.activity.ComponentActivity

import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.RewardAdListener
import com.sy.lib_base_ad.SplashAdListener
import com.sy.lib_base_ad.TopOnNetworkPlatform
import com.sy.lib_topon_ad.banner.loadBannerAd
import com.sy.lib_topon_ad.flow.loadFlowAd
import com.sy.lib_topon_ad.flow.preLoadFlowAd
import com.sy.lib_topon_ad.full.loadFullAd
import com.sy.lib_topon_ad.interstitial.loadInterstitialAd
import com.sy.lib_topon_ad.interstitial.preLoadInsertAd
import com.sy.lib_topon_ad.reward.loadRewardAd
import com.sy.lib_topon_ad.reward.preLoadRewardAd
import com.sy.lib_topon_ad.splash.loadSplashAd

/**
 * Each ad kind has overloads that grow from a short form to the full argument list. The shorter
 * forms fill the missing gating flags with false and the placement id with null before handing
 * off. A change to an extension's signature must therefore be carried into every overload for that
 * kind.
 */
object AdShowUtils {

    @JvmStatic
    fun initTopOnSdk(
        application: Application,
        adConfig: AdConfig,
        buildDebug: Boolean,
        testToast: Boolean,
        initSdkState: ((Boolean) -> Unit)? = null
    ) {
        // Fully qualified because Kotlin resolves an unqualified call here to this member itself,
        // since members win over top-level functions of the same name, and it would recurse
        // without end.
        com.sy.lib_topon_ad.initTopOnSdk(application, adConfig, buildDebug, testToast, initSdkState)
    }

    /**
     * Returns the package-level flag as it is at the moment of the call; nothing here waits for
     * initialisation to finish.
     */
    @JvmStatic
    fun checkATSdkInit(): Boolean {
        return com.sy.lib_topon_ad.atSdkInit
    }

    /**
     * Overwrites the package-level value, so the last call wins.
     */
    @JvmStatic
    fun setDebuggerPlatform(platform: TopOnNetworkPlatform) {
        com.sy.lib_topon_ad.topOnNetworkPlatform = platform
    }

    /**
     * Returns the package-level config, which is nullable; callers must handle null.
     */
    @JvmStatic
    fun getAdConfig(): AdConfig? {
        return com.sy.lib_topon_ad.adConfig
    }

    /**
     * Unlike the other loaders, splash takes no gating flags, id or tag, only the container that
     * receives the ad and the listener.
     */
    @JvmStatic
    fun loadSplashAd(
        activity: ComponentActivity,
        adContainer: FrameLayout,
        splashAdListener: SplashAdListener?
    ) {
        activity.loadSplashAd(
            adContainer,
            splashAdListener
        )
    }

    /**
     * Short form, traced as an example: loadInterstitialAd(act, "home", l) becomes
     * act.loadInterstitialAd(false, false, false, null, "home", l).
     */
    @JvmStatic
    fun loadInterstitialAd(
        activity: ComponentActivity,
        tag: String?,
        adListener: IAdListener?
    ) {
        activity.loadInterstitialAd(false, false, false, null, tag, adListener)
    }

    @JvmStatic
    fun loadInterstitialAd(
        activity: ComponentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        tag: String?,
        adListener: IAdListener?
    ) {
        activity.loadInterstitialAd(isUseInsideJudge, adSwitchStatus, isVip, null, tag, adListener)
    }

    @JvmStatic
    fun loadInterstitialAd(
        activity: ComponentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        interactionId: String?,
        tag: String?,
        adListener: IAdListener?
    ) {
        // The order is flags, then id, then tag, then listener. The id and tag are both String?,
        // so swapping them would compile but pass the wrong value.
        activity.loadInterstitialAd(
            isUseInsideJudge, adSwitchStatus, isVip, interactionId, tag, adListener
        )
    }

    @JvmStatic
    fun preLoadInsertAd(activity: ComponentActivity) {
        // Reads the package-level adConfig, since the object has only a getAdConfig function and
        // no adConfig member. If the config or its interactionId is null, the one array entry
        // becomes an empty string and the call still goes ahead.
        activity.preLoadInsertAd(
            arrayOf(adConfig?.interactionId ?: "")
        )
    }

    @JvmStatic
    fun loadFullAd(
        activity: ComponentActivity,
        tag: String?,
        adListener: IAdListener?
    ) {
        // Same defaults as the short interstitial form: false for each flag and null for fullId.
        activity.loadFullAd(
            false, false, false, null, tag, adListener
        )
    }

    @JvmStatic
    fun loadFullAd(
        activity: ComponentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        tag: String?,
        adListener: IAdListener?
    ) {
        activity.loadFullAd(
            isUseInsideJudge, adSwitchStatus, isVip, null, tag, adListener
        )
    }

    @JvmStatic
    fun loadFullAd(
        activity: ComponentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        fullId: String?,
        tag: String?,
        adListener: IAdListener?
    ) {
        activity.loadFullAd(
            isUseInsideJudge, adSwitchStatus, isVip, fullId, tag, adListener
        )
    }

    @JvmStatic
    fun loadRewardAd(
        activity: ComponentActivity,
        tag: String?,
        adListener: RewardAdListener?
    ) {
        // Besides the flags and rewardId, both the user id and the user data go as null.
        activity.loadRewardAd(
            false,
            false,
            false,
            null,
            tag,
            null,
            null,
            adListener
        )
    }

    /**
     * userId is non-null here but nullable in the longer overloads, so this is the one form that
     * makes a caller supply it.
     */
    @JvmStatic
    fun loadRewardAd(
        activity: ComponentActivity,
        tag: String?,
        userId: String,
        userData: String?,
        adListener: RewardAdListener?
    ) {
        activity.loadRewardAd(
            false,
            false,
            false,
            null,
            tag,
            userId,
            userData,
            adListener
        )
    }

    @JvmStatic
    fun loadRewardAd(
        activity: ComponentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        tag: String?,
        adListener: RewardAdListener?
    ) {
        activity.loadRewardAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            null,
            tag,
            null,
            null,
            adListener
        )
    }

    @JvmStatic
    fun loadRewardAd(
        activity: ComponentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        rewardId: String?,
        tag: String?,
        userId: String?,
        userData: String?,
        adListener: RewardAdListener?
    ) {
        activity.loadRewardAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            rewardId,
            tag,
            userId,
            userData,
            adListener
        )
    }

    @JvmStatic
    fun loadRewardAd(
        activity: ComponentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        rewardId: String?,
        tag: String?,
        userId: String?,
        userData: String?,
        adListener: RewardAdListener?,
        ignoreIntervalTime: Boolean
    ) {
        // ignoreIntervalTime is passed by name, so every other reward overload leaves it at the
        // extension's default. Only this overload lets a caller set it.
        activity.loadRewardAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            rewardId,
            tag,
            userId,
            userData,
            adListener,
            ignoreIntervalTime = ignoreIntervalTime
        )
    }

    @JvmStatic
    fun preLoadRewardAd(activity: ComponentActivity) {
        // Uses the config's rewardVideoId with the same empty-string fallback as preLoadInsertAd;
        // the two trailing arguments go as null.
        activity.preLoadRewardAd(
            arrayOf(adConfig?.rewardVideoId ?: ""), null, null
        )
    }

    @JvmStatic
    fun loadBannerAd(
        activity: ComponentActivity,
        bannerContainer: FrameLayout,
        tag: String?,
        adListener: IAdListener?
    ) {
        // The container sits after the null bannerId and before the tag in the extension call.
        // Keep this order when adding overloads, because the id and tag are both String?.
        activity.loadBannerAd(
            false,
            false,
            false,
            null,
            bannerContainer,
            tag,
            adListener
        )
    }

    @JvmStatic
    fun loadBannerAd(
        activity: ComponentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        bannerContainer: FrameLayout,
        tag: String?,
        adListener: IAdListener?
    ) {
        activity.loadBannerAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            null,
            bannerContainer,
            tag,
            adListener
        )
    }

    @JvmStatic
    fun loadBannerAd(
        activity: ComponentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        bannerId: String?,
        bannerContainer: FrameLayout,
        tag: String?,
        adListener: IAdListener?
    ) {
        activity.loadBannerAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            bannerId,
            bannerContainer,
            tag,
            adListener
        )
    }

    /**
     * Flow ads take a container like banners, and the short form fills the flags and flowId the
     * same way.
     */
    @JvmStatic
    fun loadFlowAd(
        activity: ComponentActivity,
        flowContainer: FrameLayout,
        tag: String?,
        adListener: IAdListener?
    ) {
        activity.loadFlowAd(
            false,
            false,
            false,
            null,
            flowContainer,
            tag,
            adListener
        )
    }

    @JvmStatic
    fun loadFlowAd(
        activity: ComponentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        flowContainer: FrameLayout,
        tag: String?,
        adListener: IAdListener?
    ) {
        activity.loadFlowAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            null,
            flowContainer,
            tag,
            adListener
        )
    }

    @JvmStatic
    fun loadFlowAd(
        activity: ComponentActivity,
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        flowId: String?,
        flowContainer: FrameLayout,
        tag: String?,
        adListener: IAdListener?
    ) {
        activity.loadFlowAd(
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            flowId,
            flowContainer,
            tag,
            adListener
        )
    }

    @JvmStatic
    fun preLoadFlowAd(
        activity: ComponentActivity,
        flowContainer: FrameLayout,
        tag: String? = null
    ) {
        // Unlike the other preloads, the flow id goes as a single string rather than an array, and
        // it comes after the container. A null config or id still falls back to an empty string.
        activity.preLoadFlowAd(
            flowContainer,
            adConfig?.informationFlowId ?: "",
            tag
        )
    }

}
