/*
 * Chooses the ad platform from switch configuration, initialises the matching SDK, and routes
 * preloading and information-flow ads. initAdSdk reads adType() and the configured IDs on every
 * call, so it follows whatever the switch helper currently returns. preloadAds checks the ad
 * switch and VIP status first, and preloads only after initAdSdk reports success. The String.toast
 * extension gates debug toasts on testToast, which is also handed to the TopOn SDK at init.
 */
package com.sy.module_ad_switch_manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.IncentiveMode
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.sy.lib_topon_ad.AdShowUtils as TopOnAdShowUtils
import com.zenvatro.lib_kuaishou_ad.AdShowUtils as KsAdShowUtils
import com.zenvatro.libgdtad.AdShowUtils as GdtAdShowUtils

/**
 * With testToast left at its default of false, this call does nothing.
 */
fun String.toast() {
    if (AdSwitchManger.testToast) {
        ToastUtils.showShort(this)
    }
}

/**
 * 广告平台的选择、SDK初始化、预加载与激励模式配置。平台由后台配置的 AdType 决定，
 * 没有对应实现的类型（含未下发配置时的 0）按 TopOn 处理。
 */
object AdSwitchManger {
    private const val TAG = "AdSwitchManger"

    /** 测试时弹出广告状态的 toast */
    var testToast = false

    /** 激励模式配置，启动时由开关配置设置，未设置时为不开启 */
    var incentiveMode = IncentiveMode()

    /**
     * Success of KsAdShowUtils.init is tracked in this flag. If init returns false the flag stays
     * false, and the next initAdSdk call tries again.
     */
    private var ksSdkInit = false

    /** 当前广告平台（AdType 的值） */
    @JvmStatic
    fun adType(): Int = SwitchKeyV3Helper.getAdType()

    /**
     * 按当前广告平台初始化SDK（已初始化则跳过），广告参数取自开关配置；返回SDK是否可用。
     */
    @JvmStatic
    fun initAdSdk(context: Context): Boolean {
        val application = context.applicationContext as Application
        val appId = SwitchKeyV3Helper.getAdAppIdV3()
        return when (adType()) {
            AdType.ADTYPE_GDT -> {
                // Skipped when the SDK is already initialised or no app ID is configured. In
                // either case the result comes from the SDK's own init state, so a missing appId
                // returns false unless an earlier call succeeded.
                if (!GdtAdShowUtils.isSdkInit() && !appId.isNullOrEmpty()) {
                    val config = GdtAdShowUtils.AdConfigBuilder()
                        .setAdAppId(appId)
                        .setSplashId(SwitchKeyV3Helper.getSplashIdV3())
                        .setBannerId(SwitchKeyV3Helper.getBannerIdV3())
                        .setInteractionExpressId(SwitchKeyV3Helper.getInsertHalfIdV3())
                        .setRewardVideoId(SwitchKeyV3Helper.getRewardIdV3())
                        .setFlowrId(SwitchKeyV3Helper.getInfoFlowIdV3())
                        .build()
                    GdtAdShowUtils.init(application, config) { Log.d(TAG, "优量汇初始化: $it") }
                }
                GdtAdShowUtils.isSdkInit()
            }
            AdType.ADTYPE_KS -> {
                if (!ksSdkInit && !appId.isNullOrEmpty()) {
                    ksSdkInit = KsAdShowUtils.init(application, appId)
                }
                ksSdkInit
            }
            else -> {
                val appKey = SwitchKeyV3Helper.getLocalToponAppkey()
                // TopOn also needs the locally stored app key. If either the app ID or the app key
                // is missing, nothing is initialised and checkATSdkInit alone decides the result.
                if (!TopOnAdShowUtils.checkATSdkInit() && !appId.isNullOrEmpty() && !appKey.isNullOrEmpty()) {
                    val config = AdConfig(
                        appId = appId,
                        appKey = appKey,
                        splashId = SwitchKeyV3Helper.getSplashIdV3(),
                        bannerId = SwitchKeyV3Helper.getBannerIdV3(),
                        interactionId = SwitchKeyV3Helper.getInsertHalfIdV3(),
                        fullScreenVideoId = SwitchKeyV3Helper.getFullScreenVideoIdV3(),
                        rewardVideoId = SwitchKeyV3Helper.getRewardIdV3(),
                        informationFlowId = SwitchKeyV3Helper.getInfoFlowIdV3(),
                    )
                    TopOnAdShowUtils.initTopOnSdk(application, config, AppConfigInfo.APP_DEBUG, testToast)
                }
                TopOnAdShowUtils.checkATSdkInit()
            }
        }
    }

    /**
     * 主页启动时：广告开关打开且非VIP时初始化SDK，并预加载插屏与激励视频（TopOn）。
     */
    fun preloadAds(activity: Activity) {
        // These checks run before initAdSdk, so a closed switch or a VIP user never triggers SDK
        // initialisation from here.
        if (!SwitchKeyV3Helper.getAdSwitch() || UserInfoUtils.getInstance().isVip) {
            Log.d(TAG, "preloadAds: 广告开关关闭或VIP用户，不预加载广告")
            return
        }
        if (!initAdSdk(activity)) {
            Log.d(TAG, "preloadAds: 广告SDK不可用，不预加载广告")
            return
        }
        // Preloading happens only when AdShowHelper.isTopOn() holds and the activity is a
        // ComponentActivity. For other platforms, a successful init is all this method does.
        if (AdShowHelper.isTopOn() && activity is ComponentActivity) {
            TopOnAdShowUtils.preLoadInsertAd(activity)
            TopOnAdShowUtils.preLoadRewardAd(activity)
        }
    }

    /**
     * 开屏点睛：TopOn 开屏关闭时不给点睛视图（AdSplashManager 不保留 ATSplashAdExtraInfo），其他平台没有开屏实现，
     * 所以主页没有要接续展示的点睛广告，只记录。
     */
    fun showSplashEye(activity: Activity) {
        Log.d(TAG, "showSplashEye: ${activity.localClassName} 没有开屏点睛广告")
    }

    /**
     * 在容器中显示信息流广告（Java 调用）；页面已不在时不加载。
     */
    @JvmStatic
    fun loadInformationFlowAd(
        isUseInsideJudge: Boolean,
        adStatus: Boolean,
        isVip: Boolean,
        activity: FragmentActivity?,
        tag: String,
        container: FrameLayout
    ) {
        // A null activity returns silently. With isUseInsideJudge the call goes to
        // AdShowHelper.showInformationAd; otherwise TopOn's loadFlowAd is called directly with the
        // given status and VIP flags.
        if (activity == null) return
        if (isUseInsideJudge) {
            AdShowHelper.showInformationAd(isVip, adStatus, activity, container, tag, null)
        } else {
            TopOnAdShowUtils.loadFlowAd(activity, false, adStatus, isVip, container, tag, null)
        }
    }
}
