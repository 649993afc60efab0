/*
 * Entry point that gates a banner load on SDK initialisation and the shared tag-based load check.
 * It then reuses or creates one AdBannerManager per tag and starts its load.
 */
package com.sy.lib_topon_ad.banner

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.checkCanLoadAdByTag
import com.sy.lib_topon_ad.adConfig
import com.sy.lib_topon_ad.checkSDKInit
import com.sy.lib_topon_ad.toast

/**
 *根据Tag存储对应广告位的bannerManager
 */
val bannerManagerMap = mutableMapOf<String, AdBannerManager>()

/**
 * 加载banner
 * 根据tag存储对应的bannerManager
 */
fun ComponentActivity.loadBannerAd(
        isUseInsideJudge: Boolean,//是否启用内置判断是否能够广告的逻辑
        adSwitchStatus: Boolean, //广告开关状态
        isVip: Boolean,//是否是VIP
        bannerId: String?,//广告位id
        bannerContainer: FrameLayout,//banner的容器
        tag: String?,//标签，标记当前banner加载操作的来源，确定唯一一个广告
        adListener: IAdListener?// 广告加载、关闭、显示等状态的回调
) {
    val mTag = tag ?: "LoadBanner"//标签为空就用默认标签
    if (!checkSDKInit("banner", adListener)){return}
    // The interval falls back to 180 when adConfig or its intervalTime is null.
    checkCanLoadAdByTag(
            this,
            isUseInsideJudge,
            adSwitchStatus,
            isVip,
            mTag,"banner",
            false,
            adConfig?.intervalTime?:180
    ) { canLoad, errorCode, errorMessege ->
        if (!canLoad) {
            toast("后台配置参数不符合显示banner ，时间间隔改小点试试")
            adListener?.onAdLoadError(errorMessege)
            adListener?.onAdLoadError(errorCode, errorMessege)
            return@checkCanLoadAdByTag
        }
        // A manager is created only for a tag that is not yet in the map. While it exists, later
        // calls with the same tag keep its original container, listener and bannerId and only
        // reload. A null bannerId falls back to adConfig.bannerId.
        if (!bannerManagerMap.containsKey(mTag)) {
            bannerManagerMap.put(
                    mTag, AdBannerManager(
                    this,
                    bannerContainer,
                    bannerId ?: adConfig?.bannerId,
                    adListener,
                    mTag,
                    adConfig?.bannerDpWidth,
                    adConfig?.bannerDpHeight)
            )
        }
        bannerManagerMap[mTag]?.loadBannerAd()
    }
}
