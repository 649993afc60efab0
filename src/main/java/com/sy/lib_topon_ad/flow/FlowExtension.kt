/*
 * Keeps one AdFlowManager per tag in flowManagerMap and drives it from two Activity extensions.
 * preLoadFlowAd creates the manager if needed and preloads. loadFlowAd first requires SDK init and
 * a passing checkCanLoadAdByTag result, then creates or reuses the manager, attaches the listener
 * and loads. Both default the tag to "LoadFlow", so calls without a tag share one manager.
 */
package com.sy.lib_topon_ad.flow

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.checkCanLoadAdByTag
import com.sy.lib_topon_ad.adConfig
import com.sy.lib_topon_ad.checkSDKInit
import com.sy.lib_topon_ad.toast

/**
 * The first call for a tag fixes the container and ad id. Later calls with that tag reuse the
 * stored manager, and their flowContainer and flowId are not used.
 */
internal val flowManagerMap: MutableMap<String, AdFlowManager> = mutableMapOf()

/**
 * 显示信息流广告
 */
fun ComponentActivity.loadFlowAd(
    isUseInsideJudge: Boolean,
    adSwitchStatus: Boolean,
    isVip: Boolean,
    flowId: String?,
    flowContainer: FrameLayout,
    tag: String?,
    adListener: IAdListener?
) {
    val loadTag = tag?:"LoadFlow"
    if (!checkSDKInit("信息流",adListener)) return
    //时间间隔控制显示的频率
    val interval = adConfig?.intervalTime ?:180
    checkCanLoadAdByTag(this,isUseInsideJudge,adSwitchStatus,isVip,loadTag, "信息流",false,interval){ isCanLoad, errorEnum, msg ->
        if (!isCanLoad) {
            toast("后台配置参数不符合显示信息流 ，时间间隔改小点试试")
            adListener?.onAdLoadError(msg)
            // Both error overloads fire: the message-only one and the one carrying the errorEnum
            // from the checker.
            adListener?.onAdLoadError(errorEnum,msg)
            return@checkCanLoadAdByTag
        }
        if (!flowManagerMap.containsKey(loadTag)){
            flowManagerMap[loadTag] = AdFlowManager(this, flowContainer,flowId ?:adConfig?.informationFlowId,loadTag)
        }
        flowManagerMap[loadTag]?.apply {
            setAdListener(adListener)//针对已经预加载完毕的，这里仍然可以前赋值监听，最大化监听
            loadFlowAd()
        }
    }
}

/**
 * @param tag 是自己业务逻辑上的分级，用来做不同的广告，对应不同的代码位置的id
 */
fun ComponentActivity.preLoadFlowAd(flowContainer: FrameLayout, flowId: String?, tag: String? =null) {
    val loadTag = tag?:"LoadFlow"
    if (!flowManagerMap.containsKey(loadTag)){
        flowManagerMap[loadTag] = AdFlowManager(this, flowContainer,flowId ?:adConfig?.informationFlowId,loadTag)
    }
    flowManagerMap[loadTag]?.preLoad()
}
