package com.zaltabex.libbasecoreui.upload

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 厂商归因上报的基类：后台开关与机型判断、首次安装/次留/七日判断、上报点记录，以及把各厂商的 JSON
 * POST 到 UploadService（base URL AppConfigInfo.getUrl()）。
 * Days count in calendar days from the app's first install (day 0 = the install day).
 */
abstract class BaseUpload {

    /** Uploads outlive any screen; a failed upload is logged and never cancels the others. */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** MMKV key: true (or absent) until the first launch has been handled. */
    val FIRST_LAUNCH = "FIRST_LAUNCH"

    private val service: UploadService by lazy {
        Retrofit.Builder()
            .baseUrl(AppConfigInfo.getUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UploadService::class.java)
    }

    /** Runs block when the backend upload switch of channel is on and the device is of that vendor. */
    suspend fun action(channel: Channel, block: suspend (upload: BaseUpload) -> Unit) {
        if (!SwitchKeyUtils.getChannelUploadSwitch(channel.name)) return
        try {
            channel.runChannelAction(block, this)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtils.e("归因上报失败 ${channel.name}: $e")
        }
    }

    fun action(lifecycleOwner: LifecycleOwner, channel: Channel, block: suspend (upload: BaseUpload) -> Unit) {
        appScope.launch { action(channel, block) }
    }

    fun checkIsFirstInstall(application: Application): Boolean = MmkvUtils.get(FIRST_LAUNCH, true)

    /** True once, on a launch of the day after install. */
    fun checkSeconddayRetention(): Boolean {
        if (daysSinceInstall() != 1 || MmkvUtils.get(KEY_RETENTION_DONE, false)) return false
        MmkvUtils.save(KEY_RETENTION_DONE, true)
        return true
    }

    /** Pays count within the first seven days (days 0-6). */
    fun checkPayWithinSevendays(): Boolean = daysSinceInstall() < 7

    /** True after the first seven days. */
    fun checkSevendays(): Boolean = daysSinceInstall() >= 7

    /** True once: the first registration is reported, later ones are not. */
    fun checkIsRegister(): Boolean {
        if (MmkvUtils.get(KEY_REGISTER_DONE, false)) return false
        MmkvUtils.save(KEY_REGISTER_DONE, true)
        return true
    }

    /** Whether the registration happens on the install day. */
    fun getRegisterOpen(): Boolean = daysSinceInstall() == 0

    /** Today as yyyy-MM-dd. */
    fun getCurrentDataTime(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    /** POSTs the JSON of block to the conversion endpoint of channel. */
    suspend fun uploadActiveData(application: Application, channel: Channel, block: suspend () -> String) {
        val body = block().toRequestBody(JSON)
        val result = when (channel) {
            Channel.OPPO -> service.uploadOppoDataToService(body)
            Channel.VIVO -> service.uploadVivoDataToService(body)
            Channel.XIAOMI -> service.uploadDataToSelfService(body)
            Channel.Huawei -> service.uploadHuaweiDataToService(body)
            Channel.HONOR -> service.userMonitorHonor(body, token())
        }
        LogUtils.d("归因上报 ${channel.name}: $result")
    }

    /** POSTs the JSON of block to the OPPO monitor endpoint (user_monitor_oppo). */
    suspend fun uploadMonitorData(application: Application, block: suspend () -> String) {
        LogUtils.d("归因监测 OPPO: ${service.userMonitorOppo(block().toRequestBody(JSON))}")
    }

    /** Re-sends the recorded monitor point key (Xiaomi), then runs block. */
    suspend fun uploadMonitorData(application: Application, key: String, block: suspend () -> Unit = {}) {
        uploadXiaomiMonitorData(application, key, block)
    }

    /**
     * POSTs {oaid, app_pkg, conv_type = key, value = the recorded value of key} to user_monitor_xm,
     * then runs block (which records the point).
     */
    suspend fun uploadXiaomiMonitorData(application: Application, key: String, block: suspend () -> Unit) {
        val json = com.blankj.utilcode.util.GsonUtils.toJson(
            mapOf(
                "oaid" to UmOaidUtil.getOaidCallback(application).first(),
                "app_pkg" to application.packageName,
                "conv_type" to key,
                "value" to getMonitorKey(application, key)
            )
        )
        LogUtils.d("归因监测 XIAOMI: ${service.userMonitorXiaomi(json.toRequestBody(JSON), token())}")
        block()
    }

    /** Whether a point was recorded for key. */
    fun checkMonitorKey(application: Application, key: String): Boolean = getMonitorKey(application, key) != 0L

    fun getMonitorKey(application: Application, key: String): Long = MmkvUtils.get(MONITOR_PREFIX + key, 0L)

    /** Records key with today's date (yyyyMMdd). */
    fun tagDay(application: Application, key: String) {
        tagDayKey(application, key, getCurrentDataTime().replace("-", "").toLong())
    }

    /** Records key with value. */
    fun tagDayKey(application: Application, key: String, value: Long) {
        MmkvUtils.save(MONITOR_PREFIX + key, value)
    }

    private fun token(): String = UserInfoUtils.getInstance().userInfoEntity?.token ?: ""

    private fun daysSinceInstall(): Int {
        val app = Utils.getApp()
        val installTime = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
        return ((startOfDay(System.currentTimeMillis()) - startOfDay(installTime)) / DAY_MS).toInt()
    }

    private fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
        const val DAY_MS = 24 * 60 * 60 * 1000L
        const val KEY_RETENTION_DONE = "UPLOAD_RETENTION_DONE"
        const val KEY_REGISTER_DONE = "UPLOAD_REGISTER_DONE"
        const val MONITOR_PREFIX = "UPLOAD_MONITOR_"
    }
}
