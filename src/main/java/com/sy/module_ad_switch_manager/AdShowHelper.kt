/*
 * Routes every ad request to the platform that AdSwitchManger.adType() names: GDT, KS, or TopOn
 * for any other value. For TopOn the switch, VIP and interval checks are left to the TopOn helpers
 * by passing isUseInsideJudge as true. For GDT and KS, canLoad runs the same checkCanLoadAdByTag
 * rule here first, and an ad kind the platform lacks ends in an AD_UNSATISFIED_SHOW error only
 * after that check passes. payEvent and adEvent put dialogs in front of paid or ad-backed
 * features. adEvent's incentive mode keeps its count in the two mutable fields, which live as long
 * as this object.
 */
package com.sy.module_ad_switch_manager

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.IncentiveModeType
import com.sy.lib_base_ad.RewardAdListener
import com.sy.lib_base_ad.SplashAdListener
import com.sy.lib_base_ad.checkCanLoadAdByTag
import com.sy.module_ad_switch_manager.databinding.DialogIncentiveModeTipBinding
import com.sy.module_ad_switch_manager.databinding.DialogPopupConfigBinding
import com.sy.module_ad_switch_manager.listener.IPayEventCallback
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zenvatro.libgdtad.AdFeedManager
import com.sy.lib_topon_ad.AdShowUtils as TopOnAdShowUtils
import com.zenvatro.lib_kuaishou_ad.AdShowUtils as KsAdShowUtils
import com.zenvatro.libgdtad.AdShowUtils as GdtAdShowUtils

/**
 * 各类广告的统一入口：开关、VIP与间隔的判断都在这里（加载时 isUseInsideJudge = true），再按广告平台分发；
 * 以及付费功能弹窗（payEvent）与按位置的广告功能（adEvent，含激励模式）。
 */
object AdShowHelper {
    /** 激励模式下本轮已免费使用的次数，看完激励视频后清零 */
    var incentiveCount = 0

    /** 激励模式下本轮是否已点击过功能，看完激励视频后重置 */
    var incentiveModeFirstClick = false

    /** 同一广告位两次加载的最小间隔（秒），与 TopOn 未配置时相同 */
    private const val DEFAULT_INTERVAL = 180

    /**
     * Every type other than GDT and KS counts as TopOn, including values not listed here.
     */
    internal fun isTopOn() = AdSwitchManger.adType().let { it != AdType.ADTYPE_GDT && it != AdType.ADTYPE_KS }

    /** 非 TopOn 平台的加载判断，与 TopOn 的规则相同；不能加载时回调两种错误 */
    private fun canLoad(activity: ComponentActivity, isVip: Boolean, adSwitch: Boolean, tag: String, adName: String, ignoreInterval: Boolean, listener: IAdListener?): Boolean {
        var result = false
        checkCanLoadAdByTag(activity, true, adSwitch, isVip, tag, adName, ignoreInterval, DEFAULT_INTERVAL) { can, code, msg ->
            result = can
            if (!can) {
                listener?.onAdLoadError(msg)
                listener?.onAdLoadError(code, msg)
            }
        }
        return result
    }

    /**
     * 开屏广告：开关关闭、VIP用户或平台没有开屏实现时直接 jumpToMain。
     */
    fun showSplashAd(adSwitch: Boolean, activity: ComponentActivity, container: FrameLayout, listener: SplashAdListener) {
        // The VIP state is read from UserInfoUtils rather than passed in as in the other methods.
        // GDT and KS always go straight to main, since only TopOn is given a container here.
        if (!adSwitch || UserInfoUtils.getInstance().isVip || !isTopOn()) {
            listener.jumpToMain()
            return
        }
        TopOnAdShowUtils.loadSplashAd(activity, container, listener)
    }

