/*
 * Provides the fallback ad setup and the TopOn init that both outcomes of the v4 switch use.
 * initDefaultAdData first tries the init from whatever ids SwitchKeyV3Helper can supply. It then
 * emits returns(false) into the launcher view model's _v4Switch, so anything waiting on that flow
 * moves on even though the switch request failed.
 */
package com.zaltabex.module_host.utils

import android.app.Application
import android.content.Context

import com.sy.lib_base_ad.AdConfig
import com.sy.lib_topon_ad.AdShowUtils
import com.sy.module_ad_switch_manager.AdSwitchManger
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.constants.AppConfigInfo

/**
 * 打底广告：没有可用的v4开关时，用本地保存的广告id（上次的开关应答）初始化广告SDK，然后发布v4状态（Fail）。
 */
class DefaultAdUtils private constructor() {

    companion object {
        /**
         * With SYNCHRONIZED, concurrent first calls to getInstance still build only one instance.
         */
        private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DefaultAdUtils() }

        @JvmStatic
        fun getInstance(): DefaultAdUtils = INSTANCE
    }

    suspend fun initDefaultAdData(viewModel: LauncherViewModel, context: Context) {
        initTopOnSdk(context)
        // The emit happens after initTopOnSdk whether or not the init returned early for a missing
        // id or key, so the state is published in every case.
        viewModel._v4Switch.emit(viewModel.returns(false))
    }
}

/**
 * Inits TopOn with the ad ids of SwitchKeyV3Helper (memory, else saved) and the saved TopOn key;
 * does nothing while either the app id or the key is missing.
 */
internal fun initTopOnSdk(context: Context) {
    val appId = SwitchKeyV3Helper.getAdAppIdV3()
    val appKey = SwitchKeyV3Helper.getLocalToponAppkey()
    // isNullOrBlank rejects null, an empty string and whitespace alike. When either value is
    // rejected, AdShowUtils is never called.
    if (appId.isNullOrBlank() || appKey.isNullOrBlank()) return
    val adConfig = AdConfig(
        appId = appId,
        appKey = appKey,
        splashId = SwitchKeyV3Helper.getSplashIdV3(),
        bannerId = SwitchKeyV3Helper.getBannerIdV3(),
        interactionId = SwitchKeyV3Helper.getInsertHalfIdV3(),
        fullScreenVideoId = SwitchKeyV3Helper.getFullScreenVideoIdV3(),
        rewardVideoId = SwitchKeyV3Helper.getRewardIdV3(),
        informationFlowId = SwitchKeyV3Helper.getInfoFlowIdV3(),
    )
    // The application context is cast to Application, so the SDK keeps no reference to an activity
    // passed in as context.
    AdShowUtils.initTopOnSdk(
        context.applicationContext as Application, adConfig, AppConfigInfo.APP_DEBUG, AdSwitchManger.testToast
    )
}
