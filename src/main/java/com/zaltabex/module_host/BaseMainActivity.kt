/*
 * Base activity that wires ads into the main screen. onCreate preloads ads, shows the splash ad
 * and runs the startup checks. Each onResume then requests an interstitial and, if a subclass
 * supplies a container, a banner. Both go through AdShowHelper with the user's VIP flag and the V3
 * ad switch.
 */
package com.zaltabex.module_host

import android.os.Bundle
import android.widget.FrameLayout
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_user.network.repository.RefundRepository
import com.sy.module_ad_switch_manager.AdShowHelper
import com.sy.module_ad_switch_manager.AdSwitchManger

/**
 * @desc: 广告接入方式
 */

open class BaseMainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //预加载广告
        AdSwitchManger.preloadAds(this)
        //显示开屏广告
        AdSwitchManger.showSplashEye(this)
        //检查app是否更新
        checkAppUpdate()
        RefundRepository.showRefundTipDialog(this)
        //绑定手机号
        UserInfoUtils.getInstance().checkOrBindPhone()
        //打开app
        BaseApplication.getApplication().onOpen()
    }

    override fun onResume() {
        super.onResume()
        //显示插屏广告
        val isVip = UserInfoUtils.getInstance().isVip
        val adSwitch = SwitchKeyV3Helper.getAdSwitch()
        AdShowHelper.showInsertAd(isVip, adSwitch, this, "NewInteractionAdTag", null)
        //显示Banner广告
        val adBannerView = adBannerView()
        if (adBannerView != null) {
            AdShowHelper.showBannerAd(isVip, adSwitch, this, adBannerView, "NewBannerAdTag")
        }
    }

    /**
     * Subclasses override this to return the banner container; the default null skips the banner
     * ad in onResume.
     */
    open fun adBannerView(): FrameLayout? {
        return null
    }

}
