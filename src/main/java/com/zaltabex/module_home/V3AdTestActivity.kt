/*
 * Wires the buttons of an ad test screen to AdShowHelper, which receives the VIP flag, the V3 ad
 * switch and this activity for every ad type: banner, information flow, splash, interstitial,
 * reward and full-screen ads, plus a payment event and five numbered ad events. onCreate inflates
 * the binding and then registers the pay button, the two ad-display groups and the numbered
 * events, in that order. The two flags testFull and testInsert are shared between the second
 * button group and onResume, so that ad type is shown again on every resume. Several flows end in
 * pickImage after an ad closes.
 */
package com.zaltabex.module_home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_home.databinding.ActivityV3adTestBinding
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.SimpleAdListener
import com.sy.lib_base_ad.SplashAdListener
import com.sy.module_ad_switch_manager.AdShowHelper

class V3AdTestActivity: AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener or onResume reads it, so every later access finds
     * it initialized.
     */
    lateinit var binding: ActivityV3adTestBinding
    /**
     * Set only by the full-screen button in initAdShow2. Once true it is never cleared, only
     * swapped against testInsert.
     */
    private var testFull = false
    /**
     * Mirror of testFull for the interstitial button; the two buttons always leave at most one of
     * the pair true.
     */
    private var testInsert = false;
    private val TAG = "V3AdTestActivity"

    /**
     * Shared listener used by the banner, information, insert and full-screen calls, including
     * those in onResume. It only shows toasts, so no follow-up action runs after these ads.
     */
    private val SimpleAdListener = object : SimpleAdListener() {
        override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
            ToastUtils.showShort("不符合广告加载条件或广告加载失败")
        }

        override fun onAdClose() {
            ToastUtils.showShort("广告关闭")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating and setting the content view must come before the init calls below, because
        // they all attach click listeners through binding.
        binding = ActivityV3adTestBinding.inflate(layoutInflater)
        this.setContentView(binding.root)

        /**
         * 开关判断在AdShowHelper内部 ，统一规范
         */
        initPayClick()

        initAdShow()
        initAdShow2()

        initClickFunction()
    }

    private fun initPayClick() {
        binding.tvNeedPay.setOnClickListener {
            // Passes the current pay status and VIP flag, read at click time rather than at
            // creation, together with listener and callback objects that each hold this activity.
            AdShowHelper.payEvent(
                SwitchKeyUtils.getPayStatus(),
                UserInfoUtils.getInstance().isVip,
                this@V3AdTestActivity,
                V3AdTestActivityInitPayAdListener(this),
                V3AdTestActivityInitPayCallback(this),
            )
        }
    }

    private fun initClickFunction() {
        //1
        binding.tvP1.setOnClickListener {
            // The five numbered handlers differ only in the integer 1 to 5 passed here. Each reads
            // the VIP flag and ad switch on every click. pickImage runs only from onAdClose, so a
            // load error ends the flow with a toast and no picker setup.
            AdShowHelper.adEvent(
                UserInfoUtils.getInstance().isVip,
                SwitchKeyV3Helper.getAdSwitch(),
                1,
                this@V3AdTestActivity,
                object : SimpleAdListener() {
                    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
                        ToastUtils.showShort("不符合广告加载条件或广告加载失败")
                    }

                    override fun onAdClose() {
                        pickImage()
                    }
                })
        }
        //2
        binding.tvP2.setOnClickListener {
            AdShowHelper.adEvent(
                UserInfoUtils.getInstance().isVip,
                SwitchKeyV3Helper.getAdSwitch(),
                2,
                this@V3AdTestActivity,
                object : SimpleAdListener() {
                    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
                        ToastUtils.showShort("不符合广告加载条件或广告加载失败")
                    }
                    override fun onAdClose() {
                        pickImage()
                    }
                })
        }
        //3
        binding.tvP3.setOnClickListener {
            AdShowHelper.adEvent(
                UserInfoUtils.getInstance().isVip,
                SwitchKeyV3Helper.getAdSwitch(),
                3,
                this@V3AdTestActivity,
                object : SimpleAdListener() {
                    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
                        ToastUtils.showShort("不符合广告加载条件或广告加载失败")
                    }
                    override fun onAdClose() {
                        pickImage()
                    }
                })
        }
        //4
        binding.tvP4.setOnClickListener {
            AdShowHelper.adEvent(
                UserInfoUtils.getInstance().isVip,
                SwitchKeyV3Helper.getAdSwitch(),
                4,
                this@V3AdTestActivity,
                object : SimpleAdListener() {
                    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
                        ToastUtils.showShort("不符合广告加载条件或广告加载失败")
                    }
                    override fun onAdClose() {
                        pickImage()
                    }
                })
        }
        //5
        binding.tvP5.setOnClickListener {
            AdShowHelper.adEvent(
                UserInfoUtils.getInstance().isVip,
                SwitchKeyV3Helper.getAdSwitch(),
                5,
                this@V3AdTestActivity,
                object : SimpleAdListener() {
                    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
                        ToastUtils.showShort("不符合广告加载条件或广告加载失败")
                    }
                    override fun onAdClose() {
                        pickImage()
                    }
                })
        }

    }

    private fun initAdShow() {
        binding.tvShowBannerAd.setOnClickListener {
            // Banner and information ads go into separate containers from the layout, and each
            // call also receives a string tag, "banner" or "flow" here.
            AdShowHelper.showBannerAd(
                UserInfoUtils.getInstance().isVip,
                SwitchKeyV3Helper.getAdSwitch(),
                this@V3AdTestActivity,
                binding.flAdBannerContainer,
                "banner",
                SimpleAdListener
            )
        }
        binding.tvShowInfoAd.setOnClickListener {
            AdShowHelper.showInformationAd(
                UserInfoUtils.getInstance().isVip,
                SwitchKeyV3Helper.getAdSwitch(),
                this@V3AdTestActivity,
                binding.flAdContainer,
                "flow",
                SimpleAdListener
            )
        }
        binding.tvShowSplashAd.setOnClickListener {
            // Unlike the other calls, the splash request receives no VIP flag, only the ad switch,
            // the activity and the splash container.
            AdShowHelper.showSplashAd(
                SwitchKeyV3Helper.getAdSwitch(),
                this@V3AdTestActivity,
                binding.flAdSplashContainer,
                object : SplashAdListener {
                    override fun onAdShow() {
                    }

                    override fun jumpToMain() {
                        // Clearing the container removes the splash view, which lets a later tap
                        // fill the same container again from empty.
                        binding.flAdSplashContainer.removeAllViews()
                        return
                    }
                })
        }
        binding.tvShowInsertAd.setOnClickListener {
            AdShowHelper.showInsertAd(
                UserInfoUtils.getInstance().isVip,
                SwitchKeyV3Helper.getAdSwitch(),
                this@V3AdTestActivity,
                "insert",
                SimpleAdListener
            )
        }
        binding.tvShowRewardAd.setOnClickListener {
            // Gets its own listener rather than the shared one, because only here is onAdReward
            // overridden, to show a toast when the reward arrives.
            AdShowHelper.showRewardAd(
                UserInfoUtils.getInstance().isVip,
                SwitchKeyV3Helper.getAdSwitch(),
                this@V3AdTestActivity,
                object : SimpleAdListener() {
                    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
                        ToastUtils.showShort("不符合广告加载条件或广告加载失败")
                    }

                    override fun onAdClose() {
                        ToastUtils.showShort("广告关闭")
                    }

                    override fun onAdReward(rewardValue: String?, bundle: Bundle?) {
                        ToastUtils.showShort("获得奖励")
                    }
                }
            )
        }
        binding.tvShowFullAd.setOnClickListener {
            AdShowHelper.showFullAd(
                UserInfoUtils.getInstance().isVip,
                SwitchKeyV3Helper.getAdSwitch(),
                this@V3AdTestActivity,
                SimpleAdListener
            )
        }
    }

    private fun initAdShow2() {
        //全屏广告，关闭后选择图片
        binding.tvShowFullAd1.setOnClickListener {
            // Setting this pair before the ad is requested makes every following onResume request
            // a full-screen ad instead of an interstitial one.
            testFull = true
            testInsert = false
            AdShowHelper.showFullAd(
                UserInfoUtils.getInstance().isVip,
                SwitchKeyV3Helper.getAdSwitch(),
                this@V3AdTestActivity,
                object : SimpleAdListener() {
                    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
                        ToastUtils.showShort("不符合广告加载条件或广告加载失败")
                    }

                    // The picker setup follows the close toast, so it only starts after the user
                    // dismisses the ad, never on a load error.
                    override fun onAdClose() {
                        ToastUtils.showShort("广告关闭")
                        pickImage()
                    }
                }
            )
        }

        //插屏广告，关闭后选择图片
        binding.tvShowInsertAd1.setOnClickListener {
            // The reverse of the full-screen button: from now on onResume repeats the interstitial
            // ad, and the full-screen repeat stops.
            testFull = false
            testInsert = true
            AdShowHelper.showInsertAd(
                UserInfoUtils.getInstance().isVip,
                SwitchKeyV3Helper.getAdSwitch(),
                this@V3AdTestActivity,
                "insert",
                object : SimpleAdListener() {
                    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
                        ToastUtils.showShort("不符合广告加载条件或广告加载失败")
                    }

                    override fun onAdClose() {
                        ToastUtils.showShort("广告关闭")
                        pickImage()
                    }
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate, so the banner and
        // information ads are requested without any button tap and again each time the screen
        // returns.
        AdShowHelper.showBannerAd(
            UserInfoUtils.getInstance().isVip,
            SwitchKeyV3Helper.getAdSwitch(),
            this@V3AdTestActivity,
            binding.flAdBannerContainer,
            "banner",
            SimpleAdListener
        )
        AdShowHelper.showInformationAd(
            UserInfoUtils.getInstance().isVip,
            SwitchKeyV3Helper.getAdSwitch(),
            this@V3AdTestActivity,
            binding.flAdContainer,
            "flow",
            SimpleAdListener
        )

        //从后台返回来的时候展示广告
        if (testInsert) {
            // Uses the shared listener, so the resume-time interstitial only toasts and, unlike
            // the button version, does not lead to pickImage.
            AdShowHelper.showInsertAd(
                UserInfoUtils.getInstance().isVip,
                SwitchKeyV3Helper.getAdSwitch(),
                this@V3AdTestActivity,
                "insert",
                SimpleAdListener
            )
        }

        // Only one of the two blocks can run on a resume, because the buttons never leave both
        // flags true.
        if (testFull) {
            AdShowHelper.showFullAd(
                UserInfoUtils.getInstance().isVip,
                SwitchKeyV3Helper.getAdSwitch(),
                this@V3AdTestActivity,
                SimpleAdListener
            )
        }
    }

    /**
     * Configures the selector for photos only, with between 1 and 9 items and no copy into private
     * storage. The listener logs the returned media list as JSON through LogUtils.
     */
    public fun pickImage() {
        PhotoSelectorBuilder.builder(this@V3AdTestActivity)
            .mode(PhotoConfig.Mode.PHOTO)
            .isCopyToPrivate(false)
            .maxCount(9)
            .minCount(1)
            .listener { mediaList ->
                LogUtils.json(mediaList)
            }
    }
}
