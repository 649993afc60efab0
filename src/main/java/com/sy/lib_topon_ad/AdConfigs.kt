package com.sy.lib_topon_ad

import com.sy.lib_base_ad.AdConfig

/** 当前广告参数（未初始化时为 null） */
fun getAdConfig(): AdConfig? = adConfig
