package com.zaltabex.libbasecoreui.baseswitch

import com.google.gson.Gson
import com.zaltabex.libbasecoreui.baseswitch.data.CustomDataEntity
import com.zaltabex.libbasecoreui.baseswitch.data.IncentiveModeConfig
import com.zaltabex.libbasecoreui.baseswitch.data.SwitchV2Config
import com.zaltabex.libbasecoreui.baseswitch.data.SwitchV3Config
import com.zaltabex.libbasecoreui.baseswitch.data.SwitchV4Config
import com.zaltabex.libbasecoreui.baseswitch.data.VipTemplateSwitch
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import org.json.JSONObject

/**
 * 线上开关：请求（经 SwitchRequest）、解析并保存应答，再回调；以及读取保存的开关。
 *
 * The ad-config answers are {"code":200,"msg":"","data":"<Base64 AES/ECB ciphertext>"}; "data" is
 * decrypted with SwitchRequest.decryptECB into the JSON of SwitchV2Config/V3/V4. The listener gets
 * onSuccess(decrypted JSON) only after it is parsed and saved; any other code, an empty or
 * unreadable "data" or a network error gives onFailed. Readers use the last saved v2 answer, or
 * the defaults of SwitchV2Config when there is none.
 */
object SwitchKeyUtils {
    private const val KEY_SWITCH_V2 = "KEY_SWITCH_V2"
    private const val KEY_CUSTOM_VALUE = "KEY_CUSTOM_VALUE"
    private const val TOPON_VARIABLE = "topon"

    private val gson = Gson()

    @Volatile
    private var v2Config: SwitchV2Config? = null

    /** v2 开关 */
    @JvmStatic
    fun getSwitchKey(timestamp: Long, nonce: String, appId: String, channel: String, listener: BaseCallBackListener<String>) {
        SwitchRequest.getSwitchKey(timestamp, nonce, appId, channel, ParseListener(listener) { saveV2(it) })
    }

    /** v3 开关：广告模式与各广告位id */
    @JvmStatic
    fun getV3SwitchKey(versionCode: Int, timestamp: Long, nonce: String, appId: String, channel: String, listener: BaseCallBackListener<String>) {
        SwitchRequest.getV3AdSwitch(versionCode, timestamp, nonce, appId, channel, ParseListener(listener) { json ->
            val config = gson.fromJson(json, SwitchV3Config::class.java)
            SwitchKeyV3Helper.adModeConfig = config.ad_mode
            SwitchKeyV3Helper.adTypeConfig = config.ad_type
            config.ad_type?.let {
                SwitchKeyV3Helper.saveAdAppIdV3(it.appId ?: "")
                SwitchKeyV3Helper.saveSplashIdV3(it.openScreenId ?: "")
                SwitchKeyV3Helper.saveBannerIdV3(it.bannerId ?: "")
                SwitchKeyV3Helper.saveInsertHalfIdV3(it.newInsertHalfScreenId ?: "")
                SwitchKeyV3Helper.saveInsertFullIdV3(it.newInsertFullScreenId ?: "")
                SwitchKeyV3Helper.saveRewardIdV3(it.incentiveVideoId ?: "")
                SwitchKeyV3Helper.savInfoFlowIdV3(it.imformationID ?: "")
            }
            SwitchKeyV3Helper.saveAdSwitch(config.ad_switch == 1)
        })
    }

    /** v4 开关：广告总开关与各广告位配置 */
    @JvmStatic
    fun getV4SwitchKey(versionCode: Int, timestamp: Long, nonce: String, appId: String, channel: String, oaid: String, listener: BaseCallBackListener<String>) {
        SwitchRequest.getV4AdSwitch(versionCode, timestamp, nonce, appId, channel, oaid, ParseListener(listener) { json ->
            val config = gson.fromJson(json, SwitchV4Config::class.java)
            SwitchKeyV4Helper.saveAdTypeConfigs(config.configs)
            SwitchKeyV4Helper.saveAdSwitch(config.ad_switch == 1)
        })
    }

