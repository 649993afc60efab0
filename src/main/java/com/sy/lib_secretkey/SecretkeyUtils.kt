/*
 * Fetches a key list from a server and serves single values by key, by two routes. The flow route
 * starts a callbackFlow driven by SecretKeyListProducer. Each result it emits switches collection
 * to the app's DataStore, which streams the stored value for a key, decoded by JniUtils, with a
 * default when the key is absent. The deprecated callback route builds its own Retrofit client on
 * each call and decodes every entry of the response. It reports a list or a failure through
 * BaseCallBackListener, and getSecretkey adds key lookup and a default on top.
 */
package com.sy.lib_secretkey

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.wobiancao.ndkjnidemo.ndk.JniUtils
import com.zaltabex.libbasecoreui.baseswitch.GeneratorUtil
import com.zaltabex.libbasecoreui.baseswitch.KeyService
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object SecretkeyUtils {
    /**
     * Base URL used by the no-argument initSecretKeyList and by getSecretkeyList.
     */
    private const val BASE_SWITCH_KEY_URL: String = "https://keyserver.example/"


    /**
     * Starts the fetch with the built-in base URL.
     */
    @JvmStatic
    fun Application.initSecretKeyList() {
        initSecretKeyList(BASE_SWITCH_KEY_URL)
    }

    /**
     * Launches the fetch in a new SupervisorJob scope on Dispatchers.IO that is tied to no
     * lifecycle, so it keeps running after the caller returns and nothing here cancels it.
     */
    @JvmStatic
    fun Application.initSecretKeyList(baseUrl: String) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // The Boolean result is only logged; readers of values use getSecretValueByKey.
            initSecretKeyListFlow(baseUrl).collect {
                LogUtils.d("获取秘钥列表结果: $it")
            }
        }
    }

    internal var initSecretKeyList = false

    // 获取秘钥列表存入DataStore（已成功过则不再请求）,发送一次结果后关闭
    private fun initSecretKeyListFlow(baseUrl: String? = null): Flow<Boolean> = callbackFlow {
        // getSecretValueByKey passes no baseUrl, so the producer receives null here.
        SecretKeyListProducer.produce(this, baseUrl)
    }

    /**
     * Returns a cold flow in which each collection runs initSecretKeyListFlow first.
     */
    fun getSecretValueByKey(key: String, defaultValue: String): Flow<String> {
        val context = Utils.getApp()
        // The Boolean from the init flow is ignored, so the DataStore is read whether the fetch
        // succeeded or not. DataStore data emits again on each change, so callers get updates
        // rather than a single value.
        return initSecretKeyListFlow().flatMapConcat {
            // If decode returns null for a snapshot, nothing is emitted for it, so a default that
            // cannot be decoded produces no value.
            SecretValueMapNotNullFlow(SecretValueMapFlow(context.dataStore.data, key, defaultValue))
        }
    }

    /**
     * Collection runs in lifecycleScope and stops when that scope is cancelled. The callback runs
     * on the main thread for each value, including later DataStore changes.
     */
    @JvmStatic
    fun LifecycleOwner.getSecretValueByKey(key: String, defaultValue: String, resultCallBack: (String) -> Unit) {
        lifecycleScope.launch {
            getSecretValueByKey(
                key = key,
                defaultValue = defaultValue
            ).collectLatest { resultCallBack(it) }
        }
    }

    /**
     * Splits on '/' and drops trailing empty pieces. For example, "a/b//" gives [a, b], "/a" gives
     * ["", a], and "" gives an empty array.
     */
    @JvmStatic
    fun formatKey(valueStr: String): Array<String> {
        return Regex("/").split(valueStr, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    /**
     * 从服务端获取秘钥列表
     */
    @Deprecated(message = "请使用initSecretKeyList和getSecretValueByKey")
    @JvmStatic
    fun getSecretkeyList(baseCallBackListener: BaseCallBackListener<List<SecretKeyBean>>) {
        // onHandlerStart fires synchronously, before any network work.
        baseCallBackListener.onHandlerStart()
        val time = System.currentTimeMillis()
        val str = GeneratorUtil.randomSequence(32)

        // A new client and service are built on every call, with 15-second read and connect
        // timeouts and request and response lines logged at BASIC level.
        val client: OkHttpClient = OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
                .build()
        val keyService: KeyService = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_SWITCH_KEY_URL)
                .build()
                .create(KeyService::class.java)

        // The package name, the current time in milliseconds and a random 32-character string go
        // with the request.
        val call: Call<ResponseBody> = keyService.getSecretKeys(
                AppUtils.getAppPackageName(),
                time,
                str!!
        )
        // enqueue returns at once, and the callbacks below run on Retrofit's callback executor,
        // which on Android is the main thread.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val secretKeyList: MutableList<SecretKeyBean> = ArrayList()
                        // A null body or JSON that does not match SecretKeyEntity throws here, and
                        // the catch below reports that through onFailed.
                        val result: String = response.body()!!.string()
                        val secretKeyEntity: SecretKeyEntity = GsonUtils.fromJson(result, SecretKeyEntity::class.java)
                        val keyBeans: List<SecretKeyBean> = secretKeyEntity.data.list
                        // Each entry is copied with its val passed through JniUtils.decode, and no
                        // entry is skipped, so the list matches the response in size and order.
                        for (keyBean in keyBeans) {
                            secretKeyList.add(
                                keyBean.newInstance(
                                    `val` = JniUtils.decode(keyBean.`val`)
                                )
                            )
                        }
                        // An empty list after a successful response counts as a failure, so
                        // getSecretkey falls back to its default.
                        if (secretKeyList.isEmpty()) {
                            baseCallBackListener.onFailed("秘钥列表为空")
                            LogUtils.d("获取秘钥列表为空: ")
                        } else {
                            baseCallBackListener.onSuccess(secretKeyList)
                            LogUtils.d("解析秘钥列表成功: " + secretKeyList.size)
                        }
                    } else {
                        // A non-2xx status is reported as failure without reading the body.
                        LogUtils.d("响应服务器失败: ")
                        baseCallBackListener.onFailed("响应服务器失败")
                    }
                } catch (e: Exception) {
                    // This also catches anything thrown by the listener's own onSuccess, in which
                    // case onFailed follows an onSuccess.
                    LogUtils.d(
                            """
                             获取秘钥列表: 异常${e.message}
                            """.trimIndent()
                    )
                    baseCallBackListener.onFailed(
                            """
                             获取秘钥列表: 异常 ${e.message}
                            """.trimIndent()
                    )
                    e.printStackTrace()
                }
            }

            // Runs on network errors such as a timeout or no connection, where no response was
            // received.
            override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
                LogUtils.d(
                        """
                         获取秘钥: 失败${e.message}
                        """.trimIndent()
                )
                baseCallBackListener.onFailed(
                        """
                         获取秘钥: 失败${e.message}
                        """.trimIndent()
                )
            }
        })
    }



    /**
     * 获取秘钥,优先从服务端获取
     * @param defaultSecretKey 默认秘钥
     * @param keyName 秘钥名
     * @param baseCallBackListener 回调
     */
    @Deprecated(message = "请使用initSecretKeyList和getSecretValueByKey")
    @JvmStatic
    fun getSecretkey(defaultSecretKey: String, keyName: String?, baseCallBackListener: BaseCallBackListener<String>) {
        // Forwards onHandlerStart and turns every list failure into the decoded default, so the
        // outer listener is never sent onFailed from here.
        getSecretkeyList(object : BaseCallBackListener<List<SecretKeyBean>> {
            override fun onSuccess(data: List<SecretKeyBean>) {
                for (secretKeyBean in data) {
                    // TextUtils.equals accepts nulls, so a null keyName matches only a bean whose
                    // key is null; the first match wins.
                    if (TextUtils.equals(secretKeyBean.key, keyName)) {
                        // The value was already decoded in getSecretkeyList, so it is passed on as
                        // is.
                        baseCallBackListener.onSuccess(secretKeyBean.`val`)
                        LogUtils.d("获取秘钥: 服务端")
                        return
                    }
                }
                // 服务端没有该秘钥: 默认值
                handleSecretkey(defaultSecretKey, baseCallBackListener)
            }

            override fun onFailed(error: String) {
                handleSecretkey(defaultSecretKey, baseCallBackListener)
                LogUtils.d("获取秘钥: 默认值")
            }

            override fun onHandlerStart() {
                baseCallBackListener.onHandlerStart()
            }
        })

    }

    /**
     * The default is decoded here, so both the server and fallback paths hand decoded strings to
     * onSuccess.
     */
    private fun handleSecretkey(secreteStr: String, baseCallBackListener: BaseCallBackListener<String>) {
        baseCallBackListener.onSuccess(JniUtils.decode(secreteStr))
    }



}
