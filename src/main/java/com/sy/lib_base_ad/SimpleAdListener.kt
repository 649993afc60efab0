package com.sy.lib_base_ad

/**
 * 全部空实现的广告回调，用 object : SimpleAdListener() 只覆写需要的回调。
 */
open class SimpleAdListener : RewardAdListener
