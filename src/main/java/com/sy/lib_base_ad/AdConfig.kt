package com.sy.lib_base_ad

/**
 * TopOn 广告参数：应用 appId/appKey 与各广告位 id，intervalTime 为同一广告位两次加载的最小间隔（秒）。
 */
data class AdConfig(
    val appId: String,
    val appKey: String,
    val splashId: String? = null,
    val splashConfig: String? = null,
    val bannerId: String? = null,
    val bannerDpWidth: Int? = null,
    val bannerDpHeight: Int? = null,
    val interactionId: String? = null,
    val fullScreenVideoId: String? = null,
    val rewardVideoId: String? = null,
    val informationFlowId: String? = null,
    val intervalTime: Int? = null,
)
