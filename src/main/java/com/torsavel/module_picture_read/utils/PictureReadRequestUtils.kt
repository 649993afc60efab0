package com.torsavel.module_picture_read.utils

import com.zaltabex.lib_net.LoggingInterceptor
import com.hjq.gson.factory.GsonFactory
import com.torsavel.module_picture_read.api.PictureReadService

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides one shared Retrofit service for the picture-read API, created lazily under a lock the
 * first time instance is read. It uses the same OkHttp setup as the download helper, with
 * body-level logging and 15-second read and connect timeouts. JSON is parsed with the shared Gson
 * from GsonFactory instead of a default one.
 */
class PictureReadRequestUtils {
    companion object {
        //涉及到静态资源时使用静态资源域名
        private const val BASE_URL = "http://static.app-host.example/api/v1/"
        @JvmStatic
        val instance: PictureReadRequestUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PictureReadRequestUtils()
        }
    }

    /**
     * Set once in init; callers reach it through instance.pictureReadService.
     */
    var pictureReadService: PictureReadService
    private fun createClientBuilder(): OkHttpClient.Builder {
        val interceptor = HttpLoggingInterceptor(LoggingInterceptor())
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // The timeouts are given in milliseconds, so 15000 means 15 seconds each for read and
        // connect.
        return OkHttpClient.Builder().readTimeout(15000, TimeUnit.MILLISECONDS).connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(interceptor)
    }

    /**
     * The base URL ends with a path segment and a slash, so relative endpoint paths in
     * PictureReadService resolve under it, while paths that start with a slash would drop that
     * segment.
     */
    init {
        pictureReadService = Retrofit.Builder().client(
            createClientBuilder().build()
        ).addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson())).baseUrl(BASE_URL).build()
            .create(PictureReadService::class.java)
    }
}
