package com.zaltabex.libbasecoreui.baseswitch.data

import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig

/**
 * Decrypted "data" of the v2 switch answer (api/ad-config-v2). Every field has a default, so a
 * missing field reads as: pay on, ads off, no free uses, both pay channels.
 */
data class SwitchV2Config(
    /** 1 = purchases/VIP gating on. */
    val pay_status: Int = 1,
    /** 1 = ads shown. */
    val ad_status: Int = 0,
    /** 1 = WeChat and Alipay, 2 = WeChat only, 3 = Alipay only. */
    val pay_channel_type: Int = 1,
    /** 2 = WeChat pay without the app's own WeChat ids (mini program). */
    val wechat_pay_type: Int = 1,
    /** 1 = hide the functions a channel may not show. */
    val hide_function: Int = 0,
    /** Free uses per function position ("1", "2", ...). */
    val fun_free_time: Map<String, Int>? = null,
    /** Attribution upload per vendor channel (OPPO, VIVO, XIAOMI, HUAWEI, HONOR), 1 = on. */
    val channel_upload: Map<String, Int>? = null,
    /** Free-form switches (title/content). */
    val custom: List<CustomDataEntity>? = null,
    val incentive: IncentiveModeConfig? = null,
    val vip_template: VipTemplateSwitch? = null,
)

/** Incentive (reward-ad) mode; incentiveSwitch is an IncentiveModeType code. */
data class IncentiveModeConfig(
    val incentiveSwitch: Int = 0,
    val incentiveTimes: Int = 0,
    val incentiveStartSwitch: Int = 0,
)

/** The VIP page template to fetch; null = no template. */
data class VipTemplateSwitch(val pay_template: Int? = null)

/** Decrypted "data" of the v3 answer (api/ad-config-v3). */
data class SwitchV3Config(
    val ad_switch: Int = 0,
    val ad_mode: AdModeConfig? = null,
    val ad_type: AdTypeConfig? = null,
)

/** Decrypted "data" of the v4 answer ({api|api-test}/ad-config-v4). */
data class SwitchV4Config(
    val ad_switch: Int = 0,
    val configs: List<AdTypeConfig>? = null,
)
