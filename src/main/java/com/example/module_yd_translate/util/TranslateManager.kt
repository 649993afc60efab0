package com.example.module_yd_translate.util

import com.blankj.utilcode.util.LogUtils
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean
import com.google.gson.JsonParser
import com.sy.lib_secretkey.SecretkeyUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Text translation over the Youdao text API (POST form, signType v3). Blocking: call it off the main thread.
 */
class TranslateManager private constructor() {
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    /** The result, or null when the request fails or the API answers an error code. */
    fun translate(txt: String, config: TranslateConfig): TextTransResultBean? = runCatching {
        val keys = SecretkeyUtils.formatKey(runBlocking { SecretkeyUtils.getSecretValueByKey(KEY_NAME, "").first() })
        val appKey = keys.getOrElse(0) { "" }
        val salt = UUID.randomUUID().toString()
        val curtime = (System.currentTimeMillis() / 1000).toString()
        val input = if (txt.length <= 20) txt else txt.take(10) + txt.length + txt.takeLast(10)
        val sign = MessageDigest.getInstance("SHA-256")
            .digest((appKey + input + salt + curtime + keys.getOrElse(1) { "" }).toByteArray())
            .joinToString("") { "%02x".format(it) }
        val form = FormBody.Builder()
            .add("q", txt).add("from", config.from.code).add("to", config.to.code)
            .add("appKey", appKey).add("salt", salt).add("curtime", curtime)
            .add("signType", "v3").add("sign", sign)
            .build()
        client.newCall(Request.Builder().url(API_URL).post(form).build()).execute().use { response ->
            val json = JsonParser.parseString(response.body!!.string()).asJsonObject
            if (json.get("errorCode")?.asString != "0") {
                LogUtils.d("翻译失败: ${json.get("errorCode")}")
                return@runCatching null
            }
            TextTransResultBean(
                query = txt,
                result = json.getAsJsonArray("translation")?.joinToString("\n") { it.asString } ?: "",
                tSpeakUrl = json.get("tSpeakUrl")?.asString ?: "",
            )
        }
    }.onFailure { LogUtils.d("翻译失败: $it") }.getOrNull()

    companion object {
        private const val API_URL = "https://openapi.youdao.com/api"
        private const val KEY_NAME = "com.deepl.transfan_youdao"
        private val manager by lazy { TranslateManager() }

        @JvmStatic
        fun getInstance(): TranslateManager = manager
    }
}
