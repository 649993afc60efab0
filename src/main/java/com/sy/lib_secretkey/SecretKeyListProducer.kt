/*
 * Fetches a key list from a server and stores each entry on the application, using
 * SecretkeyUtils.initSecretKeyList so that a successful load is not repeated. produce runs inside
 * a producer scope, sends that flag as its single value and then closes the channel.
 */
package com.sy.lib_secretkey

import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.zaltabex.libbasecoreui.baseswitch.GeneratorUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object SecretKeyListProducer {

    /**
     * Loads the key list from the server once and stores every entry locally,
     * then sends whether the keys are available and closes the channel.
     * The list comes from baseUrl, or without one from the key admin server.
     */
    suspend fun produce(scope: ProducerScope<Boolean>, baseUrl: String? = null) {
        // If an earlier call already succeeded, no request is made and true is sent straight away.
        if (!SecretkeyUtils.initSecretKeyList) {
            try {
                val application: Application? = Utils.getApp()
                val timestamp = System.currentTimeMillis()
                // The timestamp and nonce go into the request together with the package name.
                val nonce = GeneratorUtil.randomSequence(32)
                val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BASIC
                }
                // Read and connect each time out after 15 seconds (15 * 1000 ms).
                val okHttpClient = OkHttpClient.Builder()
                    .readTimeout(15 * 1000L, TimeUnit.MILLISECONDS)
                    .connectTimeout(15 * 1000L, TimeUnit.MILLISECONDS)
                    .addInterceptor(httpLoggingInterceptor)
                    .build()
                val retrofit: Retrofit = Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl ?: "https://secret-admin.example/")
                    .build()
                val secretKeyService: KeyService = retrofit.create(KeyService::class.java)
                val entity: SecretKeyEntity =
                    secretKeyService.getSecretKeyList(AppUtils.getAppPackageName(), timestamp, nonce!!)
                LogUtils.d("服务器获取秘钥列表: 成功 ${entity.data.list.size}")
                for (bean in entity.data.list) {
                    application!!.saveValueByKey(bean.key, bean.`val`)
                }
                // This is set only after every entry is saved, so any exception on the way leaves
                // it false.
                SecretkeyUtils.initSecretKeyList = true
            } catch (e: Throwable) {
                // Any failure in the network call, the parsing or the saving is logged and not
                // rethrown, so a later call tries again.
                SecretkeyUtils.initSecretKeyList = false
                LogUtils.d("服务器获取秘钥列表: 失败 ${e.message}")
            }
        }
        scope.trySend(SecretkeyUtils.initSecretKeyList)
        // Closing the channel after the one send ends the flow, and awaitClose then returns at
        // once because the channel is already closed.
        scope.channel.close()
        scope.awaitClose { }
    }
}