    @JvmOverloads
    fun showBannerAd(isVip: Boolean, adSwitch: Boolean, activity: ComponentActivity, container: FrameLayout, tag: String, listener: IAdListener? = null) {
        if (!isTopOn()) {
            // The missing-banner error is sent only when the check passes. When the check fails,
            // canLoad has already reported its own reason, so the listener never gets both.
            if (canLoad(activity, isVip, adSwitch, tag, "banner", false, listener)) {
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW, "该广告平台没有banner广告")
            }
            return
        }
        TopOnAdShowUtils.loadBannerAd(activity, true, adSwitch, isVip, container, tag, listener)
    }

    fun showInformationAd(isVip: Boolean, adSwitch: Boolean, activity: ComponentActivity, container: FrameLayout, tag: String, listener: IAdListener?) {
        // GDT feed ads need a FragmentActivity. On a plain ComponentActivity, GDT falls through to
        // the branch below and gets the missing-feed error.
        if (AdSwitchManger.adType() == AdType.ADTYPE_GDT && activity is FragmentActivity) {
            if (!canLoad(activity, isVip, adSwitch, tag, "信息流", false, listener)) return
            // The feed id comes from GDT's config and is null when that config is absent.
            val feedManager = AdFeedManager(activity, GdtAdShowUtils.getAdConfig()?.flowrId, object : GdtAdShowUtils.AdCloseListener {
                override fun onAdError() {
                    listener?.onAdLoadError("信息流广告加载失败")
                    listener?.onAdLoadError(AdErrorEnum.AD_ERROR, "信息流广告加载失败")
                }

                override fun onAdClose() {
                    // The container is cleared before the listener hears onAdClose, so the host
                    // sees it empty in that callback.
                    container.removeAllViews()
                    listener?.onAdClose()
                }
            })
            // The feed manager is attached to the activity lifecycle before the first refresh, so
            // it follows the activity from the first load on.
            activity.lifecycle.addObserver(feedManager)
            feedManager.refreshAd(container)
            return
        }
        if (!isTopOn()) {
            if (canLoad(activity, isVip, adSwitch, tag, "信息流", false, listener)) {
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW, "该广告平台没有信息流广告")
            }
            return
        }
        TopOnAdShowUtils.loadFlowAd(activity, true, adSwitch, isVip, container, tag, listener)
    }

    fun showInsertAd(isVip: Boolean, adSwitch: Boolean, activity: ComponentActivity, tag: String, listener: IAdListener?) {
        if (!isTopOn()) {
            if (canLoad(activity, isVip, adSwitch, tag, "插屏", false, listener)) {
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW, "该广告平台没有插屏广告")
            }
            return
        }
        TopOnAdShowUtils.loadInterstitialAd(activity, true, adSwitch, isVip, tag, listener)
    }

    fun showFullAd(isVip: Boolean, adSwitch: Boolean, activity: ComponentActivity, listener: IAdListener?) {
        // GDT and KS always use the fixed tag LoadFullVideo, so every full-screen caller shares
        // one interval record. TopOn is passed null in that place.
        when (AdSwitchManger.adType()) {
            AdType.ADTYPE_KS -> if (canLoad(activity, isVip, adSwitch, "LoadFullVideo", "全屏", false, listener)) {
                KsAdShowUtils.showFullScreenVideoAd(activity, SwitchKeyV3Helper.getFullScreenVideoIdV3(), KsFullScreenAdListener(listener))
            }
            AdType.ADTYPE_GDT -> if (canLoad(activity, isVip, adSwitch, "LoadFullVideo", "全屏", false, listener)) {
                listener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW, "该广告平台没有全屏广告")
            }
            else -> TopOnAdShowUtils.loadFullAd(activity, true, adSwitch, isVip, null, listener)
        }
    }

    /** 激励视频由用户主动观看，不受间隔限制 */
    fun showRewardAd(isVip: Boolean, adSwitch: Boolean, activity: ComponentActivity, listener: RewardAdListener?) {
        // The tag is null, so GDT and KS fall back to LoadReward while TopOn receives null.
        rewardAd(isVip, adSwitch, activity, null, listener, true)
    }

    /** 激励视频按平台分发；ignoreInterval 为用户主动选择观看时不受间隔限制 */
    private fun rewardAd(isVip: Boolean, adSwitch: Boolean, activity: ComponentActivity, tag: String?, listener: RewardAdListener?, ignoreInterval: Boolean) {
        when (AdSwitchManger.adType()) {
            // For example, tag null on GDT checks under LoadReward; tag "PayEventReward" checks
            // under that name.
            AdType.ADTYPE_GDT -> if (canLoad(activity, isVip, adSwitch, tag ?: "LoadReward", "激励视频", ignoreInterval, listener)) {
                GdtAdShowUtils.showRewardAd(activity, GdtRewardAdListener(listener))
            }
            AdType.ADTYPE_KS -> if (canLoad(activity, isVip, adSwitch, tag ?: "LoadReward", "激励视频", ignoreInterval, listener)) {
                KsAdShowUtils.showRewardAd(activity, SwitchKeyV3Helper.getRewardIdV3(), KsRewardAdListener(listener))
            }
            else -> TopOnAdShowUtils.loadRewardAd(activity, true, adSwitch, isVip, null, tag, null, null, listener, ignoreInterval)
        }
    }

    /**
     * 付费功能：不需付费（付费开关关闭）或VIP时直接执行；否则弹窗选择开通会员或看激励视频（广告开关打开时才有），
     * 看激励视频的结果回调 rewardListener。
     */
    fun payEvent(payStatus: Boolean, isVip: Boolean, activity: ComponentActivity, rewardListener: RewardAdListener?, callback: IPayEventCallback?) {
        // When payment is off or the user is VIP, the feature runs at once and no dialog is built.
        if (!payStatus || isVip) {
            callback?.onNormalExecute()
            return
        }
        // The reward option follows the global ad switch rather than a parameter. When the switch
        // is off the button is hidden, leaving only VIP and close.
        val adSwitch = SwitchKeyV3Helper.getAdSwitch()
        val dialog = Dialog(activity, R.style.StylePopupDialog)
        val binding = DialogPopupConfigBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        // The dialog is not cancelable, so it closes only through its four buttons, and each
        // button dismisses it before acting.
        dialog.setCancelable(false)
        binding.tvAd.isVisible = adSwitch
        binding.tvAd.setOnClickListener {
            dialog.dismiss()
            // The reward is requested under the tag PayEventReward with no interval limit. Its
            // outcome goes to rewardListener, never to callback.
            rewardAd(isVip, adSwitch, activity, "PayEventReward", rewardListener, true)
        }
        binding.tvVip.setOnClickListener {
            dialog.dismiss()
            callback?.onGotoBuyVip()
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
            callback?.onCloseDialog()
        }
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
            callback?.onCloseDialog()
        }
        dialog.show()
    }

    /**
     * 按位置（1..5）使用带广告的功能，每条路径都以 listener.onAdClose() 结束（功能随后执行），
     * 激励模式下看激励视频失败或关闭提示时除外：
     * - VIP或广告开关关闭：直接 onAdClose；
     * - 激励模式：本轮免费次数内直接 onAdClose 并计数，用完后弹提示看激励视频（INCENTIVE_PAY 时也可开通会员），
     *   看完（IncentiveModeAdListener 清零计数）后 onAdClose；
     * - 普通模式：显示该位置的插屏广告（每个位置各自计算间隔），不满足条件或加载失败时也回调 onAdClose。
     */
    fun adEvent(isVip: Boolean, adSwitch: Boolean, position: Int, activity: ComponentActivity, listener: RewardAdListener?) {
        // A VIP or a closed switch runs the feature at once and leaves incentiveCount unchanged.
        if (isVip || !adSwitch) {
            listener?.onAdClose()
            return
        }
        val mode = AdSwitchManger.incentiveMode
        if (mode.isOpenIncentive) {
            // Example: with incentiveTimes 3 and the count at 0, three calls raise it to 1, 2 and
            // 3 and run the feature each time. The fourth call finds 3 < 3 false and shows the tip
            // instead. The count is shared by all positions.
            if (incentiveCount < mode.incentiveTimes) {
                incentiveCount++
                incentiveModeFirstClick = true
                listener?.onAdClose()
            } else {
                showIncentiveTip(isVip, adSwitch, position, activity, listener)
            }
            return
        }
        // Each position gets its own tag, so position 2 checks under AdEvent2 and intervals are
        // counted per position. CloseAfterError turns a refused or failed load into onAdClose, so
        // the feature still runs.
        showInsertAd(isVip, adSwitch, activity, "AdEvent$position", CloseAfterError(listener))
    }

    private fun showIncentiveTip(isVip: Boolean, adSwitch: Boolean, position: Int, activity: ComponentActivity, listener: RewardAdListener?) {
        val mode = AdSwitchManger.incentiveMode
        val dialog = Dialog(activity, R.style.StylePopupDialog)
        val binding = DialogIncentiveModeTipBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        // isLatestDismiss controls both back-key cancel and the close icon. When it is false and
        // the mode is not INCENTIVE_PAY, the reward button is the only way out.
        dialog.setCancelable(mode.isLatestDismiss)
        // The title is formatted with incentiveTimes, the number of free uses per round.
        binding.tvTitle.text = activity.getString(R.string.ads_incentive_tip_title, mode.incentiveTimes)
        binding.tvVip.isVisible = mode.incentiveMode == IncentiveModeType.INCENTIVE_PAY
        binding.ivClose.isVisible = mode.isLatestDismiss
        binding.tvAd.setOnClickListener {
            dialog.dismiss()
            // Each position gets its own reward tag, e.g. IncentiveReward3 for position 3, and the
            // listener reaches the platform wrapped in IncentiveModeAdListener.
            rewardAd(isVip, adSwitch, activity, "IncentiveReward$position", IncentiveModeAdListener(listener), true)
        }
        binding.tvVip.setOnClickListener {
            dialog.dismiss()
            // Choosing VIP or closing the dialog never calls listener, so the feature does not run
            // on these paths.
            PublicFunction.goBuyVip()
        }
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** 转发全部回调；加载失败或不满足条件时在错误之后补一个 onAdClose，让功能照常执行 */
    private class CloseAfterError(private val listener: RewardAdListener?) : RewardAdListener {
        override fun onAdShow() { listener?.onAdShow() }
        override fun onAdClose() { listener?.onAdClose() }
        override fun onAdVideoBarClick() { listener?.onAdVideoBarClick() }
        override fun onVideoComplete() { listener?.onVideoComplete() }
        override fun onVideoError() { listener?.onVideoError() }
        override fun onSkippedVideo() { listener?.onSkippedVideo() }
        override fun onAdLoadError(errorMessage: String?) { listener?.onAdLoadError(errorMessage) }
        /**
         * Only this overload adds onAdClose. A source that calls both overloads, as the TopOn
         * interstitial check does, still yields a single close.
         */
        override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
            listener?.onAdLoadError(errorCode, errorMessage)
            listener?.onAdClose()
        }
        override fun onAdReward(rewardValue: String?, bundle: Bundle?) { listener?.onAdReward(rewardValue, bundle) }
        override fun onAdRewardAgain(rewardValue: String?, bundle: Bundle?) { listener?.onAdRewardAgain(rewardValue, bundle) }
    }
}
