/*
 * Builds one HTTP client on first use and returns it as a call factory, next to a JSON setup that
 * drops unknown keys, replaces invalid values with defaults and leaves out null fields.
 */
package com.zaltabex.module_user.network.di

import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/** The HTTP client and JSON setup shared by UserNetwork and BackgroundNetwork. */
object RetrofitDiModule {
    /**
     * The client is built once through lazy, so every okHttpCallFactory call returns the same
     * instance.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
            .build()
    }

    fun okHttpCallFactory(): Call.Factory = client

    fun providesNetworkJson(): Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        explicitNulls = false
    }
}
