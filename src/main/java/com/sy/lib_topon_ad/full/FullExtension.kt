/*
 * Gates full-screen ads through SDK init and checkCanLoadAdByTag. It then creates or reuses the
 * AdFullManager for the tag in fullAdManagerMap and asks it to load, and the manager shows the ad
 * once it has loaded.
 */
package com.sy.lib_topon_ad.full

import androidx.activity.ComponentActivity
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.checkCanLoadAdByTag
import com.sy.lib_topon_ad.adConfig
import com.sy.lib_topon_ad.checkSDKInit
import com.sy.lib_topon_ad.toast

/**
 * AdFullManager removes its own entry when its activity is destroyed. While an entry exists, a
 * later call with the same tag keeps the first call's fullId and adListener.
 */
internal val fullAdManagerMap = mutableMapOf<String, AdFullManager>()
/**
 * @param isUseInsideJudge 是否使用本sdk内部判定
 * @param adSwitchStatus 控制开关
 */
fun ComponentActivity.loadFullAd(
    isUseInsideJudge: Boolean,
    adSwitchStatus: Boolean,
    isVip: Boolean,
    fullId: String?,
    tag: String?,
    adListener: IAdListener?
) {
    val loadTag = tag?:"LoadFullVideo"
    if (!checkSDKInit("全屏",adListener)) return
    //时间间隔控制显示的频率
    val interval = adConfig?.intervalTime ?:180
    checkCanLoadAdByTag(this,isUseInsideJudge,adSwitchStatus,isVip,loadTag, "全屏",false,interval){ isCanLoad, errorEnum, msg ->
        if (!isCanLoad) {
            toast("后台配置参数不符合显示全屏 ，时间间隔改小点试试")
            adListener?.onAdLoadError(msg)
            // The error code comes from the constant AD_UNSATISFIED_SHOW, not from the checker's
            // errorEnum.
            adListener?.onAdLoadError(AdErrorEnum.AD_UNSATISFIED_SHOW,msg)
            return@checkCanLoadAdByTag
        }
        if (!fullAdManagerMap.containsKey(loadTag)){
            fullAdManagerMap[loadTag] = AdFullManager(this,fullId?: adConfig?.fullScreenVideoId,adListener,loadTag)
        }
        fullAdManagerMap[loadTag]?.loadInterstitialAd()
    }
}
