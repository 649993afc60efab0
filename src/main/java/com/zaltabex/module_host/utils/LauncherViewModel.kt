/*
 * Fetches remote switch settings at launch through three parallel request paths (v2, v3, v4) and
 * publishes each result as a LaunchState on its own StateFlow. Each request wraps a callback-based
 * SwitchKeyUtils call in a callbackFlow. Collector classes write into the internal mutable flows,
 * and a successful v2 result also starts launcherInitData. The v4 path first checks the TopOn key.
 * If that is false, it sets up default ad data. Otherwise it waits for an OAID and then requests
 * the v4 switch.
 */
package com.zaltabex.module_host.utils

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.baseswitch.GeneratorUtil
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.upload.UmOaidUtil
import com.zaltabex.module_user.network.repository.RefundRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

class LauncherViewModel : ViewModel() {
    /**
     * Lazy, so the value is fixed on first access and every switch request from this instance
     * sends the same timestamp and nonce.
     */
    private val timestamp: Long by lazy {
        System.currentTimeMillis()
    }
    private val nonce: String by lazy {
        GeneratorUtil.randomSequence(32)
    }
    private val appId: String by lazy {
        AppConfigInfo.APPLICATION_ID
    }
    private val channel: String by lazy {
        AppConfigInfo.CHANNEL
    }

    /**
     * Internal so the collector classes can write to it; it holds Default until a result arrives,
     * then Success or Fail via returns.
     */
    internal val _v2Switch = MutableStateFlow<LaunchState>(LaunchState.Default)
    private val v2SwitchFlow = _v2Switch.asStateFlow()

    internal val _v3Switch = MutableStateFlow<LaunchState>(LaunchState.Default)
    private val v3SwitchFlow = _v3Switch.asStateFlow()

    internal val _v4Switch = MutableStateFlow<LaunchState>(LaunchState.Default)
    private val v4SwitchFlow = _v4Switch.asStateFlow()

    fun getSwitchKey(context: Context): Job = viewModelScope.launch {
        // supervisorScope stops a failure in one switch request from cancelling the other two, and
        // the returned Job completes only when all three have finished.
        supervisorScope {
            // v2开关接口
            launch {
                v2SwitchKeyFlow().collect(V2SwitchCollector(this@LauncherViewModel))
            }

            // v3开关接口
            launch {
                v3SwitchKeyFlow().collect(V3SwitchKeyCollector(this@LauncherViewModel))
            }


            // v4开关接口
            launch {
                // first() takes a single value and then cancels the callbackFlow, which runs its
                // awaitClose block.
                val topOnKeyResult = v4TopOnKeyFlow().first()
                if (!topOnKeyResult) {
                    // 初始化打底广告方案和广告id
                    withContext(Dispatchers.IO){
                        DefaultAdUtils.getInstance()
                            .initDefaultAdData(this@LauncherViewModel, context)
                    }
                    // No v4 switch request is made on this path, and this method does not set
                    // _v4Switch.
                    return@launch
                }
                // The OAID is awaited on the IO dispatcher, so the v4 request cannot start until
                // the OAID callback delivers a value.
                v4SwitchKeyFlow(withContext(Dispatchers.IO) {
                    UmOaidUtil.getOaidCallback(context).first()
                }).collect(V4SwitchCollector(this@LauncherViewModel, context))
            }
        }
    }

    internal fun v4TopOnKeyFlow(): Flow<Boolean> = callbackFlow {
        val startTime = System.currentTimeMillis()
        LogUtils.d("v4TopOnKey请求开始")
        SwitchKeyUtils.getV4TopOnKey(
            timestamp,
            nonce,
            appId,
            V4TopOnKeyCallback(startTime, this)
        )
        // awaitClose keeps the flow open until the callback closes the channel or the collector
        // cancels; without it, callbackFlow throws when the block returns.
        awaitClose { LogUtils.d("v4TopOnKeyFlow: 获取v4TopOnKey流关闭") }
    }

    internal fun v4SwitchKeyFlow(oaid: String): Flow<Boolean> = callbackFlow {
        val startTime = System.currentTimeMillis()
        LogUtils.d("v4开关请求开始")
        SwitchKeyUtils.getV4SwitchKey(
            AppConfigInfo.VERSION_CODE,
            timestamp,
            nonce,
            appId,
            this@LauncherViewModel.channel,
            oaid,
            V4SwitchKeyCallback(startTime, this)
        )
        awaitClose { LogUtils.d("v4SwitchKeyFlow: 获取v4开关流关闭") }
    }

    internal fun v3SwitchKeyFlow(): Flow<Boolean> = callbackFlow {
        val startTime = System.currentTimeMillis()
        LogUtils.d("v3开关请求开始")
        SwitchKeyUtils.getV3SwitchKey(
            AppConfigInfo.VERSION_CODE,
            timestamp,
            nonce,
            appId,
            this@LauncherViewModel.channel,
            V3SwitchKeyCallback(startTime, this)
        )
        awaitClose { LogUtils.d("v3SwitchKeyFlow: 获取v3开关流关闭") }
    }

    internal fun v2SwitchKeyFlow(): Flow<Boolean> = callbackFlow {
        val startTime = System.currentTimeMillis()
        LogUtils.d("v2开关请求开始")
        SwitchKeyUtils.getSwitchKey(
            timestamp,
            nonce,
            appId,
            this@LauncherViewModel.channel,
            V2SwitchKeyCallback(startTime, this)
        )
        awaitClose { LogUtils.d("v2SwitchKeyFlow: 获取v2开关流关闭") }
    }

    /**
     * Runs the three steps in order on Dispatchers.Default. Each step is wrapped in
     * coroutineScope, so the next one starts only after the previous step and any children it
     * launched have finished.
     */
    internal fun launcherInitData(): Job = viewModelScope.launch(Dispatchers.Default) {
        // 模板数据初始化
        getTemplate()

        // 退款数据初始化
        getRefund()

        // 激励模式初始化
        initIncentiveMode()
    }

    private suspend fun getTemplate() {
        coroutineScope {
            TemplateDataInit().invoke()
        }
    }

    private suspend fun getRefund() {
        coroutineScope {
            RefundRepository.initRefundData()
        }
    }

    private suspend fun initIncentiveMode() {
        coroutineScope {
            initIncentiveModeConfig()
        }
    }

    /**
     * These configs live in a static holder, so without this they would outlive the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        // 清理开关静态变量
        SwitchKeyV4Helper.getCalculateAdTypeConfigs().clear()
    }

    /**
     * true gives Success and false gives Fail.
     */
    internal fun returns(result: Boolean): LaunchState {
        return if (result) LaunchState.Success else LaunchState.Fail
    }

    fun getV2Switch(): StateFlow<LaunchState> {
        return v2SwitchFlow
    }

    fun getV3Switch(): StateFlow<LaunchState> {
        return v3SwitchFlow
    }

    fun getV4Switch(): StateFlow<LaunchState> {
        return v4SwitchFlow
    }
}
