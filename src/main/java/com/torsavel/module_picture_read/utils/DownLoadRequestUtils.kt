/*
 * Builds one lazily created, shared Retrofit service for download requests against the storage
 * host. The instance getter creates the object under a lock on first access. init then wires an
 * OkHttp client, with body-level logging and 15-second timeouts, to a default Gson converter.
 */
package com.torsavel.module_picture_read.utils

import com.zaltabex.lib_net.LoggingInterceptor
import com.torsavel.module_picture_read.api.DownLoadService

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DownLoadRequestUtils {
    companion object {
        private const val BASE_URL = "http://ss.bscstorage.com/" //使用oss存储域名
        @JvmStatic
        val instance: DownLoadRequestUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DownLoadRequestUtils()
        }
    }

    /**
     * Assigned once in init, so every access through instance reaches the same service.
     */
    var downLoadService: DownLoadService
    private fun createClientBuilder(): OkHttpClient.Builder {
        val interceptor = HttpLoggingInterceptor(LoggingInterceptor())
        // At BODY level, headers and full request and response bodies are logged through the given
        // LoggingInterceptor.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder().readTimeout(15000, TimeUnit.MILLISECONDS).connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(interceptor)
    }

    init {
        downLoadService = Retrofit.Builder().client(
            createClientBuilder().build()
        ).addConverterFactory(GsonConverterFactory.create()).baseUrl(BASE_URL).build()
            .create(DownLoadService::class.java)
    }
}
