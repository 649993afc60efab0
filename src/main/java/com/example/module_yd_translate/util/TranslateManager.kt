package com.example.module_yd_translate.util

import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.lib_ydutil.bean.dbentity.PicTransResultBean
import com.example.lib_ydutil.bean.dbentity.SpeechTransResultBean
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean
import com.google.gson.JsonObject
import com.ll.module_youdao_api.utils.AuthV3Util
import com.google.gson.JsonParser
import com.sy.lib_secretkey.SecretkeyUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Text, photo and speech translation over the Youdao API (POST form, signType v3). Blocking: call it off the main thread.
 */
class TranslateManager private constructor() {
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    /** The result, or null when the request fails or the API answers an error code. */
    fun translate(txt: String, config: TranslateConfig): TextTransResultBean? =
        post(API_URL, txt, config)?.let { json ->
            TextTransResultBean(
                query = txt,
                result = json.getAsJsonArray("translation")?.joinToString("\n") { it.asString } ?: "",
                tSpeakUrl = json.get("tSpeakUrl")?.asString ?: "",
            )
        }

    /** 拍照翻译: the picture's text regions with their translations, and the picture with the translations on it. */
    fun translatePicture(picture: ByteArray, config: TranslateConfig): PicTransResultBean? =
        post(PIC_URL, Base64.encodeToString(picture, Base64.NO_WRAP), config, "render" to "1", "type" to "1")
            ?.let { GsonUtils.fromJson(it.toString(), PicTransResultBean::class.java) }

    /** 语音翻译: what was said (16 kHz mono 16-bit WAV) and its translation. */
    fun translateSpeech(wav: ByteArray, config: TranslateConfig): SpeechTransResultBean? =
        post(SPEECH_URL, Base64.encodeToString(wav, Base64.NO_WRAP), config, "format" to "wav", "rate" to "16000", "channel" to "1", "type" to "1")
            ?.let { GsonUtils.fromJson(it.toString(), SpeechTransResultBean::class.java) }

    /** Posts q with the languages and the v3 signature; the answer when its errorCode is "0", else null. */
    private fun post(url: String, q: String, config: TranslateConfig, vararg extra: Pair<String, String>): JsonObject? = runCatching {
        val keys = SecretkeyUtils.formatKey(runBlocking { SecretkeyUtils.getSecretValueByKey(KEY_NAME, "").first() })
        val params = hashMapOf("q" to arrayOf(q), "from" to arrayOf(config.from.code), "to" to arrayOf(config.to.code))
        extra.forEach { params[it.first] = arrayOf(it.second) }
        AuthV3Util.addAuthParams(keys[0], keys[1], params)
        val form = FormBody.Builder()
        params.forEach { (name, value) -> form.add(name, value[0]) }
        client.newCall(Request.Builder().url(url).post(form.build()).build()).execute().use { response ->
            val json = JsonParser.parseString(response.body!!.string()).asJsonObject
            if (json.get("errorCode")?.asString != "0") {
                LogUtils.d("翻译失败: ${json.get("errorCode")}")
                return@runCatching null
            }
            json
        }
    }.onFailure { LogUtils.d("翻译失败: $it") }.getOrNull()

    companion object {
        private const val API_URL = "https://openapi.youdao.com/api"
        private const val PIC_URL = "https://openapi.youdao.com/ocrtransapi"
        private const val SPEECH_URL = "https://openapi.youdao.com/speechtransapi"
        private const val KEY_NAME = "com.deepl.transfan_youdao"
        private val manager by lazy { TranslateManager() }

        @JvmStatic
        fun getInstance(): TranslateManager = manager
    }
}