    /**
     * TopOn 的Key: api/variable-list?q=topon answers {"code":200,"data":{"list":[{"key":"topon","val":"<app key>"}]}}
     * (not encrypted). A non-blank "topon" value is saved, then onSuccess(answer); none gives onFailed.
     */
    @JvmStatic
    fun getV4TopOnKey(timestamp: Long, nonce: String, appId: String, listener: BaseCallBackListener<String>) {
        SwitchRequest.getTopOnAdSwitch(timestamp, nonce, appId, ParseListener(listener, encrypted = false) { answer ->
            val list = JSONObject(answer).getJSONObject("data").getJSONArray("list")
            val appKey = (0 until list.length()).map { list.getJSONObject(it) }
                .firstOrNull { it.optString("key") == TOPON_VARIABLE }?.optString("val")
            check(!appKey.isNullOrBlank()) { "no topon key" }
            SwitchKeyV4Helper.saveToponAppkey(appKey)
        })
    }

    private fun saveV2(json: String) {
        val config = gson.fromJson(json, SwitchV2Config::class.java)
        MmkvUtils.save(KEY_SWITCH_V2, json)
        // Read by CustomSwitchUtil (MmkvUtils.getList).
        MmkvUtils.save(KEY_CUSTOM_VALUE, gson.toJson(config.custom ?: emptyList<CustomDataEntity>()))
        v2Config = config
    }

    private fun v2(): SwitchV2Config {
        v2Config?.let { return it }
        val saved = runCatching { gson.fromJson(MmkvUtils.get(KEY_SWITCH_V2, ""), SwitchV2Config::class.java) }.getOrNull()
        return (saved ?: SwitchV2Config()).also { v2Config = it }
    }

    /** 付费开关：true 时功能按次数/会员收费 */
    @JvmStatic
    fun getPayStatus(): Boolean = v2().pay_status == 1

    @JvmStatic
    fun getAdStatus(): Boolean = v2().ad_status == 1

    /** channel is a Channel name; the answer's keys are upper case. */
    @JvmStatic
    fun getChannelUploadSwitch(channel: String): Boolean = v2().channel_upload?.get(channel.uppercase()) == 1

    @JvmStatic
    fun getCustomList(): List<CustomDataEntity> = v2().custom ?: emptyList()

    /** Free uses of the function at position; 0 when the answer names none. */
    @JvmStatic
    fun getFunFreeTime(position: Int): Int = v2().fun_free_time?.get(position.toString()) ?: 0

    @JvmStatic
    fun getHideFunctionStatus(): Boolean = v2().hide_function == 1

    @JvmStatic
    fun getIncentiveModeConfig(): IncentiveModeConfig = v2().incentive ?: IncentiveModeConfig()

    /** 1 = 都支持, 2 = 只支持微信, 3 = 只支持支付宝 */
    @JvmStatic
    fun getPayChannelType(): Int = v2().pay_channel_type

    /** pay_template is null when the answer names no template. */
    @JvmStatic
    fun getVipTemplateSwitch(): VipTemplateSwitch = v2().vip_template ?: VipTemplateSwitch()

    @JvmStatic
    fun getWechatPayType(): Int = v2().wechat_pay_type

    /** Decrypts (unless encrypted is false), parses and saves the answer before passing it on. */
    private class ParseListener(
        private val listener: BaseCallBackListener<String>,
        private val encrypted: Boolean = true,
        private val save: (String) -> Unit,
    ) : BaseCallBackListener<String> {
        override fun onHandlerStart() = listener.onHandlerStart()

        override fun onSuccess(data: String?) {
            val result = try {
                val answer = JSONObject(data ?: "")
                check(answer.optInt("code") == 200) { "code ${answer.optInt("code")} ${answer.optString("msg")}" }
                val json = if (encrypted) SwitchRequest.decryptECB(answer.optString("data")) else data!!
                check(json.isNotEmpty()) { "empty data" }
                save(json)
                json
            } catch (e: Exception) {
                listener.onFailed(e.toString())
                return
            }
            listener.onSuccess(result)
        }

        override fun onFailed(error: String?) = listener.onFailed(error)
    }
}
