package com.zenvatro.module_play_video.data.remote.videoapi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zenvatro.module_play_video.data.remote.model.VideoCategoryEntity
import com.zenvatro.module_play_video.data.remote.model.VideoResponseListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The video server's requests: playlists by pid, playlists of a category, an episode's play URL. Each answers
 * {code, msg, data}; the callback runs on the main thread while the owner lives (onHandlerStart first).
 */
object VideoPlayList {
    private const val BASE_URL = "https://video.app.example/video/"
    private val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build()
    private val gson = Gson()

    fun getVideoList(owner: LifecycleOwner, videoType: Int, pid: String, pageSize: Int, callBack: BaseCallBackListener<VideoResponseListEntity>) {
        request(owner, "playlist", mapOf("type" to videoType, "pid" to pid, "page_size" to pageSize), VideoResponseListEntity::class.java, callBack)
    }

    fun getRealVideoPath(owner: LifecycleOwner, videoType: Int, vid: String, callBack: BaseCallBackListener<String>) {
        request(owner, "play_url", mapOf("type" to videoType, "vid" to vid), String::class.java, callBack)
    }

    fun getCategoryVideos(owner: LifecycleOwner, categoryId: String, callBack: BaseCallBackListener<List<VideoCategoryEntity>>) {
        request(owner, "category", mapOf("category_id" to categoryId), object : TypeToken<List<VideoCategoryEntity>>() {}.type, callBack)
    }

    private fun <T> request(owner: LifecycleOwner, path: String, query: Map<String, Any>, type: Type, callBack: BaseCallBackListener<T>) {
        callBack.onHandlerStart()
        owner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    val url = (BASE_URL + path).toHttpUrl().newBuilder()
                        .apply { query.forEach { (k, v) -> addQueryParameter(k, v.toString()) } }.build()
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        val body = gson.fromJson(response.body?.string(), JsonObject::class.java)
                        if (body?.get("code")?.asInt != 200) error(body?.get("msg")?.asString ?: "网络请求失败(${response.code})")
                        gson.fromJson<T>(body.get("data"), type)
                    }
                }
            }
            result.onSuccess { callBack.onSuccess(it) }.onFailure { callBack.onFailed(it.message ?: "网络请求失败") }
        }
    }
}
