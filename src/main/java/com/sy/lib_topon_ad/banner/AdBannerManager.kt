/*
 * Loads a TopOn banner into a caller-supplied container and relays its events to an IAdListener.
 * The constructor registers the manager as an observer of the activity's lifecycle. loadBannerAd
 * builds a fresh ATBannerView, sizes it, swaps it into the container and starts loading, while
 * eventListener forwards show, click, close and failure callbacks. On ON_DESTROY the banner is
 * released and the manager removes its own entry from bannerManagerMap.
 */
package com.sy.lib_topon_ad.banner

import android.content.Context
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.banner.api.ATBannerExListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.blankj.utilcode.util.SizeUtils
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_topon_ad.log
import com.sy.lib_topon_ad.toast

//管理类，内部类实现监听
class AdBannerManager(
        private val activity: ComponentActivity,
        private val bannerContainer: FrameLayout,
        private val bannerId: String?,
        private val adListener: IAdListener?,
        private val tag: String?,
        private val bannerDpWidth: Int? = null,
        private val bannerDpHeight: Int? = null
) : LifecycleEventObserver {

    private val logTag = "banner广告"

    init {
        // Registering here ties cleanup to the activity, so the banner is released on ON_DESTROY
        // even if the caller never calls releaseAd.
        activity.lifecycle.addObserver(this)
    }

    fun loadBannerAd() {

        // A null or empty id ends the load before any view is created, and both onAdLoadError
        // overloads are called.
        if (bannerId.isNullOrEmpty()) {
            log("lib_top-on_ad", "loadBannerAd: ${logTag}ID为空，不加载$logTag")
            toast("${logTag}ID为空")
            adListener?.onAdLoadError("${logTag}ID为空，不加载${logTag}")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}ID为空，不加载${logTag}")
            return
        }

        log("lib_top-on_ad", "loadBannerAd: 首次加载$logTag")
        val mTguBanner = ATBannerView(activity)
        mTguBanner.placementId = bannerId
        val finalBannerWidth: Int
        val finalBannerHeight:Int
        // The custom size is used only when width and height are both given and positive. The dp
        // values are converted to pixels for localExtra, while the log below prints the dp values.
        if (bannerDpWidth  != null && bannerDpWidth>0 && bannerDpHeight != null && bannerDpHeight>0) {
            finalBannerWidth = bannerDpWidth
            finalBannerHeight = bannerDpHeight

            val map = mapOf(
                    "key_width" to SizeUtils.dp2px(finalBannerWidth.toFloat()),
                    "key_height" to SizeUtils.dp2px(finalBannerHeight.toFloat())
            )
            mTguBanner.localExtra = map
        } else {
            //未传banner宽高时，宽度取屏幕宽度，高度取宽度的75/300（即4:1）
            finalBannerWidth = activity.resources.displayMetrics.widthPixels
            // Integer arithmetic: a 1080 px wide screen gives 1080 * 75 / 300 = 270 px. These
            // values are already pixels, so no dp conversion is done.
            finalBannerHeight = (finalBannerWidth) * 75 / 300
            val map = mapOf(
                    "key_width" to finalBannerWidth,
                    "key_height" to finalBannerHeight
            )
            mTguBanner.localExtra = map
        }

        log("lib_top-on_ad","banner宽高：${finalBannerWidth},${finalBannerHeight}")

        // Destroys the banner from any earlier call and empties the container before the new
        // banner is added, so repeated loads do not stack banners.
        bannerView?.destroy()
        bannerContainer.removeAllViews()
        bannerContainer.addView(mTguBanner)
        mTguBanner.setBannerAdListener(eventListener)
        mTguBanner.loadAd()
        bannerView = mTguBanner
    }

    /**
     * Holds the banner from the latest load. It is replaced by the next load or cleared by
     * releaseAd.
     */
    var bannerView: ATBannerView? = null
        private set

    private val eventListener = object : ATBannerExListener {


        override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?) {
            log("lib_top-on_ad", "onDownloadConfirm: ${logTag}下载二次弹窗")

        }

        override fun onBannerLoaded() {
            log("lib_top-on_ad", "onBannerLoaded: ${logTag}加载完成")
        }

        override fun onBannerFailed(error: AdError?) {
            log("lib_top-on_ad", "onBannerFailed: ${logTag}加载失败${error?.fullErrorInfo}")
            toast("$logTag 加载错误 ${error?.code}  ${error?.fullErrorInfo}")

            adListener?.onAdLoadError("${logTag}加载失败${error?.fullErrorInfo}")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载失败${error?.fullErrorInfo}")
        }

        override fun onBannerClicked(adInfo: ATAdInfo?) {
            log("lib_top-on_ad", "onBannerClicked: ${logTag}点击")
            adListener?.onAdVideoBarClick()
        }

        override fun onBannerShow(adInfo: ATAdInfo?) {
            log("lib_top-on_ad", "onBannerShow: ${logTag}展示")
            toast("$logTag 加载成功")
            adListener?.onAdShow()
        }

        override fun onBannerClose(adInfo: ATAdInfo?) {
            log("lib_top-on_ad", "onBannerClose: ${logTag}关闭")
            // Only the container is cleared here. The ATBannerView stays in bannerView until
            // releaseAd or the next load destroys it.
            bannerContainer.removeAllViews()
            adListener?.onAdClose()
        }

        override fun onBannerAutoRefreshFail(adError: AdError?) {

        }

        override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {

        }

        override fun onDeeplinkCallback(isRefresh: Boolean, adInfo: ATAdInfo?, isSuccess: Boolean) {

        }
    }

    /**
     *释放广告
     */
    fun releaseAd() {
        bannerContainer.removeAllViews()
        bannerView?.destroy()
        bannerView = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            log("lib_top-on_ad", "onStateChanged: ${logTag}ON_DESTROY")
            releaseAd()
            // Removing the tag lets the next load with this tag build a new manager bound to the
            // current activity and container, instead of reusing this one.
            bannerManagerMap.remove(tag)
            activity.lifecycle.removeObserver(this)
        }
    }
}
